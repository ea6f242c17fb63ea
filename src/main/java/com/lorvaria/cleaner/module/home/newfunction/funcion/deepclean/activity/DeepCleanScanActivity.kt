/*
 * Runs the deep clean scan screen: initView starts a junk size scan through CleanEngine and a
 * background task that streams scanned paths into a text view, while a progress bar animates from
 * 0 to 100 over five seconds. When that animation ends, initRv fills a checkbox list with whatever
 * junk items the view model has delivered by then. totalJunkSize is shared state: the scan
 * callback writes the scanned size, and refreshCleanButton replaces it with the sum of the checked
 * items. A click on the clean button with a nonzero sum shows the clean animation, waits three
 * seconds, calls CleanEngine.cleanJunk, then opens the result page and finishes.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.databinding.ActivityDeepCleanScanBinding
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.viewmodel.DeepCleanViewModel
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.quavafen.base_clean.core.CleanEngine
import com.xmiles.tool.base.activity.AbstractActivity

import java.util.concurrent.Executors

import kotlinx.android.synthetic.main.activity_deep_clean_scan.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.CommonUtils
import unnamed.DeepCleanItem
import unnamed.JunkItem
import unnamed.ScanPathTask
import unnamed.SensorsUtils
import unnamed.StatisticsUtils

/**
 * 深度清理
 */
class DeepCleanScanActivity : AbstractActivity<ActivityDeepCleanScanBinding>() {
    /**
     * Set first by the scan callback, then overwritten by refreshCleanButton with the checked sum;
     * it gates the clean button and supplies the size on the result page.
     */
    private var totalJunkSize : Long = 0
    /**
     * Latest list from the view model; it is copied into mAdapter only once, in initRv, so later
     * updates never reach the shown list.
     */
    private var junkItems : List<JunkItem> = emptyList()
    private val mAdapter = object : BaseQuickAdapter<JunkItem, BaseViewHolder>(R.layout.item_deep_clean_content2, ArrayList()) {
        // Called after a checkbox toggle with the row position and a constant true; the listener
        // set in initRv ignores both arguments.
        var checkListener : ((Int, Boolean) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: JunkItem) {
            holder.setImageResource(R.id.item_left_icon, item.icon)
            holder.setText(R.id.item_title, item.title)
            // The two parts of sizePair are joined with no separator into the size text.
            holder.setText(R.id.item_junk_number, item.sizePair.first + item.sizePair.second)
            val checkBox = holder.itemView.findViewById<AppCompatCheckBox>(R.id.item_check_check_box)
            holder.setVisible(R.id.item_check_check_box, true)
            val checked = item.checked
            // The checkbox is read through getView as well, and its checked state is set only if
            // that view is Checkable.
            val view = holder.getView<View>(R.id.item_check_check_box)
            // A recycled row still holds the listener of the item it showed before.
            checkBox?.setOnCheckedChangeListener(null)
            if (view is Checkable) {
                view.isChecked = checked
            }
            // A toggle writes the new state into the item first, so refreshCleanButton sums the
            // updated flags.
            checkBox?.setOnCheckedChangeListener { _, isChecked ->
                item.checked = isChecked
                checkListener?.invoke(holder.adapterPosition, true)
            }

            // Divider hidden on the last row only.
            holder.setVisible(R.id.view_diver, holder.adapterPosition != itemCount - 1)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDeepCleanScanBinding {
        return ActivityDeepCleanScanBinding.inflate(inflater)
    }

    override fun initView() {
        BarUtils.setStatusBarVisibility(this, false)
        binding.iconWhiteBack.setOnClickListener { finish() }
        binding.iconWhiteBack.imageTintList = ColorStateList.valueOf(Color.parseColor("#333333"))
        binding.tvTitle.setTextColor(Color.parseColor("#333333"))
        // The scan starts before the animation, and the bar runs for a fixed five seconds no
        // matter how far the scan has got.
        scanJunk()

        // Decelerating 0 to 100 over 5000 ms; the junk list is built only when this ends.
        val animator = ObjectAnimator.ofInt(binding.deepCleanScanProgressBar, "progress", 0, 100).setDuration(5000)
        animator.interpolator = DecelerateInterpolator() //设置一个插值器
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                initRv()
            }
        })
        // Kept so onDestroy can detach the listener and cancel the animation.
        cleanAnimator = animator
        CommonUtils.resetAnimatorDurationScale()
        cleanAnimator?.start()

