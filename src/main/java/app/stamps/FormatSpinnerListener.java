package app.stamps;

import android.view.View;
import android.widget.AdapterView;

import app.binding.DateFormatBinding;
import app.settings.LocaleSupplier;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * One listener class serves three owners, and kind decides how owner is cast. Kind 0 expects a
 * DateFormatDialog, 1 a SpinnerPopup, and any other value a SearchView. A mismatched owner throws
 * ClassCastException on the first selection. (Kinds 1 and other, AppCompat's own, are in
 * FormatSpinnerListenerLibraryCases.)
 */
public final class FormatSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object owner;

    public FormatSpinnerListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    private final void onSpinnerDetached(AdapterView parent) {
    }

    private final void onSpinnerReset(AdapterView parent) {
    }

    private final void onSpinnerCleared(AdapterView parent) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                onDateSpinnerSelected(adapterView, this.owner);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> parent) {
        // Every kind ignores a cleared selection, and no state is reset.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    // Stores the chosen pattern part and shows a preview of the combined format.
    private static final void onDateSpinnerSelected(AdapterView adapterView, Object obj) {
        DateFormatDialog dateFormatDialog = (DateFormatDialog) obj;
        Pair pair = dateFormatDialog.pairForView(adapterView.getId());
        // A null pair means the id is unknown or a selected item is not a DateComponent, and the
        // change is then ignored.
        if (pair != null) {
            Integer first = (Integer) pair.getFirst();
            if (first != null) {
                int intValue = first.intValue();
                LinkedHashMap linkedHashMap = dateFormatDialog.selections;
                // Only a kind already in selections is replaced, so a spinner change never adds a
                // part. Putting to an existing key keeps its LinkedHashMap position, so the part
                // order is unchanged.
                if (linkedHashMap.containsKey(Integer.valueOf(intValue))) {
                    linkedHashMap.put(Integer.valueOf(intValue), pair.getSecond());
                    DateFormatBinding dateFormatBinding = dateFormatDialog.binding;
                    String buildFormat = dateFormatDialog.buildFormat();
                    // This blocks the calling thread until the LocaleLookup coroutine returns a
                    // Locale.
                    Locale locale = (Locale) x6.w_2.r(EmptyCoroutineContext.INSTANCE, new LocaleSupplier(2, null));
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(buildFormat, locale);
                    long currentTimeMillis = System.currentTimeMillis();
                    // The preview shows the current time formatted with the new pattern, then the
                    // raw pattern on a second line.
                    dateFormatBinding.previewText.setText(simpleDateFormat.format(new Date(currentTimeMillis)) + "\n" + buildFormat);
                }
            }
        }
    }
}
