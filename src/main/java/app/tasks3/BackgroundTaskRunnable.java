package app.tasks3;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import com.map.timestampcamera.R;
import com.map.timestampcamera.activities.MainActivity;
import com.map.timestampcamera.pojo.ActionCallback;
import com.otaliastudios.cameraview.PictureResult;

import app.callbacks.CompassStampLoaderKt;
import callbacks.ListenerEntry;

import app.collect.PermissionResultHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.camera.work.SaveBitmapTask;
import app.camera.work.StampViewModel;

import java.util.Collections;
import java.util.Iterator;

/**
 * Runs one of several tasks; taskType selects the task, target and argument are its inputs.
 */
public final class BackgroundTaskRunnable implements Runnable {
    /**
     * Which case runs, and how target and argument are cast, depends only on this value; any value
     * not listed falls to the default branch.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;

    public BackgroundTaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Takes the two objects in the other order: the first parameter is stored as argument and the
     * second as target.
     */
    public BackgroundTaskRunnable(Object target, Object argument, int taskType, boolean reverseOrder) {
        this.taskType = taskType;
        this.argument = target;
        this.target = argument;
    }


    @Override
    public final void run() {
        switch (taskType) {
            case 12:
                PictureResult callback = (PictureResult) this.target;
                Iterator listenerIterator2 = Collections.singletonList(this.argument).iterator();
                while (listenerIterator2.hasNext()) {
                    ListenerEntry entry = (ListenerEntry) listenerIterator2.next();
                    switch (entry.kind) {
                        case 0:
                            String[] permissions;
                            // API 33 and above ask for the per-media read permissions; older
                            // versions ask for write access to external storage. The request code
                            // is 1000.
                            if (Build.VERSION.SDK_INT >= 33) {
                                permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                            } else {
                                permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                            }

                            MainActivity activity = (MainActivity) entry.listener;

                            if (PermissionResultHandler.requestPermissionsIfNeeded(activity, R.string.permission_need_message, permissions, 1000, null)) {
                                byte[] picture = callback.getData();
                                // A capture without bytes shows a message and saves nothing.
                                if (picture == null) {
                                    PermissionResultHandler.showToast(activity, R.string.unable_to_capture_image);
                                }else {
                                    // The stamp bitmap is loaded blocking, so it is ready before
                                    // the save task is launched.
                                    final Bitmap stampBitmap;
                                    try {
                                        stampBitmap = (Bitmap) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, loader) -> CompassStampLoaderKt.compassStampLoader(activity, loader));
                                    } catch (InterruptedException interrupted) {
                                        throw new IllegalStateException(interrupted);
                                    }

                                    StampViewModel stampViewModel = activity.getStampViewModel();
                                    String timeStampText = activity.getBinding().stampView.getTimeStampText();
                                    String locationStampText = activity.getBinding().stampView.getLocationStampText();

                                    ActionCallback callback2 = new ActionCallback(1, activity, entry);
                                    // Both stamp texts must be non-null before they are passed to
                                    // SaveBitmapTask.
                                    Intrinsics.checkNotNullParameter(timeStampText, "timeStampText");
                                    Intrinsics.checkNotNullParameter(locationStampText, "locationStampText");

                                    BuildersKt.launch(ViewModelKt.getViewModelScope(stampViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, task) -> new SaveBitmapTask(stampViewModel, timeStampText, locationStampText, stampBitmap, picture, callback2).run(task));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

                break;

            default:
                break;
        }

    }
}
