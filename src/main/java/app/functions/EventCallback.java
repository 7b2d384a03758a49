package app.functions;

/** A one-argument handler (Kotlin's Function1) as the gallery's event handlers implement it. */
public interface EventCallback {
    /**
     * The argument and the result are untyped, so each side casts to what it expects.
     */
    Object handleEvent(Object value);
}
