package common;

import com.map.timestampcamera.pojo.Image;

import java.util.Comparator;

/** Kind 12: the pager's order of the selected photos, newest first as in the grid. */
public final class ImageComparator implements Comparator<Image> {
    public final int kind;

    public ImageComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Image a, Image b) {
        // Putting b first gives newest first. Long.compare also avoids the overflow of subtracting
        // dates.
        return Long.compare(b.getDate(), a.getDate());
    }
}
