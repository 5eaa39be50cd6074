// Stand-in for the Facebook Audience Network banner view (ads are not rebuilt): an empty view,
// no network.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /** Loads no ad, so takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Requests nothing and never calls the listener, unlike the SDK, which loads an ad.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
