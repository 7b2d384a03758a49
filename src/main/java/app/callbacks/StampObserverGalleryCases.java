package app.callbacks;

import app.camera.work.StampViewModel;
import app.fragments.DrawStampsCoroutine;
import app.fragments.StampFragment;
import com.map.timestampcamera.pojo.Dimension;

import java.util.List;

/**
 * StampObserver's gallery kind (the default: ImageDetailFragment's stamp list, drawn by
 * DrawStampsCoroutine), moved here unchanged while the image detail page is out of the build; it
 * goes back into StampObserver.onChanged's switch when that page comes in. Out of the build.
 */
abstract class StampObserverGalleryCases {
    static void onChanged(Object obj, Object target, int kind) {
        switch (kind) {
            default:
                List list2 = (List) obj;
                o6.i_2.e(list2, "stampList");
                StampFragment stampFragment = (StampFragment) this.target;
                // Updates that arrive after the fragment view is gone, or before the dimension is
                // known, are ignored.
                if (stampFragment.binding == null) {
                    return;
                }
                Dimension dimension2 = ((StampViewModel) stampFragment.viewModelLazy.getValue()).dimension;
                if (dimension2 == null) {
                    return;
                }
                x6.w_2.n(androidx.lifecycle.U_2.e(stampFragment), null, 0, new DrawStampsCoroutine(stampFragment, list2, dimension2, null), 3);
                return;
        }
    }
}
