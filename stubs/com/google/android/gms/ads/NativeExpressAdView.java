// Stand-in for the Google Mobile Ads native express view (ads are not rebuilt): a layout view
// that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdParams;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdParams params) {
    }

    /** Releases the view. */
    public void c() {
    }
}
