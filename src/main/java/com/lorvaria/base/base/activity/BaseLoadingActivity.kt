package com.lorvaria.base.base.activity

import androidx.appcompat.app.AppCompatActivity

/** The app's base for its full-screen loading screens. */
open class BaseLoadingActivity : AppCompatActivity()
