package app.compat;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Simple formatter that only understands the {@code %s} placeholder.
 */
public abstract class LenientFormatter {

    /**
     * Returns the string created by substituting {@code args} into {@code template}. If {@code
     * template} has fewer placeholders than {@code args}, the remaining arguments are appended
     * in square brackets. Arguments that are null become "null"; an argument whose
     * {@code toString()} throws is replaced by a description of the failure.
     *
     * @param template A non-null string containing 0 or more %s placeholders.
     * @param args     The arguments to be substituted into the message template. Arguments are
     *                 converted to strings using {@link String#valueOf(Object)}. Arguments can be null.
     */
    public static String lenientFormat(String template, Object... args) {
        // Converts the args array in place, so a caller-supplied array ends up holding strings.
        int i = 0;
        while (i < args.length) {
            args[i] = lenientToString(args[i]);
            i++;
        }

        // Reserves about 16 characters per argument on top of the template length.
        StringBuilder builder =
                new StringBuilder(template.length() + (16 * args.length));
        int templateStart = 0;
        i = 0;
        while (i < args.length) {
            // Only a literal "%s" counts. Other % sequences are copied unchanged, and extra
            // placeholders stay as-is: ("%s and %s", 1) gives "1 and %s".
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            // Example: ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Returns the string representation of {@code o}, or, if its {@code toString()} throws,
     * logs a warning and returns a description naming the object and the exception.
     */
    private static String lenientToString(Object o) {
        try {
            // A null argument becomes "null". Only Exception is caught, so an Error from
            // toString() propagates.
            return String.valueOf(o);
        } catch (Exception e) {
            // Same form as the default Object.toString()
            String objectToString = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e);
            // Produces the form "<Foo@1a2b threw java.lang.IllegalStateException>".
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }
}
