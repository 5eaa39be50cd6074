// Stand-in for the ad network's reward of a watched rewarded ad (ads are not rebuilt).
package unnamed;

public class Reward {
}
