package app.settings2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.recycler.ItemTouchCallback;
import app.recycler.ItemViewHolder;
import app.stamps.SwapItemsAction;
import app.view.ViewElevation;
import app.view.ViewTags;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchCallback extends ItemTouchCallback {
    public final SwapItemsAction adapter;

    public SwipeTouchCallback(SwapItemsAction adapter) {
        cachedMaxScrollSpeed = -1;
        this.adapter = adapter;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, ItemViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        // A Float under this tag is an elevation to restore; the tag is cleared either way, so a
        // later clear won't apply it again.
        Object tag = view.getTag(2131296619);
        if (tag instanceof Float) {
            float floatValue = ((Number) tag).floatValue();
            WeakHashMap weakHashMap = ViewTags.tags;
            ViewElevation.set(view, floatValue);
        }
        view.setTag(2131296619, null);
        // Translation and alpha are reset so a recycled holder does not keep the swipe offset or
        // fade.
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
    }
}
