// Stands in for the account SDK's module-service base.
package com.xm.ark.base.services.base;

import android.app.Application;

public class BaseModuleService {
    protected Application mApplication;

    public void init(Application application) {
        mApplication = application;
    }
}
