/*
 * Robolectric tests of AdLoadingDialog and AdLoadingViewModel. The checks read the info lines that
 * StatisticsUtils logs. They cover the report when no ad arrives, the fields filled when a route
 * URL opens the dialog, and the report when a delivered ad is closed. The last test decrypts the
 * eCPM hex to check its exact plaintext.
 */
package com.lorvaria.cleaner.dialog

import android.app.Activity
import android.content.Intent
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
import unnamed.CommonUtils
import unnamed.EcpmData
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class AdLoadingDialogTest {
    /**
     * A fixed eCPM record. The < and & in the source id let the encryption test prove the JSON is
     * not HTML-escaped.
     */
    private val data = EcpmData("30004", "gdt<&>", "s-1", 12.5)

    /**
     * Only INFO lines under the StatisticsUtils tag are counted, which is what report and onEvent
     * write.
     */
    private fun reports() = ShadowLog.getLogsForTag("StatisticsUtils").filter { it.type == Log.INFO }.map { it.msg }

    @Test
    fun noAdReportsFailureShowsToastAndFinishes() {
        val dialog = Robolectric.buildActivity(AdLoadingDialog::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isFinishing)
        assertEquals("抽奖遇到了问题,请重试", ShadowToast.getTextOfLatestToast())
        // With no ad, both fields of the failure report are empty; in the route test, status is 2
        // because it comes from the URL.
        assertEquals(listOf("AppFailToWatchVideo {\"encryptedEcpm\":\"\",\"status\":\"\"}"), reports())
    }

    @Test
    fun routeUrlOpensTheDialogWithTheQueryInItsFields() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The query parameters land in the dialog's fields; adNumType is not in the URL, so it
        // ends up empty.
        CommonUtils.navigateByUrl("/app/NewPeoPleAdLoading?adId=30007&status=2&source=lottery_page", activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdLoadingDialog::class.java.name, intent.component!!.className)
        val dialog = Robolectric.buildActivity(AdLoadingDialog::class.java, intent).setup().get()
        assertEquals(listOf("lottery_page", "30007", "2", ""), listOf(dialog.source, dialog.adId, dialog.status, dialog.adNumType))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("AppFailToWatchVideo {\"encryptedEcpm\":\"\",\"status\":\"2\"}"), reports())

        // An unknown route starts nothing.
        CommonUtils.navigateByUrl("/app/nothing", activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        val plain = Intent(activity, AdLoadingDialog::class.java).putExtra("redPacketValue", "0.30")
        assertEquals("0.30", Robolectric.buildActivity(AdLoadingDialog::class.java, plain).create().get().redPacketValue)
    }

    @Test
    fun closedStandInAdReportsEncryptedEcpmAndFinishes() {
        // The ad is delivered before the dialog is built.
        AdWorker.deliverStandInAd(data)
        val dialog = Robolectric.buildActivity(AdLoadingDialog::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // While the ad is showing, the countdown job is active and Back does not close the dialog;
        // only closing the ad does.
        assertTrue(dialog.countDownJob!!.isActive)
        dialog.onBackPressed()
        assertFalse("Back is ignored", dialog.isFinishing)
        AdWorker.closeShownAd()
        assertTrue(dialog.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
        // Exactly one report is expected. Its encryptedEcpm must equal a new encryptEcpm of the
        // same data, which holds because the encryption gives the same output for the same input.
        val report = reports().single()
        assertTrue(report, report.startsWith("AppReturnEncValue "))
        val payload = JSONObject(report.substringAfter(' '))
        assertEquals(AdLoadingViewModel().encryptEcpm(data), payload.getString("encryptedEcpm"))
    }

    @Test
    fun encryptEcpmIsAesCbcHexOfUnescapedJson() {
        val vm = AdLoadingViewModel()
        val hex = vm.encryptEcpm(data)
        // The same input gives the same hex: with a fixed key and IV, CBC output does not change
        // between calls.
        assertEquals(hex, vm.encryptEcpm(data))
        // A null record gives an empty result instead of throwing.
        assertEquals("", vm.encryptEcpm(null))
        // no eCPM service registered: key and IV are the text "null", zero-padded to 16 bytes
        val key = "null".toByteArray().copyOf(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        // Hex pairs are turned back into bytes, for example "0a" into 10. Decryption must give
        // JSON in which every field is a string, including ecpm 12.5.
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        assertEquals("{\"adId\":\"30004\",\"sourceId\":\"gdt<&>\",\"snowflakeId\":\"s-1\",\"ecpm\":\"12.5\"}",
            String(cipher.doFinal(bytes)))
    }
}
