/*
 * Inflates activity_deep_clean_scan and looks up, once in the constructor, each view the
 * deep-clean screen needs, keeping them in public final fields. Callers get an instance only
 * through inflate, then show getRoot and use the fields directly.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvaria.cleaner.R;

/** Hand-written form of the view binding of activity_deep_clean_scan (the views the screen uses). */
public final class ActivityDeepCleanScanBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconWhiteBack;
    public final TextView tvTitle;
    public final ProgressBar deepCleanScanProgressBar;
    public final TextView tvFilePath;
    public final RecyclerView rvCleanContent;
    public final TextView btScan;
    public final View clDeepScan;
    public final View clDeepClean;
    public final View clDeepCleanAnim;
    public final TextView tvJunkSize;
    public final TextView tvUnit;

    /**
     * Each findViewById runs once here. An id the layout lacks leaves its field null, and a view
     * whose class differs from its field's type fails here with ClassCastException.
     */
    private ActivityDeepCleanScanBinding(LinearLayout root) {
        rootView = root;
        iconWhiteBack = root.findViewById(R.id.icon_white_back);
        tvTitle = root.findViewById(R.id.tv_title);
        deepCleanScanProgressBar = root.findViewById(R.id.deep_clean_scan_progress_bar);
        tvFilePath = root.findViewById(R.id.tv_file_path);
        rvCleanContent = root.findViewById(R.id.rv_clean_content);
        btScan = root.findViewById(R.id.bt_scan);
        // The three cl views are held as plain View, so only View methods such as visibility work
        // on them without a cast.
        clDeepScan = root.findViewById(R.id.cl_deep_scan);
        clDeepClean = root.findViewById(R.id.cl_deep_clean);
        clDeepCleanAnim = root.findViewById(R.id.cl_deep_clean_anim);
        tvJunkSize = root.findViewById(R.id.tv_junk_size);
        tvUnit = root.findViewById(R.id.tv_unit);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDeepCleanScanBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the root gets no
        // parent layout params. The cast requires the layout's root to be a LinearLayout.
        return new ActivityDeepCleanScanBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_deep_clean_scan, null, false));
    }
}
