package app.stamps;

/**
 * Settings for a text stamp. Null colours mean none was chosen.
 */
public final class StampSettings {
    public String text;
    public Integer textColor;
    public Integer backgroundColor;
    public int marginX;
    public int marginY;
    public int rotation;
    public kotlin.jvm.functions.Function1 onChange;
}
