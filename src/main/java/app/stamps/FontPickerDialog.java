/*
 * Dialog that lists fonts with a live preview and a language drop-down. onCreate inflates the
 * layout and looks up each required view, then attaches a mode-0 FontListAdapter that reads this
 * dialog's fonts list, preview text and selected font. It sizes the language popup to its widest
 * entry, and only then starts the coroutine that loads the font list. addFonts appends names to
 * fonts, taking any typeface already cached in typefaces. FontTypefaceCallback fills that cache as
 * loads finish and posts a row refresh, so binding must exist, which onCreate ensures, before
 * either runs.
 */
package app.stamps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ComponentAdapter;

import app.callbacks.StampFunctionReference;

import app.compat.ViewBinder;

import kotlin.jvm.internal.Intrinsics;

import async.CoroutineLauncher;

import com.map.timestampcamera.R;
import com.map.timestampcamera.pojo.Font;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import popup.DropDownPopup;

import shared.DialogLanguagePickerBinding;

public final class FontPickerDialog extends Dialog {
    /**
     * Preview text the adapter shows in every font row.
     */
    public final String fontValue;
    /**
     * Name of the chosen font: the adapter checks the matching row, and addFonts leaves it out of
     * the list.
     */
    public final String selectedFont;
    public final StampFunctionReference listener;
    public final int stateOne;
    public final int stateTwo;
    public final int stateThree;
    public final int stateFour;
    /**
     * Backing list for the mode-0 adapter, read by position for count and rows; the adapter also
     * writes asset-loaded typefaces back into its Font entries.
     */
    public final ArrayList<Font> fonts;
    /**
     * Set only in onCreate; every later use checks it and throws an uninitialized-property error
     * when it is null.
     */
    public DialogLanguagePickerBinding binding;
    public FontListAdapter adapter;
    /**
     * The drop-down popup is created from the constructor's context the first time getValue is
     * called, which happens in onCreate.
     */
    public final Lazy lazyPopup;
    /**
     * Names that addFonts skips.
     */
    public final HashSet<String> addedFonts;
    /**
     * Loaded typefaces keyed by font name, so a font added by addFonts after its face has loaded
     * starts with that face.
     */
    public final HashMap<String, Typeface> typefaces;
    public Handler handler;

