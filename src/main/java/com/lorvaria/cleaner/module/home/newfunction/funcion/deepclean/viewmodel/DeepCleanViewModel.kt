package com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.quavafen.base_clean.core.CleanEngine
import unnamed.DeepCleanItem
import unnamed.JunkItem

class DeepCleanViewModel(application: Application) : AndroidViewModel(application) {
    val items = MutableLiveData<List<DeepCleanItem>>()
    val junkData = MutableLiveData<List<JunkItem>>()

    init {
        // Joins the screen's running scan and turns its result into one row per junk type.
        CleanEngine.scanJunkSize(application, { _, realAmount ->
            junkData.value = if (realAmount) JunkItem.fromLastScan() else emptyList()
        }, null, true)
    }
}
