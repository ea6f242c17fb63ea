package kotlinx.android.synthetic.main.activity_deep_clean_scan

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.R

/** Plainest form of the synthetic view property of activity_deep_clean_scan. */
val Activity.rv: RecyclerView?
    get() = findViewById(R.id.rv)
