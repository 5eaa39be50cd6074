// Stand-in for the Facebook SDK's entry point (sign-in and ad services are not rebuilt).
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /**
     * Does nothing, unlike the SDK, which sets itself up here.
     */
    public static void sdkInitialize(Context context) {
    }
}
