/*
 * Feeds the spinners of DateFormatDialog. The base ArrayAdapter inflates or reuses each row, and
 * the closed spinner and its open list both pass that row through show, so the two always show the
 * same text for an item.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.map.timestampcamera.pojo.DateComponent;

import java.util.List;

/** Spinner adapter of DateFormatDialog: one row per DateComponent, showing its label, else its pattern. */
public final class ComponentAdapter extends ArrayAdapter<DateComponent> {
    public ComponentAdapter(Context context, List<DateComponent> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * The cast holds because both platform spinner layouts are a single TextView. An item with an
     * empty label shows its pattern instead.
     */
    private View show(View row, int position) {
        DateComponent item = getItem(position);
        ((TextView) row).setText(item.getLabel().isEmpty() ? item.getPattern() : item.getLabel());
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return show(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return show(super.getDropDownView(position, convertView, parent), position);
    }
}
