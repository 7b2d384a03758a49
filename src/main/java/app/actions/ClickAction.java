package app.actions;

import android.view.View;

import app.stamps.LocationEditDialog;

/**
 * Click listener of the location text dialog's four address-part boxes (kind 6): the address is
 * looked up again, so it shows the parts now ticked (LocationEditDialog.showLoading).
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every kind runs the same lookup; the owner must be a LocationEditDialog, or the cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((LocationEditDialog) owner).showLoading();
    }
}
