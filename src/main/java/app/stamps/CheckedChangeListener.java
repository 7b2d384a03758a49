/*
 * Keeps a date-format dialog's selections map in step with toggled checkboxes and redraws its
 * preview. A toggled view's id is looked up with pairForView, and views with no Pair change
 * nothing. Otherwise the dialog builds a pattern from its selections, formats the current time
 * with it in a Locale taken from a LocaleSupplier task, and shows the result in previewText.
 */
package app.stamps;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.binding.DateFormatBinding;
import app.settings.LocaleSupplier;
import app.util.collections.i_2;
import kotlin.jvm.internal.Intrinsics;
import x6.w_2;

/**
 * Mode 0 rebuilds a DateFormatDialog preview when one of its chips is toggled. (The other mode,
 * Material's Chip forwarding to its own listener, is in CheckedChangeListenerLibraryCases.)
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Mode 0 casts this to DateFormatDialog, so any other owner in that mode throws
     * ClassCastException.
     */
    public final KeyEvent.Callback owner;

    public CheckedChangeListener(KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean z) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(checkBox, "checkBox");
                int id = checkBox.getId();
                DateFormatDialog dialog = (DateFormatDialog) this.owner;
                kotlin.Pair ia = dialog.pairForView(id);
                if (ia != null) {
                    Number num = (Integer) ia.getFirst();
                    if (num != null) {
                        int id2 = num.intValue();
                        LinkedHashMap linkedHashMap = dialog.selections;
                        if (z) {
                            // The Pair's first value is the key. Because selections is a
                            // LinkedHashMap, unchecking and then rechecking a box moves its entry
                            // to the end of the iteration order.
                            linkedHashMap.put(id2, ia.getSecond());
                        } else {
                            linkedHashMap.remove(Integer.valueOf(id2));
                        }
                    }
                    DateFormatBinding binding = dialog.binding;
                    if (binding == null) {
                        i_2.h("binding");
                        throw null;
                    }
                    String buildFormat = dialog.buildFormat();
                    Intrinsics.checkNotNullParameter(buildFormat, "format");
                    LocaleSupplier localeTask = new LocaleSupplier(2, null);
                    Locale default_country_format = (Locale) w_2.r(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, localeTask);
                    // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException.
                    // For the pattern HH:mm, the preview shows the current hour and minute, a
                    // newline, and then HH:mm itself.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(buildFormat, default_country_format);
                    long currentTimeMillis = System.currentTimeMillis();
                    String s = simpleDateFormat.format(new Date(currentTimeMillis)) + "\n" + buildFormat;

                    binding.previewText.setText(s);
                }
                return;
            }
        }
    }

}
