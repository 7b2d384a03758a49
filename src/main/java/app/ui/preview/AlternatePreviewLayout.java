/*
 * Declares a final subclass of C_2 adding no members, so it behaves as its parent.
 */
package app.ui.preview;

import U.C_2;

public final class AlternatePreviewLayout extends C_2 {
}
