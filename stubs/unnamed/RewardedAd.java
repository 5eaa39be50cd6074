// Stand-in for the ad network's rewarded video ad (ads are not rebuilt). No network: it counts
// as loaded while the device is online, and show() opens, rewards and closes it at once.
package unnamed;

import android.content.Context;

public class RewardedAd {
    private final Context context;
    private RewardedAdListener listener;
    private boolean loaded;

    RewardedAd(Context context) {
        this.context = context;
    }

    public void setRewardedAdListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(String adUnitId, AdParams params) {
        loaded = AppUtils.isNetworkAvailable(context);
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(2); // network error
        }
    }

    /**
     * Rewards at once, loaded or not; a real rewarded ad rewards only after its video.
     */
    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onVideoStarted();
        listener.onRewarded(new Reward());
        listener.onAdClosed();
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }
}
