package n6;

/** A one-argument function (Kotlin's Function1), under the decompiled name: h is its invoke. */
public interface l_2 {
    Object h(Object obj);
}
