/*
 * Shows the widget_photos string in one TextView as the whole screen, built in code with no layout
 * file.
 */
package com.noah.filemanager.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.noah.filemanager.R

/** The file manager's image-folder screen. */
class ImageFolderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.widget_photos) })
    }
}
