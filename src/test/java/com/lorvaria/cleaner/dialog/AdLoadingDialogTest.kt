package com.lorvaria.cleaner.dialog

import android.os.Looper
import android.util.Log
import com.lorvaria.cleaner.dialog.viewmodel.AdLoadingViewModel
import com.xm.ark.adcore.core.AdWorker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.EcpmData
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class AdLoadingDialogTest {
    private val data = EcpmData("30004", "gdt<&>", "s-1", 12.5)

    private fun reports() = ShadowLog.getLogsForTag("StatisticsUtils").filter { it.type == Log.INFO }.map { it.msg }

    @Test
    fun noAdReportsFailureShowsToastAndFinishes() {
        val dialog = Robolectric.buildActivity(AdLoadingDialog::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isFinishing)
        assertEquals("抽奖遇到了问题,请重试", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("AppFailToWatchVideo {\"encryptedEcpm\":\"\",\"status\":\"\"}"), reports())
    }

    @Test
    fun closedStandInAdReportsEncryptedEcpmAndFinishes() {
        AdWorker.deliverStandInAd(data)
        val dialog = Robolectric.buildActivity(AdLoadingDialog::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.countDownJob!!.isActive)
        dialog.onBackPressed()
        assertFalse("Back is ignored", dialog.isFinishing)
        AdWorker.closeShownAd()
        assertTrue(dialog.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
        val report = reports().single()
        assertTrue(report, report.startsWith("AppReturnEncValue "))
        val payload = JSONObject(report.substringAfter(' '))
        assertEquals(AdLoadingViewModel().encryptEcpm(data), payload.getString("encryptedEcpm"))
    }

    @Test
    fun encryptEcpmIsAesCbcHexOfUnescapedJson() {
        val vm = AdLoadingViewModel()
        val hex = vm.encryptEcpm(data)
        assertEquals(hex, vm.encryptEcpm(data))
        assertEquals("", vm.encryptEcpm(null))
        // no eCPM service registered: key and IV are the text "null", zero-padded to 16 bytes
        val key = "null".toByteArray().copyOf(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        assertEquals("{\"adId\":\"30004\",\"sourceId\":\"gdt<&>\",\"snowflakeId\":\"s-1\",\"ecpm\":\"12.5\"}",
            String(cipher.doFinal(bytes)))
    }
}
