/*
 * Runs a screen of camera-related options. It inflates a scrolling layout, checks that every
 * required child view is present and wires those views to a PictureSizeViewModel held per
 * fragment. Values flow from the view model's live data into the views through observers added in
 * onViewCreated. Clicks, the seek bar and activity results feed changes back through callback
 * objects that receive this fragment. An ad manager made with each new view follows the fragment's
 * resume, pause, stop and destroy-view callbacks. A camera view is built and opened only when the
 * permission helper in startCamera returns true, and it is closed again when the view is
 * destroyed.
 */
package app.camera;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.ViewModelKt;

import app.ads.AdManager;
import app.camera.work.PictureSizeViewModel;
import app.camera.work.VoiceWordTask;
import app.collect.PermissionResultHandler;
import app.settings.DialogShower;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.CameraBinding;
import kotlinx.coroutines.Dispatchers;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import app.listeners.SeekBarListener;
import androidx.activity.result.contract.ActivityResultContracts;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The view model and both launchers are fixed in the constructor. The binding, ad manager, dialog
 * and camera view are set later in the lifecycle and may be null before then.
 */
public final class CameraFragment extends Fragment {
    /**
     * Set in onCreateView once all required views are found. Every read below checks it for null
     * and throws Kotlin's uninitialised-property exception, so using it before the view exists
     * fails with that exception rather than a plain NullPointerException.
     */
    public CameraBinding binding;
    /**
     * Stays null until startCamera gets past its checks. Each such call replaces it with a new
     * instance, and onDestroyView acts on whichever instance it holds last.
     */
    public CameraView cameraView;
    /**
     * Created in onCreateView with the hosting activity, so it is null in any callback that runs
     * before the first view is made. The resume, pause, stop, destroy-view and attach calls all
     * guard for that.
     */
    public AdManager adManager;
    /**
     * Lazy holder for the PictureSizeViewModel; read it only through getViewModel, which casts the
     * value.
     */
    public final Lazy viewModel;
    /**
     * Holds the dialog shown when a permission is reported as permanently denied. startCamera does
     * nothing while this dialog is showing.
     */
    public Dialog dialog;
    /**
     * Activity-result launchers must be registered before the fragment reaches the created state,
     * which is why both are made in the constructor. This one uses a document-tree picker contract
     * and hands results to ResultCallback with index 0.
     */
    public final ActivityResultLauncher speechResultLauncher;
    /**
     * Also a document-tree picker launcher; its results go to ResultCallback with index 1.
     */
    public final ActivityResultLauncher permissionResultLauncher;

    /**
     * Builds only the final members. No view, context or activity is touched here, because none is
     * available while the fragment is being constructed.
     */
    public CameraFragment() {
        // View model whose owner is resolved lazily from this fragment.
        // The owner is wrapped in a lazy value, so nothing touches this fragment's owner until the
        // view model is first read through getViewModel().
        KClass<PictureSizeViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(PictureSizeViewModel.class);
        // The three method references supply this fragment's own view model store, default
        // creation extras and default factory. The view model therefore lives as long as this
        // fragment instance, and it survives a destroyed and recreated view.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, viewModelClass, this::getViewModelStore, this::getDefaultViewModelCreationExtras, this::getDefaultViewModelProviderFactory);
        // Each launcher gets its own contract instance.
        ActivityResultContracts.OpenDocumentTree picker = new ActivityResultContracts.OpenDocumentTree();
        this.speechResultLauncher = registerForActivityResult(picker, new ResultCallback(this, 0));
        ActivityResultContracts.OpenDocumentTree picker2 = new ActivityResultContracts.OpenDocumentTree();
        this.permissionResultLauncher = registerForActivityResult(picker2, new ResultCallback(this, 1));
    }

