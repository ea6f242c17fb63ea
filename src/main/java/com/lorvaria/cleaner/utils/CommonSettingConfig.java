/*
 * One shared instance is created when the class loads. Its checks read SharedPrefs on every call,
 * so a changed setting takes effect on the next call.
 */
package com.lorvaria.cleaner.utils;

import unnamed.SharedPrefs;

/** App switches kept in the settings (on unless turned off there). */
public class CommonSettingConfig {
    private static final CommonSettingConfig INSTANCE = new CommonSettingConfig();

    public static CommonSettingConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the result page hides its floating view once the page scrolls. */
    public boolean shouldHideOnScroll() {
        // Returns true when the key has never been stored.
        return SharedPrefs.getBoolean("result_page_hide_on_scroll", true);
    }
}
