package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The font picker's language drop-down adapter: one text row per entry of items. */
public final class ComponentAdapter extends ArrayAdapter<Object> {
    public final List items;

    public ComponentAdapter(Context context, List items) {
        // Rows use the platform's one-line text layout, showing each entry's toString().
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
    }
}
