/*
 * Holds the font picker dialog's views: the root container, the list, the done button, the title
 * and the language selector. The constructor sets each field once and finds no views itself, so
 * callers pass them already inflated.
 */
package shared;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the font picker (layout dialog_language_picker). */
public final class DialogLanguagePickerBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView doneButton;
    public final TextView titleText;
    public final TextView languageSelector;

    public DialogLanguagePickerBinding(LinearLayout root, RecyclerView recyclerView, TextView doneButton, TextView titleText,
            TextView languageSelector, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.doneButton = doneButton;
        this.titleText = titleText;
        this.languageSelector = languageSelector;
    }
}
