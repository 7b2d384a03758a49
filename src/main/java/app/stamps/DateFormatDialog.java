/*
 * Lets the user build a SimpleDateFormat pattern from year, month, day, weekday and time parts.
 * Each part is picked in a spinner and, except time, followed by a separator picked in a second
 * spinner. onCreate inflates the layout and requires every child view, then fills the spinners
 * with pattern choices and attaches one shared spinner listener and one shared checkbox listener.
 * On a spinner change, FormatSpinnerListener passes the spinner's id to pairForView and stores the
 * returned piece in selections only if that kind is already a key. It then previews buildFormat's
 * joined pattern against the current time. onCreate must run before either method, since binding
 * is null until then.
 */
package app.stamps;

import app.adapter.ComponentAdapter;
import app.compat.ViewBinder;
import app.binding.DateFormatBinding;
import app.settings.DateFormatter;
import kotlin.Pair;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.map.timestampcamera.pojo.DateComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kind numbers serve as keys in selections and as the first value of pairForView's pair: year 0,
 * month 1, day 2, weekday 3, time 4.
 */
public final class DateFormatDialog extends Dialog {
    /**
     * Stays null until onCreate builds it; pairForView and the spinner listener dereference it, so
     * neither may run before onCreate.
     */
    public DateFormatBinding binding;
    public final StampUpdater callback;
    public final int monthKind = 1;
    public final int dayKind = 2;
    public final int weekdayKind = 3;
    public final int timeKind = 4;
    /**
     * Keys are Integer kinds and values are the String pattern pieces from pairForView. Insertion
     * order decides where each piece lands in buildFormat, and putting a new value under an
     * existing key keeps its position.
     */
    public final LinkedHashMap selections = new LinkedHashMap();
    /**
     * Kind 0 makes the listener cast its owner to DateFormatDialog; this one instance serves all
     * nine spinners and tells them apart by view id.
     */
    public final FormatSpinnerListener spinnerListener = new FormatSpinnerListener(0, this);
    public final CheckedChangeListener checkListener = new CheckedChangeListener(this, 0);

    public DateFormatDialog(Context context, StampUpdater stampUpdater) {
        super(context, 2131951916);
        this.callback = stampUpdater;
    }

    /**
     * Concatenates the values in map order and adds no separator of its own, so an empty map
     * yields an empty string. Example: a year entry "yyyy/" followed by a month entry "MM" gives
     * "yyyy/MM".
     */
    public final String buildFormat() {
        Iterator it = this.selections.entrySet().iterator();
        String str = "";
        while (it.hasNext()) {
            str = str + ((String) ((Map.Entry) it.next()).getValue());
        }
        return str;
    }

