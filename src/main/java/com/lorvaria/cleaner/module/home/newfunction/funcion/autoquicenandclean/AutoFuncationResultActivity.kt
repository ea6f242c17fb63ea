/*
 * Reads an int extra under the key StringDecryptor.decrypt returns and shows the matching
 * completion text in a single TextView.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import unnamed.StringDecryptor

/** The result of an automatic function: 1 clean, 2 boost (sent under the senders' hidden key). */
class AutoFuncationResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0, which falls to the else branch like any value other than 1
        // or 2, and shows an empty text.
        val text = when (intent.getIntExtra(StringDecryptor.decrypt(""), 0)) {
            1 -> "自动清理完成"
            2 -> "自动加速完成"
            else -> ""
        }
        setContentView(TextView(this).apply { this.text = text })
    }
}
