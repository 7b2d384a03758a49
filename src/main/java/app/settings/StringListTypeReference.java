/*
 * Names List<? extends String> as a TypeReference type argument.
 */
package app.settings;

import app.json.TypeReference;

import java.util.List;

public final class StringListTypeReference extends TypeReference<List<? extends String>> {
    public StringListTypeReference() {
    }
}
