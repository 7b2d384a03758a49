/*
 * Turns a rollout JSON object into a VariantAssignment, and keeps a serializer with
 * PrefKeys.INSTANCE registered for this class and for VariantAssignment.
 */
package app.rollout;

import org.json.JSONException;
import org.json.JSONObject;

import app.serialization.Serializer;
import app.serialization.config.SerializerBuilder;

public abstract class RolloutParser {
    public static final Serializer serializer;

    static {
        SerializerBuilder builder = new SerializerBuilder();
        Class<RolloutParser> type = RolloutParser.class;
        PrefKeys converter = PrefKeys.INSTANCE;

        builder.register(type, converter);
        builder.register(VariantAssignment.class, converter);
        serializer = new Serializer(8, builder);
    }

    public static VariantAssignment parseRollout(String jsonText) throws JSONException {
        JSONObject json = new JSONObject(jsonText);
        // Each of the five keys is required: a missing key makes getString or getLong throw
        // JSONException.
        String rolloutId = json.getString("rolloutId");
        String parameterKey = json.getString("parameterKey");
        String parameterValue = json.getString("parameterValue");
        String variantId = json.getString("variantId");
        long templateVersion = json.getLong("templateVersion");
        // Values longer than 256 characters are cut to their first 256, so a 300-character value
        // keeps indices 0 to 255.
        String value = parameterValue.length() > 256 ? parameterValue.substring(0, 256) : parameterValue;

        return new VariantAssignment(rolloutId, parameterKey, value, variantId, templateVersion);
    }
}
