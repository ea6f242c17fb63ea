/*
 * Inflates the audio list layout, then loads a banner ad for position 30020 into its ad container
 * through AdWorker, with AudioListAdListener receiving the callbacks. The worker is destroyed with
 * the activity.
 */
package com.noah.filemanager.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.noah.filemanager.R
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AudioListAdListener

/** The file manager's audio list screen, with the container its ad is shown in. */
class AudioListActivity : AppCompatActivity() {
    class Binding(val root: View) {
        /**
         * The container is looked up once; the !! fails in onCreate if the layout has no
         * ad_container.
         */
        val adContainer: ViewGroup = root.findViewById<ViewGroup>(R.id.ad_container)!!
    }

    private lateinit var binding: Binding
    var adWorker: AdWorker? = null

    /**
     * Calling this before onCreate throws, because the field is lateinit.
     */
    fun binding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_audio_list, null))
        setContentView(binding.root)
        // this screen's ad position, next to the dig-deeper screen's 30019
        val adRequest = SceneAdRequest("30020")
        val adWorkerParams = AdWorkerParams()
        // The banner is shown inside adContainer, so the binding must exist before the worker is
        // built.
        adWorkerParams.bannerContainer = binding.adContainer
        adWorker = AdWorker(this, adRequest, adWorkerParams, AudioListAdListener(this))
        adWorker?.loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The worker is destroyed with the screen; the safe call skips this when onCreate never
        // built one.
        adWorker?.destroy()
    }
}
