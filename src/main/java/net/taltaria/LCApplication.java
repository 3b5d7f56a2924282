package net.taltaria;

import android.app.Application;
import android.content.Context;

/**
 * The application; gives its context to code that has no screen at hand.
 */
public class LCApplication extends Application {

    private static Context application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Context getApplication() {
        return application;
    }
}
