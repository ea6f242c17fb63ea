/*
 * Handles the end of an automatic clean: it formats the cleaned byte count, then calls
 * CleanEngine.cleanJunk, and only inside that callback sends the auto-result intent, tagged 1, to
 * the bus.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager

import android.content.Intent

import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity
import com.quavafen.base_clean.core.CleanEngine

import unnamed.CommonUtils
import unnamed.StringDecryptor

// 自动清理完成回调
object CleanCallbackAction : (Long, Boolean) -> Unit {

    override fun invoke(cleanedSize: Long, clearFlag: Boolean) {
        val pairInfo = CommonUtils.formatFileSize(cleanedSize)

        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") + pairInfo

        // 清理后 处理 action 回调
        CleanEngine.cleanJunk {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            // The intent is built only when cleanJunk calls back, so the result screen is
            // requested after junk removal has run.
            val context = CommonApp.getInstance().getContext()

            val resultIntent = Intent(context, AutoFuncationResultActivity::class.java).apply {
                // 1 tags the clean result, while BoostFinishAction uses 2.
                putExtra(StringDecryptor.decrypt(""), 1)
            }
            CommonUtils.sendIntentToBus(resultIntent)
        }
    }
}
