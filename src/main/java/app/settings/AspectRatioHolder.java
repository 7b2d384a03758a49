/*
 * Holds fixed picture aspect ratios and size helpers, and saves the picture sizes a camera
 * reports. saveSupportedSizes converts the camera's Size and AspectRatio collections into
 * PictureSize and PictureAspectRatio lists and filters the sizes by ratio. It then writes one list
 * as JSON into the preferences DataStore and passes the DataStore's suspension marker back when
 * the edit suspends. selectedRatio is mutable shared state that starts at 3:4.
 */
package app.settings;

import app.collect.PermissionResultHandler;
import androidx.datastore.preferences.core.PreferencesKt;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import com.map.timestampcamera.ApplicationClass;
import com.map.timestampcamera.pojo.PictureAspectRatio;
import com.map.timestampcamera.pojo.PictureSize;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import com.otaliastudios.cameraview.controls.Facing;
import app.settings.KeyedRequest;
import app.settings.PrefKeys;
import app.settings.SaveSupportedFrontCameraResolutions;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class AspectRatioHolder {
    public static final PictureAspectRatio pictureRatio34;
    public static final PictureAspectRatio pictureRatio916;
    public static final AspectRatio squareAspectRatio;
    public static final AspectRatio aspectRatio34;
    public static final AspectRatio aspectRatio916;
    /** The photo ratio the sizes are picked by when no size is stored (3:4 until one is chosen). */
    public static PictureAspectRatio selectedRatio;

    static {
        PictureAspectRatio.Companion.getClass();
        pictureRatio34 = PictureAspectRatio.Companion.of(3, 4);
        pictureRatio916 = PictureAspectRatio.Companion.of(9, 16);
        squareAspectRatio = AspectRatio.of(1, 1);
        aspectRatio916 = AspectRatio.of(9, 16);
        aspectRatio34 = AspectRatio.of(3, 4);
        // selectedRatio starts as the very object held in pictureRatio34, so a reference
        // comparison between them holds until something reassigns selectedRatio.
        selectedRatio = pictureRatio34;
    }

    public static AspectRatio screenAspectRatio(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Display metrics follow the current orientation. A portrait 1080×2400 screen gives
        // AspectRatio.of(1080, 2400), and the same screen in landscape gives AspectRatio.of(2400,
        // 1080).
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        return AspectRatio.of(context.getResources().getDisplayMetrics().widthPixels, heightPixels);
    }

    public static boolean isValidSize(Size size) {
        // Rejects null and any size with a zero or negative side, so 0×480 is invalid while 1×1
        // passes.
        return size != null && size.getWidth() > 0 && size.getHeight() > 0;
    }

    /**
     * Stores the supported picture sizes; for the front camera only sizes whose
     * ratio is among the supported aspect ratios are kept.
     */
    public static Object saveSupportedSizes(Facing facing, Collection collection, Set set, Continuation continuation) {
        ArrayList arrayList;
        if (collection != null) {
            // A null collection yields a null list rather than an empty one, which later skips
            // both the ratio filter and the back-camera write.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
            for (Size size : (Collection<Size>) collection) {
                PictureSize.Companion.getClass();
                arrayList.add(PictureSize.Companion.fromSize(size));
            }
        } else {
            arrayList = null;
        }
        ArrayList arrayList2;
        if (set != null) {
            arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(set, 10));
            for (AspectRatio ratio : (Set<AspectRatio>) set) {
                PictureAspectRatio.Companion.getClass();
                arrayList2.add(PictureAspectRatio.Companion.fromAspectRatio(ratio));
            }
        } else {
            arrayList2 = null;
        }
        ArrayList arrayList5;
        // Keeps each size whose own ratio is found in the converted supported ratios, using
        // contains and therefore equals. When the ratio set is null nothing is kept, so the front
        // camera then writes nothing.
        if (arrayList != null) {
            arrayList5 = new ArrayList();
            Iterator it5 = arrayList.iterator();
            while (it5.hasNext()) {
                Object next = it5.next();
                PictureSize pictureSize = (PictureSize) next;
                PictureAspectRatio.Companion.getClass();
                Intrinsics.checkNotNullParameter(pictureSize, "size");
                // For example, a 4000×3000 size survives only if PictureAspectRatio.of(4000, 3000)
                // equals some element of arrayList2.
                PictureAspectRatio pictureAspectRatio = PictureAspectRatio.Companion.of(pictureSize.getWidth(), pictureSize.getHeight());
                if (arrayList2 != null && arrayList2.contains(pictureAspectRatio)) {
                    arrayList5.add(next);
                }
            }
        } else {
            arrayList5 = null;
        }
        ApplicationClass application = ApplicationClass.instance;
        Context context = ApplicationClass.get();
        Facing front = Facing.FRONT;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The front camera stores the ratio-filtered list through SaveSupportedFrontCameraResolutions;
        // any other facing stores the unfiltered list under the supported back-camera key.
        if (facing == front) {
            Object result;
            // A null or empty filtered list performs no edit and the function completes with Unit,
            // so whatever front list was stored before stays as it was.
            if (arrayList5 != null && !arrayList5.isEmpty()) {
                String json = new Gson().toJson(arrayList5);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // The edit runs under the caller's continuation. If it suspends,
                // COROUTINE_SUSPENDED is returned as is so the caller suspends too; any other
                // result is collapsed to Unit.
                result = PreferencesKt.edit(PermissionResultHandler.getDataStore(context), new SaveSupportedFrontCameraResolutions(json, null), continuation);
                if (result != coroutineSingletons) {
                    result = unit;
                }
            } else {
                result = unit;
            }
            if (result == coroutineSingletons) {
                return result;
            }
        } else {
            Object result2;
            // A null or empty size list performs no edit, so a previously stored back list is left
            // unchanged.
            if (arrayList != null && !arrayList.isEmpty()) {
                String json2 = new Gson().toJson(arrayList);
                Intrinsics.checkNotNullExpressionValue(json2, "toJson(...)");
                result2 = PreferencesKt.edit(PermissionResultHandler.getDataStore(context), new KeyedRequest(PrefKeys.supportedBackCameraResolutions, json2, null), continuation);
                if (result2 != coroutineSingletons) {
                    result2 = unit;
                }
            } else {
                result2 = unit;
            }
            if (result2 == coroutineSingletons) {
                return result2;
            }
        }
        return unit;
    }
}
