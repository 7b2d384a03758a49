package app.camera;

import app.compat.LocaleSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The language list of SettingsClickListener 10: the picked position selects the app's locale. */
public final class LanguageCallback implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object index, Object language) {
        // Only the position is used and the language argument is ignored. An index that is not an
        // Integer throws ClassCastException.
        LocaleSelector.selectLocale((Integer) index);
        return Unit.INSTANCE;
    }
}
