package app.compat;

import app.delegate.LocaleDelegate;
import app.delegate.LocaleLists;
import app.delegate.LocaleManagerCalls;
import app.os.LocaleSet;
import app.os.VersionCheck;
import app.tasks2.SerialExecutor;
import app.util.collections.NullChecks;
import app.util.lists.ListUtils;

import com.map.timestampcamera.ApplicationClass;
import com.map.timestampcamera.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class LocaleSelector {
    public static void selectLocale(int index) {
        LocaleSet locale;
        // Index 0 clears the app-specific locale.
        if (index == 0) {
            locale = LocaleSet.EMPTY;
        } else {
            ApplicationClass instance = ApplicationClass.instance;
            String[] stringArray = AppContext.get().getResources().getStringArray(R.array.language_code);
            List asList = ListUtils.listOf(Arrays.copyOf(stringArray, stringArray.length));
            // The index selects a tag from R.array.language_code. An index outside the array
            // throws IndexOutOfBoundsException.
            locale = LocaleSet.fromTags((String) new ArrayList<>(asList).get(index));
        }
        NullChecks.checkNotNull(locale);
        SerialExecutor serialExecutor = LocaleDelegate.executor;
        // On the newer API the locales go to the platform locale manager, and nothing happens if
        // none is available. Either way currentLocales is not updated.
        if (VersionCheck.isNewApi()) {
            Object localeManager = LocaleDelegate.localeManager();
            if (localeManager != null) {
                LocaleManagerCalls.setApplicationLocales(localeManager, LocaleLists.forLanguageTags(locale.delegate.toTags()));
                return;
            }
            return;
        }
        // Stores and applies the locales under the lock, and only when they differ from the
        // current ones.
        if (!locale.equals(LocaleDelegate.currentLocales)) {
            synchronized (LocaleDelegate.lock) {
                LocaleDelegate.currentLocales = locale;
                LocaleDelegate.applyToAll();
            }
        }
    }
}
