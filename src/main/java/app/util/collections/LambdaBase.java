package app.util.collections;

/** Kotlin's lambda base class (kotlin.jvm.internal.Lambda), with its arity. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    /**
     * arity is the number of parameters invoke takes.
     */
    public LambdaBase(int arity) {
        super(arity);
    }
}
