// Stand-in for the ad network's ad request parameters (ads are not rebuilt).
package unnamed;

public class AdParams {
    public static class Builder {
        public AdParams build() {
            return new AdParams();
        }
    }
}
