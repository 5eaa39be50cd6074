// Stand-in for the ad network's banner request (ads are not rebuilt).
package unnamed;

public class BannerRequest {
    public static class Builder {
        public BannerRequest build() {
            return new BannerRequest();
        }
    }
}
