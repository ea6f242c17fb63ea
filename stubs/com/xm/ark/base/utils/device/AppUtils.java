// Stand-in for the maker's device AppUtils (com.xm.ark.base.utils.device): the installed packages.
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    public static List<String> getAllInstallPackage(Context context) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }
}
