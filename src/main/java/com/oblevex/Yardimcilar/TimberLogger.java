/*
 * Application subclass whose creation hook only defers to the framework default.
 */
package com.oblevex.Yardimcilar;

import android.app.Application;

public class TimberLogger extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
