// Stand-in for the ad network's rewarded video ad callbacks (ads are not rebuilt).
package unnamed;

public interface RewardedAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onVideoStarted();

    void onRewarded(Reward reward);

    void onAdClosed();

    void onAdLeftApplication();
}
