package listener;

import app.gallery.ImagePagerFragment;
import app.gallery.ResetEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 9: a tap on a pager photo, which the gallery answers by showing or hiding its toolbar. */
public final class ItemCallback implements Function0<Unit> {
    public final int kind;
    public final ImagePagerFragment fragment;

    public ItemCallback(int kind, ImagePagerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // The tap goes out as an event on the view model, so every collector of the gallery's
        // events sees it.
        fragment.getViewModel().sendEvent(ResetEvent.cleared);
        return Unit.INSTANCE;
    }
}
