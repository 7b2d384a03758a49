package app.stamps;

/**
 * Settings of the slider dialog. Null icons mean none is shown.
 */
public final class SliderSettings {
    public String message;
    public Integer startIcon;
    public Integer endIcon;
    /**
     * The value is clamped into [min, max] when applied, and the slider has max - min steps.
     */
    public int min;
    public int max;
    public int value;
    public kotlin.jvm.functions.Function1 onChange;
}
