// Stand-in for the app's ad settings and hooks (ads are not rebuilt): placeholder ids, hooks that
// show nothing, and the second banner shown while the device is online.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class AdHelper {
    public static final String listBannerPlacementId = "list_banner";
    public static final String subListBannerPlacementId = "sub_list_banner";
    public static final String detailBannerPlacementId = "detail_banner";
    public static final String listAdUnitId = "list_ad_unit";
    public static final String subListAdUnitId = "sub_list_ad_unit";
    public static final String detailAdUnitId = "detail_ad_unit";

    public static boolean shouldShowBanner(Context context) {
        return AppUtils.isNetworkAvailable(context);
    }

    public static void beforeOpenList(Activity activity) {
    }

    public static void onListBack(Activity activity) {
    }

    public static void onSubListBack(Activity activity) {
    }
}
