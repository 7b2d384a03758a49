package k9;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the banner-ad helper of the other version of the app (k9.AdHelper, used by
 * AddFontFormatActivity): ads can't be had here, so no banner is ever loaded. loadBanner leaves the
 * banner container empty and hides it; the lifecycle calls have no banner to pass on to.
 */
public final class AdHelper {
    public AdHelper(Activity activity) {
    }

    public void loadBanner(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void destroy() {
    }
}
