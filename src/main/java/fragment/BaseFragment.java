package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import activity.BaseActivity;

/**
 * The base of the gallery's pager fragments: an androidx Fragment under the names they call, with a
 * two-argument onCreateView.
 */
public abstract class BaseFragment extends Fragment {
    /** The fragment's own lifecycle (Fragment.getLifecycle()). */
    public final Lifecycle lifecycleRegistry = getLifecycle();

    /**
     * Subclasses override this form. Returning null, the default, leaves the fragment without a
     * view.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is not passed on to the two-argument form.
        return onCreateView(inflater, container);
    }

    /** registerForActivityResult, with the callback first. */
    public final ActivityLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        // Must be called before the fragment reaches STARTED, e.g. in onCreate or a field
        // initializer; later calls throw.
        return new ActivityLauncher(registerForActivityResult(contract, callback));
    }

    public final BaseActivity requireHostActivity() {
        // Throws when the fragment is not attached, and ClassCastException when the host is not a
        // BaseActivity.
        return (BaseActivity) requireActivity();
    }

    public final BaseActivity getHostActivity() {
        // Null when detached. The cast still throws for a host that is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    public final Context getHostContext() {
        // Throws when detached, like requireHostContext; it never returns null.
        return requireContext();
    }

    public final Context requireHostContext() {
        return requireContext();
    }

    public final String getStringRes(int id) {
        return getString(id);
    }

    /** Whether the fragment's view still stands (it is added and has a view). */
    public final boolean isViewAlive() {
        return isAdded() && getView() != null;
    }

    /** Starts the postponed enter transition the fragment waits with (its page is shown). */
    public final void startPostponedTransition() {
        startPostponedEnterTransition();
    }
}
