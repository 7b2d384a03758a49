package app.util.collections;

import kotlin.reflect.KClass;

/** A Kotlin class reference (KClass), as the gallery's pages pass it to their view-model lazies. */
public final class KClassRef {
    public final KClass kClass;

    public KClassRef(KClass kClass) {
        // The KClass is stored as given, with no null check.
        this.kClass = kClass;
    }
}
