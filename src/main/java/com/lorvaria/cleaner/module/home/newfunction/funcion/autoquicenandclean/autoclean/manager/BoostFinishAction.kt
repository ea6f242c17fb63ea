/*
 * Sends the auto-result screen's intent to CommonUtils.sendIntentToBus once an automatic boost
 * ends; as a () -> Unit object, callers invoke it directly.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager

import android.content.Intent

import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity

import unnamed.CommonUtils
import unnamed.StringDecryptor

// 自动加速完成后，结果页 action
object BoostFinishAction : () -> Unit {

    override fun invoke() {
        val context = CommonApp.getInstance().getContext()

        val resultIntent = Intent(context, AutoFuncationResultActivity::class.java).apply {
            // Extra value 2 tags the boost result; CleanCallbackAction puts 1 under a key
            // decrypted from the same input.
            putExtra(StringDecryptor.decrypt(""), 2)
        }
        CommonUtils.sendIntentToBus(resultIntent)
    }
}
