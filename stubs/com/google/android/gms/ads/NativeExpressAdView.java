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

    /** Loads no ad, so takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Fetches nothing, unlike Google's view, which requests an ad.
     */
    public void loadAd(AdParams params) {
    }

    /** Releases the view. */
    public void destroy() {
    }
}
