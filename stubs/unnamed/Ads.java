// Stand-in for the ad network's entry point (ads are not rebuilt): hands out a rewarded ad.
package unnamed;

import android.content.Context;

public class Ads {
    public static RewardedAd getRewardedAdInstance(Context context) {
        return new RewardedAd(context);
    }
}
