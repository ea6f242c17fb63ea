package com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import unnamed.DeepCleanItem

class DeepCleanViewModel(application: Application) : AndroidViewModel(application) {
    val items = MutableLiveData<List<DeepCleanItem>>()
}
