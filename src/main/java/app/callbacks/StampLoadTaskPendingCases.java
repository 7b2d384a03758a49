package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import app.camera.SettingsFragment;
import app.databinding.StampViewBinding;
import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.customview.DrawStampLayout;
import com.map.timestampcamera.customview.LogoImageView;
import com.map.timestampcamera.customview.VerticalTextView;
import java.util.Timer;
import com.map.timestampcamera.pojo.StampBase;

import java.util.Iterator;
import java.util.List;

/**
 * StampLoadTask's kinds for other owners, moved here unchanged while they do not build: 1 (the
 * camera screen's clock; MainActivity runs its clock itself), 2 (DrawStampLayout inflating
 * stamp_layout into StampViewBinding; the DrawStampLayout of this build lays its stamps out in
 * code) and 4 (SettingsFragment's location permission request; LocationHelper asks itself). Each
 * goes back into StampLoadTask.invoke when its owner uses it. Out of the build.
 */
abstract class StampLoadTaskPendingCases {
    static Object invoke(int kind, Object payload, Object input, Object unit) {
        switch (kind) {
            case 1:
                int marker = MainActivity.companionMarker;
                Iterator it3 = ((List) input).iterator();
                Object found3;
                do {
                    if (!it3.hasNext()) {
                        found3 = null;
                        break;
                    }
                    found3 = it3.next();
                } while (((StampBase) found3).getType() != 1);
                StampBase stampBase = (StampBase) found3;
                MainActivity mainActivity = (MainActivity) payload;
                // A missing or disabled type 1 stamp stops the clock, but the timer field keeps
                // the cancelled instance.
                if (stampBase == null || !stampBase.isEnabled()) {
                    Timer timer = mainActivity.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                } else {
                    Timer timer2 = mainActivity.timer;
                    if (timer2 != null) {
                        timer2.cancel();
                    }
                    // A cancelled Timer cannot take new tasks, so a new one always replaces it.
                    mainActivity.timer = null;
                    Timer timer3 = new Timer();
                    mainActivity.timer = timer3;
                    ClockUpdateTask clockUpdateTask = new ClockUpdateTask(mainActivity, 0);
                    if (mainActivity.dateFormat == null) {
                        x6.w_2.s(new DateFormatLoader(mainActivity, null));
                    }
                    String str = mainActivity.dateFormat;
                    if (str == null) {
                        // This default pattern is used when the stored format has not loaded yet.
                        str = "MMM dd,yyyy hh:mm:ss a";
                    }
                    // The tick follows the finest unit in the format, ignoring case: 1 s with
                    // seconds, 10 s with hh:mm, else 60 s. The default contains "ss", so it ticks
                    // every second.
                    timer3.schedule(clockUpdateTask, 0L, v6.k_2.c(str, "ss", true) ? 1000 : v6.k_2.c(str, "hh:mm", true) ? 10000 : 60000);
                }
                return unit;
            case 2:
                int marker2 = DrawStampLayout.companionMarker;
                LayoutInflater layoutInflater = LayoutInflater.from((Context) payload);
                DrawStampLayout drawStampLayout = (DrawStampLayout) input;
                layoutInflater.inflate(R.layout.stamp_layout, drawStampLayout);
                // viewId always holds the view being looked up, so the exception names the first
                // one that is missing.
                int viewId = 2131296625;
                LogoImageView logoImageView = (LogoImageView) a3.w4_2.a(drawStampLayout, 2131296625);
                if (logoImageView != null) {
                    viewId = 2131296650;
                    LogoImageView logoImageView2 = (LogoImageView) a3.w4_2.a(drawStampLayout, 2131296650);
                    if (logoImageView2 != null) {
                        viewId = 2131297027;
                        VerticalTextView verticalTextView = (VerticalTextView) a3.w4_2.a(drawStampLayout, 2131297027);
                        if (verticalTextView != null) {
                            viewId = 2131297036;
                            VerticalTextView verticalTextView2 = (VerticalTextView) a3.w4_2.a(drawStampLayout, 2131297036);
                            if (verticalTextView2 != null) {
                                viewId = 2131297060;
                                VerticalTextView verticalTextView3 = (VerticalTextView) a3.w4_2.a(drawStampLayout, 2131297060);
                                if (verticalTextView3 != null) {
                                    viewId = 2131297082;
                                    VerticalTextView verticalTextView4 = (VerticalTextView) a3.w4_2.a(drawStampLayout, 2131297082);
                                    if (verticalTextView4 != null) {
                                        return new StampViewBinding(drawStampLayout, logoImageView, logoImageView2, verticalTextView, verticalTextView2, verticalTextView3, verticalTextView4);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(drawStampLayout.getResources().getResourceName(viewId)));
            default:
                ((SettingsFragment) payload).askPermissions(1001, (String[]) input);
                return unit;
        }
        return unit;
    }
}
