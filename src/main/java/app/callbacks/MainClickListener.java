package app.callbacks;

import android.view.View;

import app.ads.AdManager;
import app.ads.AdPlacement;

import com.map.timestampcamera.activities.MainActivity;


/**
 * Click listener for MainActivity; kind picks the action, and kinds 3 to 6 all pass the clicked
 * view's id on.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                AdManager adController = mainActivity.adController;
                if (adController != null) {
                    MainActionListener mainActionListener = new MainActionListener(mainActivity, 0);
                    // With no ad controller the click does nothing; otherwise the scan starts in
                    // the callback after the ad.
                    adController.runWithAd(AdPlacement.SCAN, 10, mainActionListener);
                    return;
                }
                return;
        }
    }
}
