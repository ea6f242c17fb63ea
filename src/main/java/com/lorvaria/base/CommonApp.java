/*
 * Holds the running Application in a static field set in onCreate, so getInstance and get return
 * null before then. onCreate also sets up ARouter and its route groups in a fixed order. The three
 * context getters all return this same application object.
 */
package com.lorvaria.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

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
        // Set first, so anything onCreate starts afterwards already sees the instance.
        instance = this;
        // Routes are registered here: no Gradle plugin writes the route table and no dex scan finds it.
        // ARouter's own group goes first, so that init finds the interceptor service that navigation runs through.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            // A reflective failure while adding the group is rethrown unchecked, so the app stops
            // at startup instead of running without routes.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        // The app group is added only after init, through the initialised router instance.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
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
