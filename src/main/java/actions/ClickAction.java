package actions;

import android.app.Dialog;
import android.view.View;

import app.camera.SettingsFragment;
import app.stamps.StampsDialog;

/**
 * Click listener of the stamp settings page's action text (kind 8): opens the dialog that orders
 * the stamp groups and sets their spacing (StampsDialog); kind 5, a dialog's close button, closes it.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 5 needs a Dialog owner; any other kind is handled as kind 8 and needs a
        // SettingsFragment owner.
        if (kind == 5) {
            ((Dialog) owner).dismiss();
            return;
        }
        new StampsDialog(((SettingsFragment) owner).requireContext()).show();
    }
}
