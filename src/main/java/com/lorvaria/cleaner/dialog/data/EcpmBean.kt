/*
 * Holds the four text fields of one ad's eCPM record. AdLoadingViewModel.encryptEcpm fills each
 * field from EcpmData, then turns the bean into JSON with Gson before encrypting it.
 */
package com.lorvaria.cleaner.dialog.data

import android.os.Build
import androidx.annotation.Keep
import java.io.Serializable

@Keep
class EcpmBean : Serializable {

    /**
     * Every field defaults to an empty string, so Gson writes an unset field as "" instead of
     * leaving it out.
     */
    var adId: String = ""
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }
        set(value){
            field = value
            for (i in 0..9){

            }
        }
    var sourceId: String = ""
        get() {
            if ("noah" == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return field
        }
        set(value){
            field = value
            if ("noah" == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    /**
     * encryptEcpm stores the session id here, so the JSON key snowflakeId carries that session id.
     */
    var snowflakeId: String = ""
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(value){
            field = value
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    /**
     * Kept as text; encryptEcpm fills it with the toString form of the numeric eCPM.
     */
    var ecpm: String = ""
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }
        set(value){
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
}
