package function;

/** Kotlin's Function0, under the name the gallery's producers implement. */
public interface Function0 extends kotlin.jvm.functions.Function0 {
}
