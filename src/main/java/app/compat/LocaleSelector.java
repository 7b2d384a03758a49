package app.compat;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import com.map.timestampcamera.ApplicationClass;
import com.map.timestampcamera.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class LocaleSelector {
    public static void selectLocale(int index) {
        LocaleListCompat locale;
        // Index 0 clears the app-specific locale.
        if (index == 0) {
            locale = LocaleListCompat.getEmptyLocaleList();
        } else {
            String[] stringArray = ApplicationClass.get().getResources().getStringArray(R.array.language_code);
            List asList = ArraysKt.asList(Arrays.copyOf(stringArray, stringArray.length));
            // The index selects a tag from R.array.language_code. An index outside the array
            // throws IndexOutOfBoundsException.
            locale = LocaleListCompat.forLanguageTags((String) new ArrayList<>(asList).get(index));
        }
        Intrinsics.checkNotNull(locale);
        // AppCompat stores the locales and applies them to the running activities, through the
        // platform locale manager on the newer API.
        AppCompatDelegate.setApplicationLocales(locale);
    }
}
