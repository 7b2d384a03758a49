package app.bottomsheet;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    // Position 1 is the top-right corner of the window
    public static RoundedCorner getRoundedCorner(WindowInsets windowInsets) {
        // getRoundedCorner needs API 31 and returns null when the display reports no corner there.
        return windowInsets.getRoundedCorner(1);
    }
}
