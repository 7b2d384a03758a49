/*
 * A ConfigBase built from a LoadAction, with one static MeasurementFactory(14) shared by all
 * instances.
 */
package app.emoji;

import app.config.ConfigBase;
import app.measurement.MeasurementFactory;

public final class EmojiSpanFactory extends ConfigBase {
    public static final MeasurementFactory factory = new MeasurementFactory(14);

    public EmojiSpanFactory(LoadAction action) {
        super(action);
    }

}
