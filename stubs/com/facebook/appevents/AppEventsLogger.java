// Stand-in for the Facebook SDK's app event logger (ad services are not rebuilt): logs nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
