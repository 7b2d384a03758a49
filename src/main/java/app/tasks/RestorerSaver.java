/*
 * Produces a Bundle from saveState in one of two ways, chosen by which constructor built the
 * object. The registry constructor registers this saver with the registry under a fixed key and
 * saves the collected class names as a string list. The activity constructor returns an empty
 * Bundle once the activity's delegate has been reached.
 */
package app.tasks;

import support.BundleFactory;

import android.os.Bundle;

import utils.ListUtils;

import compat.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import components.StateRegistry;

import checks.NullChecks;

import lang.KeyValue;

/** Kind 0 stores the class names to restore; kind 1 wraps an activity. */
public final class RestorerSaver implements StateSaver {
    public final Object target;
    public final int kind;

    /**
     * The set is assigned to target before this is handed to registerProvider, so the set already
     * exists once the registry holds this provider.
     */
    public RestorerSaver(StateRegistry registry) {
        kind = 0;
        NullChecks.checkParameter(registry, "registry");
        // A LinkedHashSet keeps insertion order and drops repeats, so each class name is saved
        // once, in the order it was first added.
        target = new LinkedHashSet<>();
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    public RestorerSaver(BaseActivity activity) {
        kind = 1;
        target = activity;
    }

    @Override
    public Bundle saveState() {
        // Any kind other than 0 takes the activity branch.
        switch (kind) {
            case 0: {
                Bundle bundle = BundleFactory.createBundle(new KeyValue[0]);
                // putStringArrayList accepts only an ArrayList, so the converted list is reused
                // when it already is one and copied otherwise.
                List l = ListUtils.toList((LinkedHashSet) target);
                bundle.putStringArrayList(
                        "classes_to_restore",
                        l instanceof ArrayList ? (ArrayList) l : new ArrayList(l));
                return bundle;
            }
            default: {
                // The getClass call on the delegate throws a NullPointerException when the
                // delegate is null, before the empty Bundle is returned.
                Bundle bundle = new Bundle();
                ((BaseActivity) target).getDelegate().getClass();
                return bundle;
            }
        }
    }
}
