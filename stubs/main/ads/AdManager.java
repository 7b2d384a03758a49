package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.ConsentListener;

/**
 * Stand-in for the ad helper of the stamp settings page and its stamp panels (ads.AdManager: the
 * banner under the page, and the interstitial shown before a logo pick or a custom date format):
 * ads can't be had here, so no ad is ever loaded. loadBanner leaves the banner container empty and
 * hides it; requestAd and show go straight on to the action that waits for the ad; the lifecycle
 * calls have no ad to pass on to.
 */
public final class AdManager {
    public AdManager(Activity activity) {
    }

    public void loadBanner(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public void requestAd(Object placement, int every, ConsentListener callback) {
        callback.onComplete();
    }

    public void show(Object placement, int every, ConsentListener callback) {
        callback.onComplete();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }
}
