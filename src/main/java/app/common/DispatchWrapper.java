/*
 * Implements the purchase listener so that, once an upgrade completes, the settings screen held in
 * target rebuilds its options menu and hides its upgrade row.
 */
package app.common;

import app.purchase.PurchaseListener;

import android.widget.LinearLayout;

import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.SettingsActivity;

public final class DispatchWrapper implements PurchaseListener {
    public final int kind;
    public Object target;

    public DispatchWrapper(int i, Object value) {
        this.kind = i;
        this.target = value;
    }

    @Override
    public void onUpgraded() {
        SettingsActivity settingsActivity = (SettingsActivity) this.target;
        settingsActivity.invalidateOptionsMenu();
        LinearLayout upgradeRow = settingsActivity.findViewById(R.id.upgrade_row);
        // 8 is View.GONE, so the row is hidden and no longer takes up layout space.
        upgradeRow.setVisibility(8);
    }
}
