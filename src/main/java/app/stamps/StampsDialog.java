/*
 * Shows the stamp groups so they can be reordered and their spacing edited. onCreate inflates and
 * binds the layout, launches SetupStampsRecycler in the lifecycle scope of a lazily made owner,
 * and wires the cancel and confirm buttons to DialogButtonListener. Cancel, with mode 0, only
 * dismisses. Confirm, with mode 1, launches DismissStampsJob in the application scope. onStart and
 * onStop drive that owner's LifecycleRegistry to STARTED and STOPPED, and preferences gives the
 * StampPreferences object from stampsLazy.
 */
package app.stamps;

import app.compat.ViewBinder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.measurement.DialogMessageBinding;
import app.settings.LifecycleRegistryOwner;
import app.callbacks.TaskFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.recyclerview.widget.ItemTouchHelper;
import app.settings.StampPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class StampsDialog extends Dialog {
    public ItemTouchHelper itemTouchHelper;
    /**
     * Null until onCreate has found every required view. Reading it earlier hits the lateinit
     * check and throws.
     */
    public DialogMessageBinding binding;
    public StampsAdapter stampsAdapter;
    /**
     * Created on first use by TaskFactory(4). preferences casts its value to StampPreferences.
     */
    public final Lazy stampsLazy;
    /** stampsLazy's StampPreferences, as SpacingCalculator and DismissStampsJob read it. */
    public final kotlin.Lazy<StampPreferences> preferences;
    /**
     * A LifecycleRegistryOwner made on first use by TaskFactory(5). Its lifecycle scope runs
     * SetupStampsRecycler, and onStart and onStop drive its registry.
     */
    public final Lazy viewModelLazy;

    public StampsDialog(Context context) {
        // Uses the same dialog theme resource as LocationEditDialog.
        super(context, 2131951916);
        this.stampsLazy = LazyKt.lazy(new TaskFactory(4));
        // Reads through stampsLazy, so both lazies give the same object. Kotlin's default lazy is
        // synchronized and builds that object at most once.
        this.preferences = kotlin.LazyKt.lazy(() -> (StampPreferences) this.stampsLazy.getValue());
        this.viewModelLazy = LazyKt.lazy(new TaskFactory(5));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE. Android requires it to be requested before
        // setContentView, which is why it comes first here.
        requestWindowFeature(1);
        // Inflated with no parent. setContentView below attaches the ConstraintLayout root to the
        // window.
        View inflate = getLayoutInflater().inflate(2131493013, null, false);
        int i2 = 2131296852;
        RecyclerView recyclerView = (RecyclerView) ViewBinder.findRequiredView(inflate, 2131296852);
        if (recyclerView != null) {
            i2 = 2131297014;
            TextView textView = (TextView) ViewBinder.findRequiredView(inflate, 2131297014);
            if (textView != null) {
                i2 = 2131297039;
                // This TextView, like the one checked at the next step, is only tested for
                // presence and is not kept in the binding.
                if (((TextView) ViewBinder.findRequiredView(inflate, 2131297039)) != null) {
                    i2 = 2131297052;
                    TextView textView2 = (TextView) ViewBinder.findRequiredView(inflate, 2131297052);
                    if (textView2 != null) {
                        i2 = 2131297083;
                        if (((TextView) ViewBinder.findRequiredView(inflate, 2131297083)) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            // binding is set only after every lookup succeeded, and before
                            // setContentView, so the null checks below always pass on this path.
                            this.binding = new DialogMessageBinding(constraintLayout, recyclerView, textView, textView2, 8);
                            setContentView(constraintLayout);
                            // Dispatchers.Main posts the coroutine instead of running it inline,
                            // so SetupStampsRecycler starts after onCreate has returned, with both
                            // button listeners already set.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleRegistryOwner) this.viewModelLazy.getValue()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SetupStampsRecycler(this, null));
                            DialogMessageBinding dialogMessageBinding = this.binding;
                            if (dialogMessageBinding == null) {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            ((TextView) dialogMessageBinding.cancelButton).setOnClickListener(new DialogButtonListener(this, 0));
                            DialogMessageBinding dialogMessageBinding2 = this.binding;
                            if (dialogMessageBinding2 != null) {
                                ((TextView) dialogMessageBinding2.confirmButton).setOnClickListener(new DialogButtonListener(this, 1));
                                return;
                            } else {
                                Intrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i2 names the first missing view in the
        // message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        // Moves the owner's registry to STARTED every time the dialog starts.
        super.onStart();
        ((LifecycleRegistry) ((LifecycleRegistryOwner) this.viewModelLazy.getValue()).registryLazy.getValue()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public final void onStop() {
        // Moves the owner's registry to STOPPED when the dialog stops. The owner itself is kept
        // for the next start.
        super.onStop();
        ((LifecycleRegistry) ((LifecycleRegistryOwner) this.viewModelLazy.getValue()).registryLazy.getValue()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
