/*
 * Empty subclass binding T4.a_2's type argument to a list of strings.
 */
package app.settings;

import java.util.List;

public final class StringListTypeToken extends T4.a_2<List<? extends String>> {
}
