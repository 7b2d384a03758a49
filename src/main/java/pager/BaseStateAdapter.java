package pager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** A ViewPager2 adapter of fragment pages (FragmentStateAdapter), made with the host's fragment manager and lifecycle. */
public abstract class BaseStateAdapter extends FragmentStateAdapter {
    public BaseStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** Whether a page of that id is in the list (the pager keeps or drops its fragment by it). */
    public abstract boolean containsItemId(long itemId);

    @Override
    public boolean containsItem(long itemId) {
        return containsItemId(itemId);
    }
}
