package a3;

import android.view.View;
import android.view.ViewGroup;

/** View binding's child lookup (ViewBindings.findChildViewById, whose library the build lacks): the view of the id among the root's children. */
public final class w4_2 {
    public static View a(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        // Only the children's subtrees are searched, never the root itself; the first child
        // holding the id wins, else null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
