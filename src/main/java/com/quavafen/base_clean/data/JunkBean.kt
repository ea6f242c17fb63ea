package com.quavafen.base_clean.data

/** One piece of junk found by CleanEngine: its type (LOG, APK, APP_CACHE...), name, path, size and owner package. */
class JunkBean(val type: String, val name: String, val path: String, val size: Long, val pkg: String)