    /**
     * Handles results for request code 7. Only RESULT_OK (-1) is acted on, and the first string of
     * the RecognizerIntent results list is taken as the spoken text. Null data, a missing or empty
     * list, or an empty first string all end without any change.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String text;
        ArrayList<String> stringArrayListExtra;
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any non-OK result code, such as RESULT_CANCELED (0), fall
        // through after the super call.
        if (requestCode == 7 && resultCode == -1) {
            if (data != null) {
                stringArrayListExtra = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            } else {
                stringArrayListExtra = null;
            }
            // Example: results ["hello", "hallo"] give text "hello"; an empty list gives null,
            // which the next check filters out.
            if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
                text = stringArrayListExtra.get(0);
            } else {
                text = null;
            }
            // An empty first result, for example [""], gets past the list check but is stopped
            // here, so no task starts and voiceWordState is left unchanged.
            if (text != null && text.length() != 0) {
                PictureSizeViewModel viewModel = getViewModel();
                // Only read so that the scheduler holder is initialised.
                // The task starts on the main dispatcher in the view model's scope. It is
                // therefore cancelled with the view model, not with this view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new VoiceWordTask(viewModel, text).run(continuation));
                // setValue must be called on the main thread, which holds here. The observer added
                // with UpdateLambda index 0 in onViewCreated receives the text at once if the view
                // is active, otherwise when it becomes active.
                viewModel.voiceWordState.setValue(text);
            }
        }
    }

    /**
     * Inflates the layout without attaching it to the container, because the fragment manager
     * attaches the returned root. It then looks up each required child in a fixed order. The first
     * lookup that returns null stops the chain, and the thrown exception names that view. When
     * every lookup succeeds, the binding and a new AdManager are created and the root is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewInflate = inflater.inflate(2131492929, container, false);
        // i is set to each ID just before its lookup. When a check fails, control drops past every
        // closing brace with i still naming the view that was not found. Example: if the second
        // lookup returns null, i holds 2131296404 and the exception reports that resource's name.
        int i = 2131296403;
        // Some lookups, such as these guidelines, are only checked for presence; their results are
        // not passed to the binding.
        if (((Guideline) ViewBinder.findChildViewById(viewInflate, 2131296403)) != null) {
        i = 2131296404;
        if (((Guideline) ViewBinder.findChildViewById(viewInflate, 2131296404)) != null) {
        i = 2131296408;
        // Lookups with a cast throw ClassCastException, not this method's NullPointerException,
        // when a view with the ID exists but has another type.
        SwitchCompat switchCompat = (SwitchCompat) ViewBinder.findChildViewById(viewInflate, 2131296408);
        if (switchCompat != null) {
        i = 2131296410;
        SwitchCompat switchCompat2 = (SwitchCompat) ViewBinder.findChildViewById(viewInflate, 2131296410);
        if (switchCompat2 != null) {
        i = 2131296416;
        SwitchCompat switchCompat3 = (SwitchCompat) ViewBinder.findChildViewById(viewInflate, 2131296416);
        if (switchCompat3 != null) {
        i = 2131296417;
        SwitchCompat switchCompat4 = (SwitchCompat) ViewBinder.findChildViewById(viewInflate, 2131296417);
        if (switchCompat4 != null) {
        i = 2131296419;
        SwitchCompat switchCompat5 = (SwitchCompat) ViewBinder.findChildViewById(viewInflate, 2131296419);
        if (switchCompat5 != null) {
        i = 2131296420;
        SwitchCompat switchCompat6 = (SwitchCompat) ViewBinder.findChildViewById(viewInflate, 2131296420);
        if (switchCompat6 != null) {
        i = 2131296421;
        SwitchCompat switchCompat7 = (SwitchCompat) ViewBinder.findChildViewById(viewInflate, 2131296421);
        if (switchCompat7 != null) {
        i = 2131296422;
        SwitchCompat switchCompat8 = (SwitchCompat) ViewBinder.findChildViewById(viewInflate, 2131296422);
        if (switchCompat8 != null) {
        i = 2131296425;
        SwitchCompat switchCompat9 = (SwitchCompat) ViewBinder.findChildViewById(viewInflate, 2131296425);
        if (switchCompat9 != null) {
        i = 2131296443;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildViewById(viewInflate, 2131296443);
        if (constraintLayout != null) {
        i = 2131296444;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBinder.findChildViewById(viewInflate, 2131296444);
        if (constraintLayout2 != null) {
        i = 2131296446;
        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBinder.findChildViewById(viewInflate, 2131296446);
        if (constraintLayout3 != null) {
        i = 2131296552;
        FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildViewById(viewInflate, 2131296552);
        if (frameLayout != null) {
        i = 2131296576;
        Group group = (Group) ViewBinder.findChildViewById(viewInflate, 2131296576);
        if (group != null) {
        i = 2131296578;
        Group group2 = (Group) ViewBinder.findChildViewById(viewInflate, 2131296578);
        if (group2 != null) {
        i = 2131296585;
        Group group3 = (Group) ViewBinder.findChildViewById(viewInflate, 2131296585);
        if (group3 != null) {
        i = 2131296623;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(viewInflate, 2131296623);
        if (imageView != null) {
        i = 2131296637;
        // Only checked for presence, like the guidelines; this image view is not kept.
        if (((ImageView) ViewBinder.findChildViewById(viewInflate, 2131296637)) != null) {
        i = 2131296638;
        ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(viewInflate, 2131296638);
        if (imageView2 != null) {
        i = 2131296640;
        if (((ImageView) ViewBinder.findChildViewById(viewInflate, 2131296640)) != null) {
        i = 2131296656;
        ImageView imageView3 = (ImageView) ViewBinder.findChildViewById(viewInflate, 2131296656);
        if (imageView3 != null) {
        i = 2131296658;
        if (((ImageView) ViewBinder.findChildViewById(viewInflate, 2131296658)) != null) {
        i = 2131296675;
        // These lookups have no cast, so any view type with the ID is accepted.
        View viewA = ViewBinder.findChildViewById(viewInflate, 2131296675);
        if (viewA != null) {
        i = 2131296677;
        View viewA2 = ViewBinder.findChildViewById(viewInflate, 2131296677);
        if (viewA2 != null) {
        i = 2131296679;
        View viewA3 = ViewBinder.findChildViewById(viewInflate, 2131296679);
        if (viewA3 != null) {
        i = 2131296680;
        View viewA4 = ViewBinder.findChildViewById(viewInflate, 2131296680);
        if (viewA4 != null) {
        i = 2131296681;
        View viewA5 = ViewBinder.findChildViewById(viewInflate, 2131296681);
        if (viewA5 != null) {
        i = 2131296682;
        View viewA6 = ViewBinder.findChildViewById(viewInflate, 2131296682);
        if (viewA6 != null) {
        i = 2131296683;
        View viewA7 = ViewBinder.findChildViewById(viewInflate, 2131296683);
        if (viewA7 != null) {
        i = 2131296684;
        View viewA8 = ViewBinder.findChildViewById(viewInflate, 2131296684);
        if (viewA8 != null) {
        i = 2131296685;
        View viewA9 = ViewBinder.findChildViewById(viewInflate, 2131296685);
        if (viewA9 != null) {
        i = 2131296790;
        if (((Guideline) ViewBinder.findChildViewById(viewInflate, 2131296790)) != null) {
        i = 2131296791;
        if (((Guideline) ViewBinder.findChildViewById(viewInflate, 2131296791)) != null) {
        i = 2131296877;
        // The seek bar found here gets its SeekBarListener in onViewCreated.
        SeekBar seekBar = (SeekBar) ViewBinder.findChildViewById(viewInflate, 2131296877);
        if (seekBar != null) {
        i = 2131297005;
        TextView textView = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297005);
        if (textView != null) {
        i = 2131297006;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297006)) != null) {
        i = 2131297008;
        TextView textView2 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297008);
        if (textView2 != null) {
        i = 2131297009;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297009)) != null) {
        i = 2131297025;
        TextView textView3 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297025);
        if (textView3 != null) {
        i = 2131297026;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297026)) != null) {
        i = 2131297028;
        TextView textView4 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297028);
        if (textView4 != null) {
        i = 2131297029;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297029)) != null) {
        i = 2131297032;
        TextView textView5 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297032);
        if (textView5 != null) {
        i = 2131297033;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297033)) != null) {
        i = 2131297041;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297041)) != null) {
        i = 2131297043;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297043)) != null) {
        i = 2131297046;
        TextView textView6 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297046);
        if (textView6 != null) {
        i = 2131297050;
        TextView textView7 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297050);
        if (textView7 != null) {
        i = 2131297053;
        TextView textView8 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297053);
        if (textView8 != null) {
        i = 2131297054;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297054)) != null) {
        i = 2131297057;
        TextView textView9 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297057);
        if (textView9 != null) {
        i = 2131297062;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297062)) != null) {
        i = 2131297077;
        TextView textView10 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297077);
        if (textView10 != null) {
        i = 2131297078;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297078)) != null) {
        i = 2131297079;
        TextView textView11 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297079);
        if (textView11 != null) {
        i = 2131297080;
        TextView textView12 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297080);
        if (textView12 != null) {
        i = 2131297081;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297081)) != null) {
        i = 2131297084;
        TextView textView13 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297084);
        if (textView13 != null) {
        i = 2131297085;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297085)) != null) {
        i = 2131297087;
        TextView textView14 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297087);
        if (textView14 != null) {
        i = 2131297088;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297088)) != null) {
        i = 2131297090;
        TextView textView15 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297090);
        if (textView15 != null) {
        i = 2131297091;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297091)) != null) {
        i = 2131297092;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297092)) != null) {
        i = 2131297095;
        TextView textView16 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297095);
        if (textView16 != null) {
        i = 2131297096;
        TextView textView17 = (TextView) ViewBinder.findChildViewById(viewInflate, 2131297096);
        if (textView17 != null) {
        i = 2131297097;
        if (((TextView) ViewBinder.findChildViewById(viewInflate, 2131297097)) != null) {
        i = 2131297107;
        View viewA10 = ViewBinder.findChildViewById(viewInflate, 2131297107);
        if (viewA10 != null) {
        i = 2131297109;
        View viewA11 = ViewBinder.findChildViewById(viewInflate, 2131297109);
        if (viewA11 != null) {
        i = 2131297113;
        View viewA12 = ViewBinder.findChildViewById(viewInflate, 2131297113);
        if (viewA12 != null) {
        i = 2131297121;
        View viewA13 = ViewBinder.findChildViewById(viewInflate, 2131297121);
        if (viewA13 != null) {
        i = 2131297122;
        View viewA14 = ViewBinder.findChildViewById(viewInflate, 2131297122);
        if (viewA14 != null) {
        i = 2131297123;
        View viewA15 = ViewBinder.findChildViewById(viewInflate, 2131297123);
        if (viewA15 != null) {
        i = 2131297127;
        if (((Guideline) ViewBinder.findChildViewById(viewInflate, 2131297127)) != null) {
        i = 2131297128;
        if (((Guideline) ViewBinder.findChildViewById(viewInflate, 2131297128)) != null) {
            // The inflated root is cast to ScrollView, so the layout's root must be a ScrollView
            // or this line throws ClassCastException. All other arguments are the non-null views
            // found above, in the order the binding's constructor lists them.
            this.binding = new CameraBinding((ScrollView) viewInflate, switchCompat, switchCompat2, switchCompat3, switchCompat4, switchCompat5, switchCompat6, switchCompat7, switchCompat8, switchCompat9, constraintLayout, constraintLayout2, constraintLayout3, frameLayout, group, group2, group3, imageView, imageView2, imageView3, viewA, viewA2, viewA3, viewA4, viewA5, viewA6, viewA7, viewA8, viewA9, seekBar, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, viewA10, viewA11, viewA12, viewA13, viewA14, viewA15);
            // Made here rather than in the constructor because requireActivity throws until the
            // fragment is attached, and onCreateView runs only after that. Each new view gets a
            // fresh instance, which replaces the one destroyed in the previous onDestroyView.
            this.adManager = new AdManager(requireActivity());
            CameraBinding cameraBinding = this.binding;
            if (cameraBinding != null) {
                ScrollView root = cameraBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the resource's
        // name for the message, and it throws Resources.NotFoundException instead if no resource
        // has that ID.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases what the view used: the ad manager is destroyed and the camera is closed if it is
     * open. Neither field is cleared. adManager keeps pointing at the destroyed object until the
     * next onCreateView replaces it, and cameraView keeps its instance.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.destroy();
        }
        CameraView cameraView = this.cameraView;
        // The camera is closed only when it is open. If startCamera never ran, or the camera is
        // already closed, nothing happens.
        if (cameraView != null && cameraView.isOpened()) {
            CameraView cameraView2 = this.cameraView;
            if (cameraView2 != null) {
                cameraView2.close();
            }
        }
    }

    /**
     * Passes the resume on to the ad manager. It is null if the fragment resumes before any view
     * was created.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.resume();
        }
    }

    /**
     * Acts only on request code 1003, the code startCamera uses for the camera permission. An
     * empty grantResults, which Android delivers when the request was interrupted, ends the method
     * at once.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 1003) {
            int i = 0;
            // permissions and grantResults are parallel arrays, so i indexes the grant for str,
            // and 0 is PackageManager.PERMISSION_GRANTED. Example: permissions
            // ["android.permission.CAMERA"] with grantResults [0] calls startCamera once;
            // grantResults [-1] skips the call.
            for (String str : permissions) {
                if (Intrinsics.areEqual(str, "android.permission.CAMERA") && grantResults[i] == 0) {
                    startCamera();
                }
                i++;
            }
            // Runs after the loop whatever the loop did, so PermissionResultHandler alone decides
            // whether the settings prompt is shown.
            if (PermissionResultHandler.isPermanentlyDenied(requireActivity(), permissions, grantResults)) {
                // The positive button opens the app's settings page (PermissionResultHandler.openAppSettings).
                Dialog dialog = DialogShower.showConfirmDialog(requireActivity(), 2131886411, null, () -> { PermissionResultHandler.openAppSettings(requireContext()); return kotlin.Unit.INSTANCE; }, 20);
                // The reference is kept so startCamera can see whether the prompt is still on
                // screen. An earlier reference is overwritten without being dismissed here.
                this.dialog = dialog;
            }
        }
    }

    /**
     * Passes the pause on to the ad manager, guarded for null like onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.pause();
        }
    }

    /**
     * Passes the stop on to the ad manager, guarded for null like the other lifecycle callbacks.
     */
    @Override
    public final void onStop() {
        super.onStop();
        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.stop();
        }
    }

    /**
     * Runs after onCreateView, so binding and adManager are normally set. It stops
     * parent-hierarchy animation for the three sections, shows the current language's display name
     * and registers observers on the view model. It then installs the click and seek-bar handlers
     * and attaches the ad container last.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CameraBinding cameraBinding = this.binding;
        if (cameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getLayoutTransition returns null when a layout has no transition, so each section is
        // guarded. With setAnimateParentHierarchy(false), a change inside a section animates only
        // within that section, not in the scroll view and other layouts above it.
        LayoutTransition layoutTransition = cameraBinding.secondSection.getLayoutTransition();
        if (layoutTransition != null) {
            layoutTransition.setAnimateParentHierarchy(false);
        }
        CameraBinding cameraBinding3 = this.binding;
        if (cameraBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LayoutTransition layoutTransition2 = cameraBinding3.thirdSection.getLayoutTransition();
        if (layoutTransition2 != null) {
            layoutTransition2.setAnimateParentHierarchy(false);
        }
        CameraBinding cameraBinding4 = this.binding;
        if (cameraBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LayoutTransition layoutTransition3 = cameraBinding4.firstSection.getLayoutTransition();
        if (layoutTransition3 != null) {
            layoutTransition3.setAnimateParentHierarchy(false);
        }
        CameraBinding cameraBinding5 = this.binding;
        if (cameraBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE; the sixth option is always shown on this screen.
        cameraBinding5.sixthOption.setVisibility(0);
        // Two string arrays are used as parallel lists. The first is searched for the app locale's
        // language code, and the same position in the second supplies the displayed text. The
        // second array must have at least as many entries as the first, or get throws
        // IndexOutOfBoundsException.
        String[] stringArray = getResources().getStringArray(2130903052);
        ArrayList arrayList = new ArrayList(ArraysKt.asList(Arrays.copyOf(stringArray, stringArray.length)));
        String[] stringArray2 = getResources().getStringArray(2130903051);
        ArrayList arrayList2 = new ArrayList(ArraysKt.asList(Arrays.copyOf(stringArray2, stringArray2.length)));
        LocaleListCompat applicationLocales = AppCompatDelegate.getApplicationLocales();
        Intrinsics.checkNotNullExpressionValue(applicationLocales, "getApplicationLocales(...)");
        // get(0) returns null when no app-specific locale is set, so indexOf searches for null,
        // gets -1 and falls back to entry 0. An unlisted language takes the same fallback.
        // Example: "fr" at position 2 of the first array shows entry 2 of the second array; "xx"
        // shows entry 0.
        Locale locale = applicationLocales.get(0);
        int iIndexOf = arrayList.indexOf(locale != null ? locale.getLanguage() : null);
        if (iIndexOf == -1) {
            iIndexOf = 0;
        }
        CameraBinding cameraBinding6 = this.binding;
        if (cameraBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding6.languageText.setText((CharSequence) arrayList2.get(iIndexOf));
        // Each observer is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and added again with the next view, instead of piling up on the longer-lived
        // view model. Each UpdateLambda index appears once in these calls.
        getViewModel().selectedPictureSize.observe(getViewLifecycleOwner(), new UpdateLambda(this, 8));
        getViewModel().storagePathWithoutStampState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 2));
        getViewModel().themeState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 4));
        getViewModel().touchCameraState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 5));
        getViewModel().volumeButtonState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 6));
        getViewModel().gridState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 7));
        // These states are registered through PermissionResultHandler.observeOnce instead of
        // observe, still with the view lifecycle owner. ObserverLambda indexes 0 to 8 are each
        // used once.
        PermissionResultHandler.observeOnce(getViewModel().cameraSoundState, getViewLifecycleOwner(), new ObserverLambda(this, 2));
        PermissionResultHandler.observeOnce(getViewModel().snapShotState, getViewLifecycleOwner(), new ObserverLambda(this, 3));
        PermissionResultHandler.observeOnce(getViewModel().reviewPhotoState, getViewLifecycleOwner(), new ObserverLambda(this, 4));
        PermissionResultHandler.observeOnce(getViewModel().hideStampsState, getViewLifecycleOwner(), new ObserverLambda(this, 5));
        getViewModel().scannedFormatState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 9));
        getViewModel().imageQualityState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 10));
        PermissionResultHandler.observeOnce(getViewModel().recordAudioState, getViewLifecycleOwner(), new ObserverLambda(this, 6));
        PermissionResultHandler.observeOnce(getViewModel().frontMirrorState, getViewLifecycleOwner(), new ObserverLambda(this, 7));
        getViewModel().selectedPhotoSize.observe(getViewLifecycleOwner(), new UpdateLambda(this, 12));
        getViewModel().selectedVideoSize.observe(getViewLifecycleOwner(), new UpdateLambda(this, 13));
        getViewModel().ratioState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 14));
        PermissionResultHandler.observeOnce(getViewModel().saveWithoutStampState, getViewLifecycleOwner(), new ObserverLambda(this, 8));
        // This is the same voiceWordState that onActivityResult sets from speech results.
        getViewModel().voiceWordState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 0));
        getViewModel().fallbackPictureSize.observe(getViewLifecycleOwner(), new UpdateLambda(this, 1));
        getViewModel().storagePathState.observe(getViewLifecycleOwner(), new UpdateLambda(this, 3));
        PermissionResultHandler.observeOnce(getViewModel().voiceCommandState, getViewLifecycleOwner(), new ObserverLambda(this, 0));
        PermissionResultHandler.observeOnce(getViewModel().stampScannedImagesState, getViewLifecycleOwner(), new ObserverLambda(this, 1));
        CameraBinding cameraBinding7 = this.binding;
        if (cameraBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each ClickLambda gets this fragment and an index that selects its action. The indexes 0
        // to 25 are each used exactly once across the views below.
        cameraBinding7.sixthOption.setOnClickListener(new ClickLambda(this, 0));
        CameraBinding cameraBinding8 = this.binding;
        if (cameraBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding8.seventhOption.setOnClickListener(new ClickLambda(this, 11));
        CameraBinding cameraBinding9 = this.binding;
        if (cameraBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding9.secondOption.setOnClickListener(new ClickLambda(this, 18));
        CameraBinding cameraBinding10 = this.binding;
        if (cameraBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding10.secondActionText.setOnClickListener(new ClickLambda(this, 19));
        CameraBinding cameraBinding11 = this.binding;
        if (cameraBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding11.thirdOption.setOnClickListener(new ClickLambda(this, 20));
        CameraBinding cameraBinding12 = this.binding;
        if (cameraBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding12.firstOption.setOnClickListener(new ClickLambda(this, 21));
        CameraBinding cameraBinding13 = this.binding;
        if (cameraBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding13.secondSwitch.setOnClickListener(new ClickLambda(this, 22));
        CameraBinding cameraBinding14 = this.binding;
        if (cameraBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding14.eighthSwitch.setOnClickListener(new ClickLambda(this, 23));
        CameraBinding cameraBinding15 = this.binding;
        if (cameraBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding15.sixthSwitch.setOnClickListener(new ClickLambda(this, 24));
        CameraBinding cameraBinding16 = this.binding;
        if (cameraBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding16.fourthSwitch.setOnClickListener(new ClickLambda(this, 25));
        CameraBinding cameraBinding17 = this.binding;
        if (cameraBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding17.ninthOption.setOnClickListener(new ClickLambda(this, 1));
        CameraBinding cameraBinding18 = this.binding;
        if (cameraBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding18.eighthOption.setOnClickListener(new ClickLambda(this, 2));
        CameraBinding cameraBinding19 = this.binding;
        if (cameraBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding19.fifthSwitch.setOnClickListener(new ClickLambda(this, 3));
        CameraBinding cameraBinding20 = this.binding;
        if (cameraBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding20.secondItem.setOnClickListener(new ClickLambda(this, 4));
        CameraBinding cameraBinding21 = this.binding;
        if (cameraBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding21.fifthItem.setOnClickListener(new ClickLambda(this, 5));
        CameraBinding cameraBinding22 = this.binding;
        if (cameraBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding22.thirdItem.setOnClickListener(new ClickLambda(this, 6));
        CameraBinding cameraBinding23 = this.binding;
        if (cameraBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding23.thirdSwitch.setOnClickListener(new ClickLambda(this, 7));
        CameraBinding cameraBinding24 = this.binding;
        if (cameraBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding24.fourthItem.setOnClickListener(new ClickLambda(this, 8));
        CameraBinding cameraBinding25 = this.binding;
        if (cameraBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding25.sixthItem.setOnClickListener(new ClickLambda(this, 9));
        CameraBinding cameraBinding26 = this.binding;
        if (cameraBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding26.firstItem.setOnClickListener(new ClickLambda(this, 10));
        CameraBinding cameraBinding27 = this.binding;
        if (cameraBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The seek bar's listener also receives this fragment, with index 4.
        cameraBinding27.seekBar.setOnSeekBarChangeListener(new SeekBarListener(4, this));
        CameraBinding cameraBinding28 = this.binding;
        if (cameraBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding28.ninthSwitch.setOnClickListener(new ClickLambda(this, 12));
        CameraBinding cameraBinding29 = this.binding;
        if (cameraBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding29.firstSwitch.setOnClickListener(new ClickLambda(this, 13));
        CameraBinding cameraBinding30 = this.binding;
        if (cameraBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding30.seventhSwitch.setOnClickListener(new ClickLambda(this, 14));
        CameraBinding cameraBinding31 = this.binding;
        if (cameraBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding31.firstActionText.setOnClickListener(new ClickLambda(this, 15));
        CameraBinding cameraBinding32 = this.binding;
        if (cameraBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding32.fourthOption.setOnClickListener(new ClickLambda(this, 16));
        CameraBinding cameraBinding33 = this.binding;
        if (cameraBinding33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding33.fifthOption.setOnClickListener(new ClickLambda(this, 17));
        // Attaching comes after all handlers are in place. It is skipped when adManager is null,
        // which does not happen on the normal path from onCreateView.
        AdManager adManager = this.adManager;
        if (adManager != null) {
            CameraBinding cameraBinding34 = this.binding;
            if (cameraBinding34 != null) {
                adManager.attach(cameraBinding34.adContainer);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /** The child-view lookup of view binding, as the binding code above calls it. */
    private static final class ViewBinder {
        /**
         * Returns null when no view in the tree has the ID; the lookup chain in onCreateView turns
         * that null into the missing-view exception.
         */
        static View findChildViewById(View rootView, int id) {
            return rootView.findViewById(id);
        }
    }

    /**
     * The first call creates or fetches the view model from this fragment's store, and later calls
     * return the same instance. The store is read through getViewModelStore, which throws
     * IllegalStateException while the fragment is detached, so the first call must come after
     * attachment.
     */
    public final PictureSizeViewModel getViewModel() {
        return (PictureSizeViewModel) this.viewModel.getValue();
    }

    /**
     * Does nothing while the permission dialog is showing. Otherwise it asks
     * PermissionResultHandler.requestFragmentPermissions for the camera permission with request
     * code 1003, the code onRequestPermissionsResult matches. Only when that call returns true
     * does it build a front-facing camera view in picture mode with audio off, add a
     * PictureListener and open it. onRequestPermissionsResult calls this method again after a
     * grant, and the same checks run that time too.
     */
    public final void startCamera() {
        Dialog dialog = this.dialog;
        if (dialog == null || !dialog.isShowing()) {
            if (PermissionResultHandler.requestFragmentPermissions(this, 2131886122, new String[]{"android.permission.CAMERA"}, 1003)) {
                // The camera view is built in code with its listener lists set up by hand.
                Context context = requireContext();
                CameraView cameraView = new CameraView(context);
                this.cameraView = cameraView;
                // The facing, mode and audio settings are applied before open is called, so the
                // camera starts with them.
                cameraView.setFacing(Facing.FRONT);
                CameraView cameraView2 = this.cameraView;
                Intrinsics.checkNotNull(cameraView2);
                cameraView2.setMode(Mode.PICTURE);
                CameraView cameraView3 = this.cameraView;
                Intrinsics.checkNotNull(cameraView3);
                cameraView3.setAudio(Audio.OFF);
                CameraView cameraView4 = this.cameraView;
                Intrinsics.checkNotNull(cameraView4);
                cameraView4.addCameraListener(new PictureListener(1, this));
                CameraView cameraView5 = this.cameraView;
                Intrinsics.checkNotNull(cameraView5);
                // open is called only after the listener is added, so the listener is in place
                // before the camera starts.
                cameraView5.open();
            }
        }
    }

    /**
     * Shows seventhOption and both hint texts only when seventhSwitch is both visible (0) and
     * checked. Every other case hides all three with GONE (8), so they take no layout space.
     * Example: a visible but unchecked switch hides them, and so does a checked switch that is
     * itself GONE.
     */
    public final void updateControlVisibility() {
        CameraBinding cameraBinding = this.binding;
        if (cameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (cameraBinding.seventhSwitch.getVisibility() == 0) {
            CameraBinding cameraBinding2 = this.binding;
            if (cameraBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (cameraBinding2.seventhSwitch.isChecked()) {
                CameraBinding cameraBinding3 = this.binding;
                if (cameraBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cameraBinding3.seventhOption.setVisibility(0);
                CameraBinding cameraBinding4 = this.binding;
                if (cameraBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cameraBinding4.firstHintText.setVisibility(0);
                CameraBinding cameraBinding5 = this.binding;
                if (cameraBinding5 != null) {
                    cameraBinding5.secondHintText.setVisibility(0);
                    // Returning here skips the hiding block below, which otherwise runs for every
                    // other combination.
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        CameraBinding cameraBinding6 = this.binding;
        if (cameraBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when the switch is hidden or unchecked; all three views are set to GONE together
        // so they always change as one.
        cameraBinding6.seventhOption.setVisibility(8);
        CameraBinding cameraBinding7 = this.binding;
        if (cameraBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        cameraBinding7.firstHintText.setVisibility(8);
        CameraBinding cameraBinding8 = this.binding;
        if (cameraBinding8 != null) {
            cameraBinding8.secondHintText.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
