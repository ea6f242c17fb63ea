/*
 * Frees memory in two stages on IO threads: startEatMemory asks ActivityManager to kill the
 * background processes of every installed package, waits for that job, then runs
 * EatMemory.eatMemory_Test and the caller's block, still on the IO thread. A null appContext makes
 * startEatMemory do nothing, so the block never runs.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.deepboost

import android.app.ActivityManager
import android.content.Context

import com.farplace.qingzhuo.util.EatMemory
import com.lorvaria.base.utils.LogUtils
import com.xm.ark.base.utils.device.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemoryEater(val appContext: Context?) {

    fun startEatMemory(block: Runnable) {
        if (appContext != null) {
            GlobalScope.launch(Dispatchers.IO) {
                val allInstallPackage = AppUtils.getAllInstallPackage(appContext)
                // join() waits for the whole kill loop and its main-thread callback, so the memory
                // step never overlaps the kills.
                killAppProcesses(appContext, allInstallPackage) {}.join()

                EatMemory.eatMemory_Test()
                block.run()
            }
        }
    }

    /**
     * 传入要杀死的进程名
     */
    fun killAppProcesses(context: Context, processNames: List<String>, callback: () -> Unit) =
        GlobalScope.launch(Dispatchers.IO) {
            for (name in processNames) {
                LogUtils.d("EatMemory", "killBackgroundProcesses " + "杀死进程的名称===$name")
                processNames.indexOf(name)

                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // 杀死后台进程
                activityManager.killBackgroundProcesses(name)

            }
            // The callback runs on the main thread only after every name has been passed to
            // killBackgroundProcesses.
            withContext(Dispatchers.Main) {
                callback()
            }
        }

}
