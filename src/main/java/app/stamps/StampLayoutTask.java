/*
 * Runnable that applies a string to a DrawStampLayout: mode 0 calls drawText, and any other mode
 * calls updateText.
 */
package app.stamps;

import com.map.timestampcamera.customview.DrawStampLayout;

public final class StampLayoutTask implements Runnable {
    public final int mode;
    public final DrawStampLayout layout;
    public final String text;

    public StampLayoutTask(DrawStampLayout layout, String text, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DrawStampLayout.drawText(this.layout, this.text);
                return;
            // Any nonzero mode, negative ones included, takes this path.
            default:
                DrawStampLayout.updateText(this.layout, this.text);
                return;
        }
    }
}
