package app.state;

import android.widget.TextView;

/**
 * View binding of item_date_header, the day header of the gallery grid: its root is the text.
 */
public final class DateHeaderBinding {
    public final TextView root;
    public final TextView text;

    /**
     * Both arguments may be the same TextView; both are stored as given.
     */
    public DateHeaderBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }
}
