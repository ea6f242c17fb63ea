package com.lorvaria.base;

import android.app.Application;
import android.content.Context;

/** The application: the holder through which the code reaches the app context. */
public class CommonApp extends Application {
    private static CommonApp instance;

    public static CommonApp getInstance() {
        return instance;
    }

    public static CommonApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Application getApplication() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Context getAppContext() {
        return this;
    }
}
