/*
 * Linearly searches the CodedValue constants and returns the first one whose code matches. It
 * returns null when no constant matches.
 */
package app.compat;

import app.codes.CodedValue;

public abstract class ValueLookup {
    public static CodedValue fromCode(int code) {
        for (CodedValue value : CodedValue.values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