        SensorsUtils.track("app_activity",
            "activity_name","深度清理流程",
            "activity_state","深度清理扫描")
    }

    private fun scanJunk() {
        // The success callback stores the scanned size and sets scanCompleted; the second callback
        // is empty.
        CleanEngine.scanJunkSize(CommonApp.get().application, { size, _ ->
            totalJunkSize = size
            CommonUtils.formatFileSize(size)
            scanCompleted = true
            LogUtils.d("扫描的垃圾大小为:" + totalJunkSize)
        }, {

        }, true)

        // Paths may arrive off the main thread, so each one is posted to Dispatchers.Main through
        // lifecycleScope, and updates stop once the activity is destroyed.
        val onScanPath: (String) -> Unit = { filePath ->
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvFilePath.text = "正在扫描：$filePath"
            }
        }
        // Each call creates a new single-thread executor for the path display task; its thread ends
        // once the task is done.
        Executors.newSingleThreadExecutor().apply { execute(ScanPathTask(onScanPath)) }.shutdown()
    }

    /**
     * Three fixed rows, each with an empty size pair, the selected icon and a true flag.
     */
    fun buildDeepCleanItems(): List<DeepCleanItem> {
        val items = mutableListOf<DeepCleanItem>()
        items.add(DeepCleanItem("顽固内存铲除", R.drawable.icon_deep_clean3, Pair("", ""), R.drawable.icon_check_selected, true))
        items.add(DeepCleanItem("APP卡慢加速", R.drawable.icon_deep_clean2, Pair("", ""), R.drawable.icon_check_selected, true))
        items.add(DeepCleanItem("系统碎片清理", R.drawable.icon_deep_clean1, Pair("", ""), R.drawable.icon_check_selected, true))
        return items
    }

    private var scanCompleted = false

    private var cleanAnimator : ObjectAnimator? = null

    override fun initData() {
        viewModel = CommonUtils.getAndroidViewModel(this, DeepCleanViewModel::class.java)
        // The observer is tied to this activity's lifecycle and only replaces junkItems; it does
        // not touch the adapter.
        viewModel?.junkData?.observe(this, Observer<List<JunkItem>> { junkItems = it })
        initContentRv()
    }

    private fun initContentRv() {
        // rv comes from synthetic view binding and is used with safe calls.
        rv?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // A static list built from buildDeepCleanItems, with each row's checkbox hidden.
        contentAdapter = object : BaseQuickAdapter<DeepCleanItem, BaseViewHolder>(R.layout.item_deep_clean_content, buildDeepCleanItems()) {
            override fun convert(holder: BaseViewHolder, item: DeepCleanItem) {
                holder.setImageResource(R.id.item_left_icon, item.icon)
                holder.setText(R.id.item_title, item.title)
                val checkBox = holder.itemView.findViewById<AppCompatCheckBox>(R.id.item_check_check_box)
                checkBox?.visibility = View.GONE
            }
        }
        rv?.adapter = contentAdapter
    }

    private fun initRv() {
        binding.rvCleanContent.layoutManager = LinearLayoutManager(this)
        binding.rvCleanContent.adapter = mAdapter
        // Any checkbox toggle recomputes the total and the button state.
        mAdapter.checkListener = { _, _ -> refreshCleanButton() }
        mAdapter.setNewData(junkItems.toMutableList())
        refreshCleanButton()

        binding.btScan.setOnClickListener {
            // With nothing checked the sum is 0 and the click does nothing.
            if (totalJunkSize != 0L) {
                binding.clDeepScan.visibility = View.GONE
                binding.clDeepClean.visibility = View.GONE
                binding.clDeepCleanAnim.visibility = View.VISIBLE
                startCleanAnim()

                SensorsUtils.track("app_activity",
                    "activity_name","深度清理流程",
                    "activity_state","点击立即清理")
            }
        }
    }

    private fun startCleanAnim() {
        lifecycleScope.launch {
            // The three-second delay keeps the clean animation visible before cleaning; it runs in
            // lifecycleScope, so leaving the screen during the wait cancels it.
            delay(3 * 1000)
            CleanEngine.cleanJunk {
                SensorsUtils.track("app_activity",
                    "activity_name","深度清理流程",
                    "activity_state","深度清理完成")
                openResultPage()
            }
        }
    }

    /**
     * Sums only the checked items: with checked sizes 1024 and 2048, totalJunkSize becomes 3072,
     * and the number and unit from formatFileSize fill the button label and the header.
     */
    private fun refreshCleanButton() {
        totalJunkSize = 0
        val checkedList = ArrayList<JunkItem>()
        for (junkItem in mAdapter.data) {
            if (junkItem.checked) {
                checkedList.add(junkItem)
            }
        }
        if (checkedList.size > 0) {
            for (junkItem in checkedList) {
                totalJunkSize += junkItem.size
            }
            val formattedSize = CommonUtils.formatFileSize(totalJunkSize)

            binding.btScan.text = "立即清理 (" + formattedSize.first + formattedSize.second + ')'
            binding.btScan.setBackgroundResource(R.drawable.corners_8_ff2196ff)
            binding.btScan.setTextColor(Color.parseColor("#ffffffff"))

            binding.tvJunkSize.text = formattedSize.first
            binding.tvUnit.text = formattedSize.second
        } else {
            binding.btScan.text = "暂无清理"
            binding.btScan.setTextColor(Color.parseColor("#ff888888"))
            binding.btScan.setBackgroundResource(R.drawable.corners_8_stroke_ffdddddd)

            binding.tvJunkSize.text = "0"
            binding.tvUnit.text = "B"
        }
    }

    private var viewModel: DeepCleanViewModel? = null
    private var contentAdapter: BaseQuickAdapter<DeepCleanItem, BaseViewHolder>? = null

    private fun openResultPage() {
        // totalJunkSize here is the checked sum from the last refreshCleanButton, not the raw
        // scanned size.
        val formattedSize = CommonUtils.formatFileSize(totalJunkSize)
        NewResultPageActivity.start(0,
            "清理完成",
            "深度清理页",
            "手机清理",
            "已清理",
            formattedSize.first + formattedSize.second + "垃圾", this, true)

        StatisticsUtils.onEvent("DeepClean", "activity_state", "清理结果页展示")

        SensorsUtils.track("app_activity",
            "activity_name","深度清理流程",
            "activity_state","深度清理结果页")

        // Finishing means Back from the result page does not return to this screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar color is set before super.onCreate runs.
        CommonUtils.setStatusBarColor(this, Color.parseColor("#00000000"))
        super.onCreate(savedInstanceState)
        StatisticsUtils.onEvent("DeepClean", "activity_state", "清理扫描页展示")
        // Set here so the value is in place before openResultPage starts NewResultPageActivity.
        NewResultPageActivity.functionType = 6
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanAnimator ?.let {
            // Listeners are removed before cancel because cancel still fires onAnimationEnd, which
            // would otherwise call initRv on a destroyed activity.
            it.removeAllListeners()
            it.cancel()
            cleanAnimator = null
        }
    }

    companion object {
        /**
         * JvmStatic lets Java code call DeepCleanScanActivity.start directly.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DeepCleanScanActivity::class.java))
        }
    }

}