    public FontPickerDialog(Context context, String fontValue, String selectedFont, StampFunctionReference listener) {
        super(context, R.style.Theme_Ke_Dialog_Alert);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fontValue, "fontValue");
        Intrinsics.checkNotNullParameter(selectedFont, "selectedFont");
        this.fontValue = fontValue;
        this.selectedFont = selectedFont;
        this.listener = listener;
        this.stateOne = 1;
        this.stateTwo = 2;
        this.stateThree = 3;
        this.stateFour = 4;
        this.fonts = new ArrayList();
        this.lazyPopup = LazyKt.lazy(new PopupInitializer(context, 0));
        this.addedFonts = new HashSet();
        this.typefaces = new HashMap();
    }

    /**
     * Appends a Font for each name that is neither in addedFonts nor equal to selectedFont,
     * attaching the cached typeface or null when none is cached; e.g. with selectedFont "A" and
     * the list ["A", "B"], only "B" is added. Duplicate names in the list are each appended.
     */
    public final void addFonts(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String fontName = (String) it.next();
            HashSet hashSet = this.addedFonts;
            if (!hashSet.contains(fontName)) {
                String selectedFont = this.selectedFont;
                if (!Intrinsics.areEqual(selectedFont, fontName)) {
                    this.fonts.add(new Font(fontName, (Typeface) this.typefaces.get(fontName), false));
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
        requestWindowFeature(1);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_language_picker, null, false);

        // i holds the id of the view being looked up, so if any lookup returns null the exception
        // at the end names that view.
        int i = R.id.recycler_view;

        RecyclerView recyclerView = (RecyclerView) ViewBinder.findView(inflate, R.id.recycler_view);
        if (recyclerView != null) {
            i = R.id.done_button;
            TextView textView2 = (TextView) ViewBinder.findView(inflate, R.id.done_button);
            if (textView2 != null) {
                i = R.id.title_text;
                TextView textView3 = (TextView) ViewBinder.findView(inflate, R.id.title_text);
                if (textView3 != null) {
                    i = R.id.topLayout;
                    // topLayout is only checked for presence; the view itself is not kept.
                    if (((TextView) ViewBinder.findView(inflate, R.id.topLayout)) != null) {
                        i = R.id.language_selector;
                        TextView language_selector = (TextView) ViewBinder.findView(inflate, R.id.language_selector);
                        if (language_selector != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            this.binding = new DialogLanguagePickerBinding(linearLayout, recyclerView, textView2, textView3, language_selector, 19);
                            setContentView(linearLayout);

                            DialogLanguagePickerBinding activityBinding = this.binding;

                            if (activityBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) activityBinding.titleText).setText(R.string.language_selection);
                            DialogLanguagePickerBinding activityBinding2 = this.binding;
                            if (activityBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            getContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
                            ((RecyclerView) activityBinding2.recyclerView).setLayoutManager(layoutManager);
                            Context context = getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // Mode 0 makes the adapter read this dialog's fonts, fontValue and
                            // selectedFont.
                            this.adapter = new FontListAdapter(this, context, 0);
                            DialogLanguagePickerBinding activityBinding3 = this.binding;
                            if (activityBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            FontListAdapter adapter = this.adapter;
                            ((RecyclerView) activityBinding3.recyclerView).setAdapter(adapter);
                            DialogLanguagePickerBinding activityBinding4 = this.binding;
                            if (activityBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            PickerClickListener l = new PickerClickListener(this, 0);
                            ((TextView) activityBinding4.doneButton).setOnClickListener(l);
                            // Language entries for the drop-down; the first, English, is shown on
                            // the selector at start.
                            ArrayList arrayList = new ArrayList<>();
                            arrayList.add("English");
                            arrayList.add("हिन्दी (Hindi)");
                            arrayList.add("ગુજરાતી (Gujarati)");
                            arrayList.add("Tiếng Việt (Vietnamese)");
                            arrayList.add("ไทย (Thai)");
                            Context context2 = this.getContext();
                            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                            ComponentAdapter componentAdapter = new ComponentAdapter(context2, arrayList);
                            Context context3 = this.getContext();
                            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                            FrameLayout frameLayout = new FrameLayout(context3);

                            // Every entry is measured unconstrained (mode 0 is UNSPECIFIED) in a
                            // throwaway FrameLayout parent, and the widest measured width becomes
                            // the width of both the drop-down and the selector, so no entry is cut
                            // off.
                            View view = null;
                            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                            int maxWidth = 0;
                            final int size = componentAdapter.items.size();

                            for (int index = 0, viewType = 0; index < size; index++) {
                                final int itemViewType = componentAdapter.getItemViewType(index);
                                if (itemViewType != viewType) {
                                    // Remove recycled view since we are obtaining a differently typed item
                                    // from the adapter
                                    view = null;
                                    viewType = itemViewType;
                                }
                                // A view of the same type is passed back as the convertView, so
                                // the adapter can reuse it rather than inflate one view per entry.
                                view = componentAdapter.getView(index, view, frameLayout);
                                view.measure(widthMeasureSpec, heightMeasureSpec);

                                int itemMeasuredWidth = view.getMeasuredWidth();
                                if (itemMeasuredWidth > maxWidth) {
                                    maxWidth = itemMeasuredWidth;
                                }
                            }
                            DropDownPopup popUpWindow = (DropDownPopup) this.lazyPopup.getValue();
                            popUpWindow.setAdapter(componentAdapter);
                            DialogLanguagePickerBinding activityBinding5 = this.binding;
                            if (activityBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView languageSelector = (TextView) activityBinding5.languageSelector;
                            popUpWindow.anchorView = languageSelector;
                            popUpWindow.dropDownWidth = maxWidth;
                            popUpWindow.dropDownHeight = -2;
                            popUpWindow.itemClickListener = new PopupItemListener(this, arrayList, popUpWindow);
                            languageSelector.setText((CharSequence) arrayList.get(0));
                            languageSelector.getLayoutParams().width = maxWidth;
                            // -2 is WRAP_CONTENT, so the selector's height follows its text.
                            languageSelector.getLayoutParams().height = -2;
                            languageSelector.setOnClickListener(new PickerClickListener(this, 1));
                            // The font list load starts only after the binding, adapter and popup
                            // are all in place.
                            CoroutineLauncher.runCoroutine(new LoadFontListCoroutine(this, 0, null));

                            return;
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing; getResourceName turns the last id tried into
        // its readable resource name.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }
}
