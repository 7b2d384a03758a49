/*
 * Routes a camera callback to the main activity's handling, with taskType choosing the kind: 10
 * for a camera error, 11 for opened camera options, 12 for a taken picture, 13 for a finished
 * video and 14 for a focus point. target carries the camera-side value and argument a
 * ListenerEntry whose kind picks the handler. Only kind 0, whose listener must be a MainActivity,
 * does anything. Picture saving and video cleanup are handed to coroutines and the options step is
 * posted to the camera view, so run can return before that work ends.
 */
package app.tasks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.pojo.ActionCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.bumptech.glide.request.RequestOptions;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.callbacks.CompassStampLoaderKt;
import app.callbacks.MainActionListener;
import app.callbacks.VideoFileCleanerKt;
import callbacks.ListenerEntry;
import deferred.DeferredTask;
import app.binding.MainBinding;

import app.collect.PermissionResultHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.camera.work.SaveBitmapTask;
import app.camera.work.StampViewModel;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one of several tasks; taskType selects the task, target and argument are its inputs.
 */
public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 10 to 14 makes run do nothing.
     */
    public final int taskType;
    /**
     * The callback payload, cast per branch to CameraException, CameraOptions, PictureResult,
     * VideoResult or PointF.
     */
    public final Object target;
    /**
     * Cast to ListenerEntry in branches 10 to 14, so another type fails there with
     * ClassCastException, and null fails when its kind is read.
     */
    public final Object argument;

    public BackgroundTaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes the two inputs in the opposite order: the first parameter is stored as argument and
     * the second as target; the boolean is not stored.
     */
    public BackgroundTaskRunnable(Object target, Object argument, int taskType, boolean reverseOrder) {
        this.taskType = taskType;
        this.argument = target;
        this.target = argument;
    }


    @Override
    public final void run() {
        switch (taskType) {
            case 10:
                // Wrapping the single argument in a one-element list makes the loop body run
                // exactly once.
                Iterator listenerIterator = Collections.singletonList(this.argument).iterator();


                while (listenerIterator.hasNext()) {
                    ListenerEntry listenerEntry = (ListenerEntry)listenerIterator.next();
                    switch (listenerEntry.kind) {
                        case 0:
                            CameraException exception = (CameraException) target;
                            Intrinsics.checkNotNullParameter(exception, "exception");
                            // Only reason code 7 is handled; every other reason leaves the
                            // activity untouched.
                            if (exception.getReason() == 7) {
                                MainActivity activity = (MainActivity) listenerEntry.listener;
                                // In video mode the recording is stopped and the tab at index 0 is
                                // selected, with the flag set so selection listeners run.
                                if (activity.getBinding().cameraView.getMode() == Mode.VIDEO) {
                                    activity.getBinding().cameraView.stopVideo();
                                    MainBinding binding = activity.getBinding();
                                    TabLayout.Tab tab = activity.getBinding().modeTabs.getTabAt(0);
                                    binding.modeTabs.selectTab(tab, true);
                                }

                                // The stop-and-listen path below applies only to the Camera1
                                // engine; other engines get just the video handling above.
                                if (activity.getBinding().cameraView.getEngine() == Engine.CAMERA1) {
                                    CameraView cameraView = activity.getBinding().cameraView;
                                    Task stopTask;
                                    // In the layout editor nothing is stopped and no listener is
                                    // attached.
                                    if (cameraView.isInEditMode()) {
                                        stopTask = null;
                                    } else {
                                        // stop(false) returns the task MainActionListener is
                                        // attached to. The served CameraView keeps its engine
                                        // private and its close() (orientation off, stop, preview
                                        // paused) drops that task: the engine's own stop after it
                                        // ends when the close's stop has run.
                                        cameraView.close();
                                        try {
                                            Field engineField = CameraView.class.getDeclaredField("mCameraEngine");
                                            engineField.setAccessible(true);
                                            stopTask = ((CameraEngine) engineField.get(cameraView)).stop(false);
                                        } catch (ReflectiveOperationException e) {
                                            // A missing field or failed access becomes an
                                            // unchecked exception that ends run.
                                            throw new IllegalStateException(e);
                                        }
                                    }

                                    if (stopTask != null) {
                                        stopTask.addOnCompleteListener(new MainActionListener(activity, 3));
                                    }
                                }
                            }

                            break;
                        default:
                            break;
                    }
                }
                break;
            case 11:
                Iterator optionsIterator = Collections.singletonList(this.argument).iterator();
                while (optionsIterator.hasNext()) {
                    ListenerEntry optionsEntry = (ListenerEntry)optionsIterator.next();
                    // The cast happens before the kind check, so a target that is not
                    // CameraOptions fails even for entries of other kinds.
                    CameraOptions options = (CameraOptions) target;
                    switch (optionsEntry.kind){
                        case 0:
                            Intrinsics.checkNotNullParameter(options, "options");
                            MainActivity activity = (MainActivity) optionsEntry.listener;
                            MainBinding binding = activity.getBinding();
                            DeferredTask task = new DeferredTask(activity, options, optionsEntry, 4);
                            // postDelayed runs the DeferredTask on the UI thread 300 ms later,
                            // after run has already returned.
                            binding.cameraView.postDelayed(task, 300L);
                            break;
                        default:
                            // The settings screen's probe listens with its own app.camera.PictureListener.
                            break;
                    }
                }
                break;
            case 12:
                PictureResult result = (PictureResult) this.target;
                Iterator pictureIterator = Collections.singletonList(this.argument).iterator();
                while (pictureIterator.hasNext()) {
                    ListenerEntry entry = (ListenerEntry) pictureIterator.next();
                    switch (entry.kind) {
                        case 0:
                            String[] permissions;
                            // On API 33 and up the two media-read permissions are requested; on
                            // API 32 or lower only write-external-storage is requested.
                            if (Build.VERSION.SDK_INT >= 33) {
                                permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                            } else {
                                permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                            }

                            MainActivity activity = (MainActivity) entry.listener;

                            // Saving goes on only when this returns true; otherwise nothing more
                            // happens in this call and the picture is not saved.
                            if (PermissionResultHandler.requestPermissionsIfNeeded(activity, R.string.permission_need_message, permissions, 1000, null)) {
                                byte[] picture = result.getData();
                                // A result with no bytes produces a toast instead of a save.
                                if (picture == null) {
                                    PermissionResultHandler.showToast(activity, R.string.unable_to_capture_image);
                                }else {
                                    final Bitmap stampBitmap;
                                    try {
                                        // runBlocking holds the calling thread until
                                        // compassStampLoader finishes, because the bitmap has to
                                        // exist before it is captured by the save coroutine below.
                                        stampBitmap = (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, loader) -> CompassStampLoaderKt.compassStampLoader(activity, loader));
                                    } catch (InterruptedException interrupted) {
                                        throw new IllegalStateException(interrupted);
                                    }

                                    StampViewModel stampViewModel = activity.getStampViewModel();
                                    // Both texts are read from the stamp view at this moment, so
                                    // the saved stamp matches what it shows when run executes.
                                    String timeStampText = activity.getBinding().stampView.getTimeStampText();
                                    String locationStampText = activity.getBinding().stampView.getLocationStampText();

                                    ActionCallback saveCallback = new ActionCallback(1, activity, entry);
                                    Intrinsics.checkNotNullParameter(timeStampText, "timeStampText");
                                    Intrinsics.checkNotNullParameter(locationStampText, "locationStampText");

                                    // The save runs in the view model's scope, so it is cancelled
                                    // when the view model is cleared, not when the activity's
                                    // lifecycle ends.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(stampViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> new SaveBitmapTask(stampViewModel, timeStampText, locationStampText, stampBitmap, picture, saveCallback).run(task));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                break;
            case 13:
                VideoResult videoResult = (VideoResult) target;

                List videoListeners = Collections.singletonList(argument);
                Iterator videoIterator = videoListeners.iterator();
                // The only way out of this loop is the return once the iterator is exhausted; the
                // break below leaves just the inner switch.
                while (true) {
                    if (!videoIterator.hasNext()) {
                        return;
                    }

                    ListenerEntry entry = (ListenerEntry) videoIterator.next();
                    switch (entry.kind) {
                        case 0:
                            MainActivity activity = (MainActivity) entry.listener;
                            String messageWaste = activity.getString(R.string.processing_waste_files);
                            Intrinsics.checkNotNullExpressionValue(messageWaste, "getString(...)");
                            // A loader dialog with the waste-files message is shown while the
                            // cleanup is started.
                            Dialog dialogLoader = new Dialog(activity);   // Show a loading dialog
                            dialogLoader.setContentView(R.layout.loader_layout);
                            TextView messageText = (TextView) dialogLoader.findViewById(R.id.message_text);
                            if (messageText != null) {
                                messageText.setText(messageWaste);
                            }

                            Window loaderWindow = dialogLoader.getWindow();
                            if (loaderWindow != null) {
                                // Color 0 is fully transparent, so only the loader layout itself
                                // is visible.
                                loaderWindow.setBackgroundDrawable(new ColorDrawable(0));
                            }

                            // Non-cancelable, so back presses and outside taps do not close it.
                            dialogLoader.setCancelable(false);
                            // Errors from show, such as a window token that is no longer valid,
                            // are swallowed so the cleanup still gets launched.
                            try {
                                if (!dialogLoader.isShowing()) {
                                    dialogLoader.show();
                                }
                            } catch (Exception showException) {}

                            LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(activity);
                            // The cleaner runs on the main dispatcher in the activity's lifecycle
                            // scope, so it is cancelled when the activity is destroyed.
                            BuildersKt.launch(scope2, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, task) -> VideoFileCleanerKt.videoFileCleaner(activity, videoResult, task));

                            com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(activity.getApplicationContext());
                            File videoFile = videoResult.getFile();
                            // This is thrown after the dialog is shown and the cleaner launched,
                            // so neither of those steps is undone.
                            if(videoFile == null) {
                                throw new RuntimeException("File is only available when takeVideo(File) is used.");
                            }
                            // The thumbnail request is made with the application context, so Glide
                            // ties it to the application rather than the activity, and the video
                            // frame is center-cropped into thumbnailView.
                            glide.asDrawable()
                                    .load(videoFile)
                                    .apply(new RequestOptions().centerCrop())
                                    .into(activity.getBinding().thumbnailView);

                            // Dismissal follows directly in the same call, right after the cleaner
                            // is launched and the thumbnail load is started; it does not wait for
                            // them to finish.
                            try {
                                if (dialogLoader.isShowing()) {
                                    dialogLoader.dismiss();
                                }
                            } catch (Exception e_) {}
                            break;
                    }
                }

            case 14:
                List focusListeners = Collections.singletonList(this.argument);
                Iterator focusIterator = focusListeners.iterator();

                // Same one-pass loop as the video branch: it ends by returning once the single
                // entry has been handled.
                while (true) {
                    if (!focusIterator.hasNext()) {
                        return;
                    }
                    ListenerEntry entry = (ListenerEntry) focusIterator.next();
                    switch (entry.kind) {
                        case 0:
                            // The point is only checked for null; every focus event hides the same
                            // three hint views whatever the point is.
                            PointF focusPoint = (PointF) target;
                            Intrinsics.checkNotNullParameter(focusPoint, "point");

                            MainActivity activity = (MainActivity) entry.listener;
                            activity.getBinding().firstHint.setVisibility(View.GONE);
                            activity.getBinding().thirdHint.setVisibility(View.GONE);
                            activity.getBinding().secondHint.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }


            // Unknown task types fall here and run returns without doing anything.
            default:
                break;
        }

    }
}
