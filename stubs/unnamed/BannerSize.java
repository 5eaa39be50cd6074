// Stand-in for the ad network's banner sizes (ads are not rebuilt).
package unnamed;

public class BannerSize {
    public static final BannerSize STANDARD = new BannerSize();
}
