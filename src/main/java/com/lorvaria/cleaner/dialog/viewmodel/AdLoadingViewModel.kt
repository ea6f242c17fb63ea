/*
 * Turns an ad's eCPM data into an encrypted hex string, and wraps a stored encrypted value with a
 * status in JSON. encryptEcpm copies fields from EcpmData into an EcpmBean, makes JSON from it,
 * and encrypts that JSON with the key and IV of the ecpm service. buildStatusPayload reads the
 * encryptedEcpm property, which a caller has to set first; until then it sends an empty string.
 */
package com.lorvaria.cleaner.dialog.viewmodel

import android.os.Build
import com.lorvaria.cleaner.dialog.data.EcpmBean
import com.google.gson.GsonBuilder
import com.xmiles.tool.base.live.Live
import com.xmiles.tool.base.viewmodel.AbstractViewModel
import org.json.JSONObject
import unnamed.EcpmData
import unnamed.EncryptUtils
import unnamed.RouterServiceManager

class AdLoadingViewModel : AbstractViewModel() {

    /**
     * Stays empty until a caller assigns it; buildStatusPayload sends whatever it holds at call
     * time.
     */
    var encryptedEcpm = ""

    init {
        Live<Any>()
        Live<Any>()
    }

    /** Serialises the ad's eCPM data to JSON and encrypts it with the service's key and IV. */
    fun encryptEcpm(ecpmDataAble: EcpmData?): String {
        // A null input returns "" rather than throwing.
        if (ecpmDataAble == null){
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return ""
        }
        val adCodeId = ecpmDataAble.adCodeId
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        val sourceId = ecpmDataAble.sourceId
        val sessionId = ecpmDataAble.sessionId
        if ("noah" == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        val ecpm = ecpmDataAble.ecpm.toString()
        val bean = EcpmBean()
        bean.adId = adCodeId
        bean.sourceId = sourceId
        // EcpmBean has no session field, so the session id goes under snowflakeId.
        bean.snowflakeId = sessionId
        bean.ecpm = ecpm
        // If getEcpmService() returns null, the safe call yields null and toString() turns it into
        // the text "null", which then serves as the key; the IV line behaves the same way.
        val key: String = RouterServiceManager.getInstance().getEcpmService()?.key.toString()
        val iv: String = RouterServiceManager.getInstance().getEcpmService()?.iv.toString()
        val encryptToHex = EncryptUtils.getInstance()
                .encryptToHex(GsonBuilder().disableHtmlEscaping().create().toJson(bean), "utf-8", key, iv)
        if ("noah" == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return encryptToHex
    }

    /**
     * With encryptedEcpm never set and status "show", this returns
     * {"encryptedEcpm":"","status":"show"}.
     */
    fun buildStatusPayload(status: String): String {
        val jsonObject = JSONObject()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        jsonObject.put("encryptedEcpm", encryptedEcpm)
        jsonObject.put("status", status)
        val string = jsonObject.toString()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return string
    }

}
