/*
 * Builds a message by replacing each %s in the template, in order, with the string form of the
 * next argument. It never throws because of an argument's toString.
 */
package app.compat;

import app.shared.Outlines;
import app.support.Helpers;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class LenientFormatter2 {
    public static String lenientFormat(String str, Object... args) {
        String args2;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // The args array is overwritten in place with the computed strings, so the caller's
            // array is changed.
            if (arg == null) {
                args2 = "null";
            } else {
                try {
                    args2 = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the failure is logged as a warning. The argument is
                    // then shown as <ClassName@hexIdentityHash threw ExceptionClass>.
                    String str2 = Outlines.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), e);
                    args2 = Helpers.concat("<", str2, " threw ", e.getClass().getName(), ">");
                }
            }
            args[i] = args2;
        }
        // The capacity guess is 16 characters per argument plus the template length.
        StringBuilder sb = new StringBuilder((args.length * 16) + str.length());
        int i2 = 0;
        int i3 = 0;
        int length;
        while (true) {
            length = args.length;
            if (i2 < length) {
                // The search resumes just past the previous placeholder. Surplus %s markers after
                // the arguments run out stay in the text, so "a %s b %s" with 1 gives "a 1 b %s".
                int indexOf = str.indexOf("%s", i3);
                if (indexOf == -1) {
                    break;
                }
                sb.append(str, i3, indexOf);
                sb.append(args[i2]);
                i2++;
                i3 = indexOf + 2;
            } else {
                break;
            }
        }
        // This appends the template text after the last replaced placeholder.
        sb.append(str, i3, str.length());
        // Arguments without a matching placeholder are appended in brackets.
        if (i2 < length) {
            // Continuing the example, "x %s" with 1, 2, 3 gives "x 1 [2, 3]".
            sb.append(" [");
            sb.append(args[i2]);
            for (int i4 = i2 + 1; i4 < args.length; i4++) {
                sb.append(", ");
                sb.append(args[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
