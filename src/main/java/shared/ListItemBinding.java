package shared;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.map.timestampcamera.R;

/** View binding of a list row (layout list_item): radio button, label and icon in a container. */
public final class ListItemBinding {
    public final LinearLayout container;
    public final RadioButton radio;
    public final TextView label;
    public final ImageView icon;

    private ListItemBinding(LinearLayout container) {
        this.container = container;
        // Lookups by id run once, here. A layout missing one of these ids leaves that field null.
        this.radio = container.findViewById(R.id.radio);
        this.label = container.findViewById(R.id.label);
        this.icon = container.findViewById(R.id.icon);
    }

    public static ListItemBinding bind(View view) {
        // The cast fails unless the row's root view is a LinearLayout.
        return new ListItemBinding((LinearLayout) view);
    }
}