    // Maps a spinner or checkbox id to its part kind and the pattern built from its two spinners.
    public final Pair pairForView(int i) {
        Object selectedItem;
        Object selectedItem2;
        Integer kind;
        // Each group lists a part's checkbox id, then its main and separator spinner ids, as
        // paired in onCreate. A check change or a change in either spinner therefore resolves to
        // the same kind and pattern.
        switch (i) {
            case 2131296413:
            case 2131296902:
            case 2131296903:
                selectedItem = binding.daySpinner.getSelectedItem();
                selectedItem2 = binding.daySeparatorSpinner.getSelectedItem();
                kind = Integer.valueOf(this.dayKind);
                break;
            case 2131296418:
            case 2131296905:
            case 2131296906:
                selectedItem = binding.monthSpinner.getSelectedItem();
                selectedItem2 = binding.monthSeparatorSpinner.getSelectedItem();
                kind = Integer.valueOf(this.monthKind);
                break;
            // Time has no separator spinner, so only its checkbox and time spinner ids appear
            // here, and a fixed component built from a single space is used as its separator.
            case 2131296424:
            case 2131296907:
                selectedItem = binding.timeSpinner.getSelectedItem();
                selectedItem2 = new DateComponent(" ");
                kind = Integer.valueOf(this.timeKind);
                break;
            case 2131296426:
            case 2131296908:
            case 2131296909:
                selectedItem = binding.weekdaySpinner.getSelectedItem();
                selectedItem2 = binding.weekdaySeparatorSpinner.getSelectedItem();
                kind = Integer.valueOf(this.weekdayKind);
                break;
            case 2131296427:
            case 2131296910:
            case 2131296911:
                selectedItem = binding.yearSpinner.getSelectedItem();
                selectedItem2 = binding.yearSeparatorSpinner.getSelectedItem();
                // Year uses the literal kind 0 rather than a field.
                kind = Integer.valueOf(0);
                break;
            // An unknown id leaves both items null, which the instanceof check below turns into a
            // null result.
            default:
                selectedItem = null;
                selectedItem2 = null;
                kind = null;
                break;
        }
        // Also returns null when a spinner has no selection, since getSelectedItem then gives null
        // and null fails instanceof.
        if (!(selectedItem instanceof DateComponent) || !(selectedItem2 instanceof DateComponent)) {
            return null;
        }
        // Intrinsics.areEqual compares null-safely; a separator whose pattern is "none" adds
        // nothing, and any other separator is appended. Example: year "yy" with separator "none"
        // gives "yy", and month "MMM" with a separator pattern "." gives "MMM.".
        return new Pair(kind, kotlin.jvm.internal.Intrinsics.areEqual(((DateComponent) selectedItem2).getPattern(), "none") ? ((DateComponent) selectedItem).getPattern() : ((DateComponent) selectedItem).getPattern() + ((DateComponent) selectedItem2).getPattern());
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        // Inflated with a null root and attachToRoot false; the root is later cast to ScrollView
        // and passed to setContentView.
        View view = getLayoutInflater().inflate(2131492909, null, false);
        int i;
        // Each lookup stores its id in i before searching. Breaking out of this block on the first
        // null result lets the throw below name the view that is missing.
        missingView:
        {
            i = 2131296413;
            CheckBox dayCheckBox = (CheckBox) ViewBinder.findChildView(view, i);
            if (dayCheckBox == null) {
                break missingView;
            }
            i = 2131296418;
            CheckBox monthCheckBox = (CheckBox) ViewBinder.findChildView(view, i);
            if (monthCheckBox == null) {
                break missingView;
            }
            i = 2131296424;
            CheckBox timeCheckBox = (CheckBox) ViewBinder.findChildView(view, i);
            if (timeCheckBox == null) {
                break missingView;
            }
            i = 2131296426;
            CheckBox weekdayCheckBox = (CheckBox) ViewBinder.findChildView(view, i);
            if (weekdayCheckBox == null) {
                break missingView;
            }
            i = 2131296427;
            CheckBox yearCheckBox = (CheckBox) ViewBinder.findChildView(view, i);
            if (yearCheckBox == null) {
                break missingView;
            }
            // The root is cast without a check, so a layout whose root is not a ScrollView fails
            // here with ClassCastException.
            ScrollView scrollView = (ScrollView) view;
            i = 2131296902;
            AppCompatSpinner daySpinner = (AppCompatSpinner) ViewBinder.findChildView(view, i);
            if (daySpinner == null) {
                break missingView;
            }
            i = 2131296903;
            AppCompatSpinner daySeparatorSpinner = (AppCompatSpinner) ViewBinder.findChildView(view, i);
            if (daySeparatorSpinner == null) {
                break missingView;
            }
            i = 2131296905;
            AppCompatSpinner monthSpinner = (AppCompatSpinner) ViewBinder.findChildView(view, i);
            if (monthSpinner == null) {
                break missingView;
            }
            i = 2131296906;
            AppCompatSpinner monthSeparatorSpinner = (AppCompatSpinner) ViewBinder.findChildView(view, i);
            if (monthSeparatorSpinner == null) {
                break missingView;
            }
            i = 2131296907;
            AppCompatSpinner timeSpinner = (AppCompatSpinner) ViewBinder.findChildView(view, i);
            if (timeSpinner == null) {
                break missingView;
            }
            i = 2131296908;
            AppCompatSpinner weekdaySpinner = (AppCompatSpinner) ViewBinder.findChildView(view, i);
            if (weekdaySpinner == null) {
                break missingView;
            }
            i = 2131296909;
            AppCompatSpinner weekdaySeparatorSpinner = (AppCompatSpinner) ViewBinder.findChildView(view, i);
            if (weekdaySeparatorSpinner == null) {
                break missingView;
            }
            i = 2131296910;
            AppCompatSpinner yearSpinner = (AppCompatSpinner) ViewBinder.findChildView(view, i);
            if (yearSpinner == null) {
                break missingView;
            }
            i = 2131296911;
            AppCompatSpinner yearSeparatorSpinner = (AppCompatSpinner) ViewBinder.findChildView(view, i);
            if (yearSeparatorSpinner == null) {
                break missingView;
            }
            i = 2131297013;
            TextView cancelButton = (TextView) ViewBinder.findChildView(view, i);
            if (cancelButton == null) {
                break missingView;
            }
            i = 2131297031;
            // This text view and a later one must exist, but neither is stored in the binding.
            if ((TextView) ViewBinder.findChildView(view, i) == null) {
                break missingView;
            }
            i = 2131297055;
            TextView doneButton = (TextView) ViewBinder.findChildView(view, i);
            if (doneButton == null) {
                break missingView;
            }
            i = 2131297056;
            TextView previewText = (TextView) ViewBinder.findChildView(view, i);
            if (previewText == null) {
                break missingView;
            }
            i = 2131297083;
            if ((TextView) ViewBinder.findChildView(view, i) == null) {
                break missingView;
            }
            // The binding is assigned before any adapter or listener is attached, so callbacks
            // that reach pairForView find it set.
            this.binding = new DateFormatBinding(scrollView, dayCheckBox, monthCheckBox, timeCheckBox, weekdayCheckBox,
                    yearCheckBox, daySpinner, daySeparatorSpinner, monthSpinner, monthSeparatorSpinner, timeSpinner,
                    weekdaySpinner, weekdaySeparatorSpinner, yearSpinner, yearSeparatorSpinner, cancelButton,
                    doneButton, previewText);
            setContentView(scrollView);
            // Each part spinner gets a fixed list of SimpleDateFormat pieces, with the first item
            // as the initial selection. Each separator spinner gets the list from
            // DateFormatter.dateComponents().
            AppCompatSpinner appCompatSpinner = binding.yearSpinner;
            Context context = getContext();
            ArrayList arrayList = new ArrayList();
            arrayList.add(new DateComponent("yyyy"));
            arrayList.add(new DateComponent("yy"));
            appCompatSpinner.setAdapter(new ComponentAdapter(context, arrayList));
            binding.yearSpinner.setOnItemSelectedListener(spinnerListener);
            AppCompatSpinner appCompatSpinner2 = binding.yearSeparatorSpinner;
            Context context2 = getContext();
            appCompatSpinner2.setAdapter(new ComponentAdapter(context2, DateFormatter.dateComponents()));
            binding.yearSeparatorSpinner.setOnItemSelectedListener(spinnerListener);
            AppCompatSpinner appCompatSpinner3 = binding.monthSpinner;
            Context context3 = getContext();
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(new DateComponent("MM"));
            arrayList2.add(new DateComponent("MMM"));
            arrayList2.add(new DateComponent("MMMM"));
            appCompatSpinner3.setAdapter(new ComponentAdapter(context3, arrayList2));
            binding.monthSpinner.setOnItemSelectedListener(spinnerListener);
            AppCompatSpinner appCompatSpinner4 = binding.monthSeparatorSpinner;
            Context context4 = getContext();
            appCompatSpinner4.setAdapter(new ComponentAdapter(context4, DateFormatter.dateComponents()));
            binding.monthSeparatorSpinner.setOnItemSelectedListener(spinnerListener);
            AppCompatSpinner appCompatSpinner5 = binding.daySpinner;
            Context context5 = getContext();
            ArrayList arrayList3 = new ArrayList();
            arrayList3.add(new DateComponent("dd"));
            arrayList3.add(new DateComponent("d"));
            appCompatSpinner5.setAdapter(new ComponentAdapter(context5, arrayList3));
            binding.daySpinner.setOnItemSelectedListener(spinnerListener);
            AppCompatSpinner appCompatSpinner6 = binding.daySeparatorSpinner;
            Context context6 = getContext();
            appCompatSpinner6.setAdapter(new ComponentAdapter(context6, DateFormatter.dateComponents()));
            binding.daySeparatorSpinner.setOnItemSelectedListener(spinnerListener);
            AppCompatSpinner appCompatSpinner7 = binding.weekdaySpinner;
            Context context7 = getContext();
            ArrayList arrayList4 = new ArrayList();
            arrayList4.add(new DateComponent("EEEE"));
            arrayList4.add(new DateComponent("EEE"));
            appCompatSpinner7.setAdapter(new ComponentAdapter(context7, arrayList4));
            binding.weekdaySpinner.setOnItemSelectedListener(spinnerListener);
            AppCompatSpinner appCompatSpinner8 = binding.weekdaySeparatorSpinner;
            Context context8 = getContext();
            appCompatSpinner8.setAdapter(new ComponentAdapter(context8, DateFormatter.dateComponents()));
            binding.weekdaySeparatorSpinner.setOnItemSelectedListener(spinnerListener);
            AppCompatSpinner appCompatSpinner9 = binding.timeSpinner;
            Context context9 = getContext();
            ArrayList arrayList5 = new ArrayList();
            // The time choices cover 12-hour with an am/pm marker and 24-hour, each with or
            // without seconds.
            arrayList5.add(new DateComponent("hh:mm a"));
            arrayList5.add(new DateComponent("hh:mm:ss a"));
            arrayList5.add(new DateComponent("HH:mm"));
            arrayList5.add(new DateComponent("HH:mm:ss"));
            appCompatSpinner9.setAdapter(new ComponentAdapter(context9, arrayList5));
            binding.timeSpinner.setOnItemSelectedListener(spinnerListener);
            // All five checkboxes share one CheckedChangeListener built with this dialog and 0.
            binding.yearCheckBox.setOnCheckedChangeListener(this.checkListener);
            binding.monthCheckBox.setOnCheckedChangeListener(this.checkListener);
            binding.dayCheckBox.setOnCheckedChangeListener(this.checkListener);
            binding.weekdayCheckBox.setOnCheckedChangeListener(this.checkListener);
            binding.timeCheckBox.setOnCheckedChangeListener(this.checkListener);
            // Cancel and done get separate TextConfirmListener instances, told apart by 0 and 1.
            binding.cancelButton.setOnClickListener(new TextConfirmListener(this, 0));
            binding.doneButton.setOnClickListener(new TextConfirmListener(this, 1));
            return;
        }
        // Reached only by a break out of missingView; getResourceName turns the failed id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
