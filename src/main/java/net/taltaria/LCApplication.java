package net.taltaria;

import android.app.Application;
import android.content.Context;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

/**
 * The application; gives its context to code that has no screen at hand.
 */
public class LCApplication extends Application {

    private static Context application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The icon buttons and texts of the screens ("{fa-chevron-down}") draw FontAwesome icons.
        Iconify.with(new FontAwesomeModule());
    }

    public static Context getApplication() {
        return application;
    }
}
