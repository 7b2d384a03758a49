package app.stamps;

import androidx.appcompat.widget.SearchView;

import app.popup.PopupListView;
import app.popup.SpinnerPopup;

/**
 * The library cases of FormatSpinnerListener (kind 1: AppCompat ListPopupWindow's drop-down
 * selection; other kinds: SearchView's suggestion selection), moved here unchanged; nothing in
 * the app builds those kinds, and AppCompat serves them. Out of the build.
 */
final class FormatSpinnerListenerLibraryCases {
    /**
     * Kind 1 goes to the popup; every other kind treats owner as a SearchView.
     */
    static void onItemSelected(int kind, Object owner, int i) {
        switch (kind) {
            case 1:
                onPopupItemSelected(owner, i);
                return;
            default:
                onSearchItemSelected(owner, i);
                return;
        }
    }

    /**
     * owner must be a SpinnerPopup, or the cast throws.
     */
    private static final void onPopupItemSelected(Object obj, int i) {
        // -1 is AdapterView.INVALID_POSITION, so the list selection is shown again only for a real
        // position.
        if (i != -1) {
            PopupListView popupListView = ((SpinnerPopup) obj).listView;
            // A null listView leaves the selection unchanged.
            if (popupListView != null) {
                popupListView.setListSelectionHidden(false);
            }
        }
    }

    private static final void onSearchItemSelected(Object obj, int i) {
        ((SearchView) obj).onItemSelected(i);
    }
}
