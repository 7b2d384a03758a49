package app.stamps;

import android.widget.TextView;

import com.map.timestampcamera.R;
import com.map.timestampcamera.customview.StampLayout;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import a6.e_2;
import a6.j;
import androidx.lifecycle.U_2;
import app.binding.StampBinding;
import app.camera.work.InsertTextCoroutine;
import app.camera.work.KeyedRequestCoroutine;
import app.camera.work.LocationTextViewModel;
import app.camera.work.RangeRequestCoroutine;
import app.camera.work.RangeTypeRequestCoroutine;
import app.camera.work.StringUploadCoroutine;
import app.camera.work.UpdatePairCoroutine;
import app.settings2.GalleryPermission;
import C6.n_2;
import n6.p_2;
import app.util.collections.i_2;
import s6.a_2;
import s6.c_2;
import v6.k_2;
import x6.w_2;

/**
 * Two-argument callback whose behaviour depends on kind. Kinds 0 to 5 each handle one stamp
 * setting change, with target a StampLayout. Any other kind treats target as a list of delimiters
 * and searches a CharSequence.
 */
public final class SettingChangeHandler implements p_2 {
    public final int kind;
    public final Object target;

    public SettingChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 to 5 always return the shared unit value. The default kind returns null when no
     * delimiter is found, otherwise a pair of match index and delimiter length.
     */
    @Override
    public final Object f(Object first, Object second) {
        j unit = j.a;
        e_2 result = null;
        Object target = this.target;
        int current = 0;
        switch (kind) {
            // first must be a non-null Integer even though its value is unused here. The cast and
            // getClass throw before anything is saved.
            case 0: {
                ((Integer) first).getClass();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                i_2.e(second, "value");
                StampLayout stampLayout = (StampLayout) target;
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                // A missing view model throws here, before the save is launched and before either
                // label changes.
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                // The value is saved in its toString form, and the same string is shown in both
                // the preview and the size label.
                String string = second.toString();
                i_2.e(string, "logoSize");
                w_2.n(U_2.g(stampSettingVM), null, 0, new StringUploadCoroutine(stampSettingVM, string, null), 3);
                StampBinding stampBinding = stampLayout.binding;
                stampBinding.previewText.setText(second.toString());
                stampBinding.sizeValueText.setText(second.toString());
                return unit;
            }


            // Same flow as kind 0, but the value is saved through InsertTextCoroutine under the
            // compass size.
            case 1: {
                ((Integer) first).getClass();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                i_2.e(second, "value");
                StampLayout stampLayout = (StampLayout) target;
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                String string = second.toString();
                i_2.e(string, "compassSize");
                w_2.n(U_2.g(stampSettingVM), null, 0, new InsertTextCoroutine(stampSettingVM, string, null), 3);
                StampBinding stampBinding = stampLayout.binding;
                stampBinding.previewText.setText(second.toString());
                stampBinding.sizeValueText.setText(second.toString());
                return unit;
            }



            // Unlike kinds 0 and 1, kind 2 changes the label and the preview size before the view
            // model check. A missing view model still leaves the preview changed.
            case 2: {
                ((Integer) first).getClass();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                i_2.e(second, "fontSize");
                StampLayout stampLayout = (StampLayout) target;
                TextView textView = stampLayout.binding.sizeValueText;

                textView.setText(second.toString());
                StampBinding stampBinding = stampLayout.binding;
                // second.toString() must parse as a float. A value like "abc" throws
                // NumberFormatException here, after the label is set but before anything is saved.
                stampBinding.previewText.setTextSize(Float.parseFloat(second.toString()));

                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                String string = second.toString();
                i_2.e(string, "fontSize");
                // Saved per stamp, keyed by stampId, unlike kinds 0 and 1.
                w_2.n(U_2.g(stampSettingVM), null, 0, new KeyedRequestCoroutine(stampSettingVM, stampLayout.stampId, string, null), 3);
                return unit;
            }



            // For kinds 3 and 4, first is the picked index that is saved with stampId. second is
            // only shown as text.
            case 3: {
                int ACTIVITY_NUM = ((Integer) first).intValue();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                i_2.e(second, "fontStyle");
                Date firstLaunch = GalleryPermission.firstLaunch;
                StampLayout stampLayout = (StampLayout) target;
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                StampBinding stampBinding = stampLayout.binding;
                stampBinding.fontStyleText.setText(second.toString());
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                w_2.n(U_2.g(stampSettingVM), null, 0, new UpdatePairCoroutine(stampSettingVM, stampLayout.stampId, ACTIVITY_NUM, null), 3);
                LocationTextViewModel stampSettingVM2 = stampLayout.stampSettingVM;
                if (stampSettingVM2 == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                // A second launch refreshes the stamp text from second. The view model is read
                // again and must still be non-null.
                w_2.n(U_2.g(stampSettingVM2), n_2.a, 0, new UpdateStampText(stampLayout, second, null), 2);
                return unit;
            }


            case 4: {
                int ACTIVITY_NUM = ((Integer) first).intValue();
                int RC_BACKGROUND_LOCATION_PERMISSION = StampLayout.RC_BACKGROUND_LOCATION_PERMISSION;
                i_2.e(second, "stampPosition");
                Date firstLaunch = GalleryPermission.firstLaunch;
                StampLayout stampLayout = (StampLayout) target;
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                StampBinding stampBinding = stampLayout.binding;
                stampBinding.stampPositionText.setText(second.toString());
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }

                w_2.n(U_2.g(stampSettingVM), null, 0, new RangeRequestCoroutine(stampSettingVM, stampLayout.stampId, ACTIVITY_NUM, null), 3);
                return unit;
            }


            // Kind 5 shows the value inside the msg_length_address text, then saves it as an int.
            case 5: {
                ((Integer) first).getClass();
                Date firstLaunch = GalleryPermission.firstLaunch;
                StampLayout stampLayout = (StampLayout) target;
                GalleryPermission.incrementLaunchTimes(stampLayout.getContext());
                StampBinding stampBinding = stampLayout.binding;
                stampBinding.addressLengthText.setText(stampLayout.getContext().getString(R.string.msg_length_address, second.toString()));
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                String string = second.toString();
                // A value that is not a whole number, e.g. "12.5" or "abc", is saved as 0 instead
                // of failing.
                int num = 0;
                try {
                    num = Integer.parseInt(string);
                } catch (NumberFormatException unused) {
                }
                w_2.n(U_2.g(stampSettingVM), null, 0, new RangeTypeRequestCoroutine(stampSettingVM, stampLayout.stampId, num, null), 3);
                return unit;
            }

            // Default kind: first is the text, second the start index, target the delimiters. It
            // finds the earliest delimiter occurrence at or after the start index.
            default: {
                CharSequence $this$DelimitedRangesSequence = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                i_2.e($this$DelimitedRangesSequence, "$this$DelimitedRangesSequence");
                List<? extends String> delimiters = (List<? extends String>) target;
                e_2 pair = null;
                // Finds the first delimiter at or after startIndex, paired with its position.
                search:
                {

                    // A single delimiter takes a direct search through k_2.h. The emptiness and
                    // size checks below cannot fail, because size is already 1.
                    if (delimiters.size() == 1) {
                        {
                            int ignoreCase = startIndex;
                            java.util.List $this$singleOrNull$iv = delimiters;

                            if (!($this$singleOrNull$iv.size() != 0)) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            if (!($this$singleOrNull$iv.size() == 1)) {
                                throw new IllegalArgumentException("List has more than one element.");
                            }
                            String elem$iv = (String) $this$singleOrNull$iv.get(0);
                            int it = k_2.h(ignoreCase, 4, $this$DelimitedRangesSequence, elem$iv, false);
                            // A negative result means no match and leaves pair null.
                            if (0 <= it) {
                                pair = new e_2(Integer.valueOf(it), elem$iv);
                            } else {
                                pair = null;
                            }
                        }
                    } else {
                        // A negative startIndex is clamped to 0. The scan then tries each position
                        // from there up to block.y inclusive.
                        if (startIndex >= 0) current = startIndex;
                        a_2 block = new c_2(current, $this$DelimitedRangesSequence.length(), 1);
                        // Strings and other CharSequences use different region matchers, k_2.j and
                        // k_2.k, but the same scan and the same case-sensitive match.
                        if ($this$DelimitedRangesSequence instanceof String) {
                            if (current <= block.y) {
                                while (true) {
                                    Object r6;
                                    java.util.List r5 = delimiters;
                                    {
                                        Iterator r7 = r5.iterator();
                                        Object element;
                                        while (true) {
                                            if (!r7.hasNext()) {
                                                r6 = null;
                                                break;
                                            }
                                            element = r7.next();
                                            String current1 = (String) element;
                                            String it = (String) $this$DelimitedRangesSequence;
                                            {
                                                // At each position the delimiters are tried in list
                                                // order. When two match at the same index the
                                                // earlier one wins, e.g. ["ab", "a"] on "abc" from 0
                                                // gives "ab".
                                                if (k_2.j(0, current, current1.length(), current1, it, false)) {
                                                    r6 = element;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    String r4 = (String) r6;
                                    if (r4 != null) {
                                        pair = new e_2(Integer.valueOf(current), r4);
                                        break search;
                                    }
                                    int count = block.y;
                                    // Stops after the last position has been checked instead of
                                    // stepping past it.
                                    if (current == count) {
                                        break;
                                    }
                                    current++;
                                }
                            }
                        } else {
                            if (current <= block.y) {
                                while (true) {
                                    Object r17;
                                    java.util.List r6 = delimiters;
                                    {
                                        Iterator r7 = r6.iterator();
                                        Object element;
                                        while (true) {
                                            if (!r7.hasNext()) {
                                                r17 = null;
                                                break;
                                            }
                                            element = r7.next();
                                            String it = (String) element;
                                            int startIndex$iv = current;
                                            int length = it.length();
                                            {
                                                String other = it;
                                                if (k_2.k(startIndex$iv, length, $this$DelimitedRangesSequence, other, false)) {
                                                    r17 = element;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    String r5 = (String) r17;
                                    if (r5 != null) {
                                        pair = new e_2(Integer.valueOf(current), r5);
                                        break search;
                                    }
                                    int count3 = block.y;
                                    if (current == count3) {
                                        break;
                                    }
                                    current++;
                                }
                            }
                        }

                    }
                }
                // The delimiter is replaced by its length, e.g. ", " found at index 5 gives (5,
                // 2).
                if (pair != null) {
                    String r1 = (String) pair.y;
                    int count2 = r1.length();
                    Integer lengthB = Integer.valueOf(count2);
                    result = new e_2(pair.x, lengthB);
                }
                return result;
            }
        }
    }
}
