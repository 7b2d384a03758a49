/*
 * Inflates the purchase dialog's layout unattached, and finds its close button, texts, buttons and
 * loading view once in the constructor, holding them in final fields. The constructor is private,
 * so inflate is the only way to build one. A field whose id the layout lacks is left null, and
 * nothing fails until that field is used.
 */
package com.map.timestampcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.map.timestampcamera.R;

/** View binding of the purchase dialog's layout (in_app_purchase). */
public final class InAppPurchaseBinding {
    public final LinearLayout root;
    public final View closeButton;
    public final TextView heading;
    public final TextView upgradeTitle;
    public final Button upgradeButton;
    public final Button subscribeButton;
    public final TextView note;
    public final View loading;

    private InAppPurchaseBinding(LinearLayout root) {
        this.root = root;
        this.closeButton = root.findViewById(R.id.closeButton);
        this.heading = root.findViewById(R.id.heading);
        this.upgradeTitle = root.findViewById(R.id.upgradeTitle);
        this.upgradeButton = root.findViewById(R.id.upgradeButton);
        this.subscribeButton = root.findViewById(R.id.subscribeButton);
        this.note = root.findViewById(R.id.note);
        this.loading = root.findViewById(R.id.loading);
    }

    public static InAppPurchaseBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached for the caller
        // to place. The cast throws ClassCastException unless the layout's top element is a
        // LinearLayout.
        return new InAppPurchaseBinding((LinearLayout) inflater.inflate(R.layout.in_app_purchase, null, false));
    }
}
