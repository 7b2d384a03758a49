/*
 * Filters a list of gallery items down to those still present in MediaStore, as a coroutine body.
 * invoke builds a fresh instance through create, which carries over the captured list and
 * activity, and runs invokeSuspend once. The body has no suspension point, so it returns the
 * finished list directly instead of suspending.
 */
package app.settings;

import app.compat.ResultChecks;

import android.app.Activity;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

import com.map.timestampcamera.pojo.Image;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ExistingImagesCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final ArrayList images;

    public ExistingImagesCoroutine(ArrayList arrayList, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.images = arrayList;
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExistingImagesCoroutine(this.images, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ExistingImagesCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result rather than a value.
        ResultChecks.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        for (Image image : (ArrayList<Image>) this.images) {
            Uri uri;
            // Videos and images live in separate MediaStore collections, so the item's id is
            // appended to the matching external content URI; looked up under the other collection,
            // the id would not be found.
            if (image.isVideo()) {
                uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, image.getId());
            } else {
                uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getId());
            }
            Intrinsics.checkNotNull(uri);
            MediaStoreUtils mediaStoreUtils = MediaStoreUtils.INSTANCE;
            if (MediaStoreUtils.exists(this.activity, uri)) {
                arrayList.add(image);
            }
        }
        // A new list in input order is returned, and the captured list is left untouched.
        return arrayList;
    }
}
