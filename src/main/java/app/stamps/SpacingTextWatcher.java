/*
 * Watches one of the two number fields in a spacing row and writes the typed value back into the
 * adapter's list. Only afterTextChanged does any work: it walks the adapter's stamps in order,
 * finds the first item whose getIndex equals position, and sets that item's relative position or
 * spacing.
 */
package app.stamps;

import android.text.Editable;
import android.text.TextWatcher;

import com.map.timestampcamera.pojo.RelativePositionAndSpacing;

public final class SpacingTextWatcher implements TextWatcher {
    /**
     * 0 selects the relative-position field; any other value selects the spacing field.
     * StampsAdapter passes 0 and 1.
     */
    public final int kind;
    public final StampsAdapter adapter;
    /**
     * An item index compared with each item's getIndex(), not an offset into the list.
     */
    public final int position;

    public SpacingTextWatcher(StampsAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
        }
    }

    // Kind 0 edits the relative position, any other kind the spacing; unparsable input counts as 0
    @Override
    public final void afterTextChanged(Editable editable) {
        // i starts as kind to choose the branch, then is reused to hold the parsed number.
        int i = this.kind;
        StampsAdapter stampsAdapter = this.adapter;
        int position = this.position;
        switch (i) {
            case 0:
                // A null editable changes nothing.
                if (editable != null) {
                    for (Object item : stampsAdapter.stamps) {
                        RelativePositionAndSpacing next = (RelativePositionAndSpacing) item;
                        if (position == next.getIndex()) {
                            String obj = editable.toString();
                            // Examples: "12" gives 12 and "-3" gives -3, while "", "-", "12a" or a
                            // number outside the int range throws NumberFormatException and gives
                            // 0.
                            try {
                                i = Integer.parseInt(obj);
                            } catch (NumberFormatException unused) {
                                i = 0;
                            }
                            next.setRelativePosition(i);
                            return;
                        }
                    }
                    // No item with a matching index: the typed text is dropped.
                    return;
                }
                return;
            default:
                if (editable != null) {
                    for (Object item2 : stampsAdapter.stamps) {
                        RelativePositionAndSpacing next2 = (RelativePositionAndSpacing) item2;
                        if (position == next2.getIndex()) {
                            String obj2 = editable.toString();
                            try {
                                i = Integer.parseInt(obj2);
                            } catch (NumberFormatException unused2) {
                                i = 0;
                            }
                            // Same parsing as above; here the value goes to the item's spacing.
                            next2.setSpacing(i);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
