package click;

import android.view.View;

import app.gallery.ImageDetailFragment;

/** Kind 9: a tap on a pager page's photo runs the page's onImageTap (the toolbar shows or hides). */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final ImageDetailFragment fragment;

    public ClickAction(int kind, ImageDetailFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // onImageTap may be unset, and a tap then does nothing instead of failing.
        if (fragment.onImageTap != null) {
            fragment.onImageTap.invoke();
        }
    }
}
