/*
 * View model that holds the gallery's shared state. The image list, grid rows and bucket set are
 * LiveData, three event streams are shared flows, and the user's image selection is a list.
 * Construction launches the first load right away and registers one content observer on both the
 * image and video media collections, so later media changes reach MediaObserver; onCleared removes
 * it. Each public trigger (loadImages, sendEvent, sendAction, reload) launches a coroutine in
 * viewModelScope, so pending work is cancelled when the model is cleared.
 */
package app.gallery;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.io.CloseableKt;
import app.settings.ErrorReporter;
import app.settings.MediaStoreUtils;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.map.timestampcamera.pojo.Image;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableSharedFlow;
import androidx.exifinterface.media.ExifInterface;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import observer.MediaObserver;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ImageViewModel extends AndroidViewModel {

    public final Application application;

    public final MutableLiveData imageList;
    public final MutableLiveData gridItems;
    public final MutableLiveData bucketList;

    /**
     * With no replay and no buffer, an emit finishes only once every current collector has taken
     * the value, and a value sent while nobody collects is dropped.
     */
    public final MutableSharedFlow screenEventRequests;
    public final MutableSharedFlow deleteRequests;
    public final MutableSharedFlow refreshRequests;

    public final MutableLiveData listsLoading;
    /**
     * Collectors get read-only views of the three mutable flows; deleteState, for example, is what
     * ImagePagerFragment observes.
     */
    public final SharedFlow screenEvents;
    public final SharedFlow deleteState;
    public final SharedFlow refreshState;

    /**
     * 2 is the value that isSelectionActive treats as not selecting.
     */
    public int openMode;
    /**
     * addImageWithLocation fills this list, and ImagePagerFragment reads it through
     * ListSorter.sorted when it shows a selection.
     */
    public final ArrayList selectedImages;
    public final MediaObserver mediaObserver;
    public long currentImageId;

    public ImageViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "applicationContext");
        this.application = application;
        this.imageList = new MutableLiveData();
        this.gridItems = new MutableLiveData();
        this.bucketList = new MutableLiveData();
        this.screenEventRequests = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.deleteRequests = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.refreshRequests = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.listsLoading = new MutableLiveData();
        this.screenEvents = FlowKt.asSharedFlow(this.screenEventRequests);
        this.deleteState = FlowKt.asSharedFlow(this.deleteRequests);
        this.refreshState = FlowKt.asSharedFlow(this.refreshRequests);
        this.openMode = 2;
        this.selectedImages = new ArrayList();
        // Loading starts before the observer is registered, so the first list comes from this call
        // rather than from a change notification.
        loadImages();
        // A main-looper Handler makes the content observer's callbacks run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        this.mediaObserver = new MediaObserver(this, handler);
        // true also reports changes to URIs below each collection, such as single items.
        application.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this.mediaObserver);
        application.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this.mediaObserver);
    }

    @Override
    public final void onCleared() {
        // One call removes the observer from both registrations made in the constructor.
        this.application.getContentResolver().unregisterContentObserver(this.mediaObserver);
    }

    // Reads the GPS position from the file's EXIF data when the image has none yet, then selects it.
    public final void addImageWithLocation(Image image) {
        try {
            Intrinsics.checkNotNullParameter(image, "image");
            locationDone: {
                // Coordinates of exactly 0.0, 0.0 count as missing, so only such images trigger a
                // file read; an image with any non-zero coordinate is added as it is.
                if (image.getLatitude() == 0.0D && image.getLongitude() == 0.0D) {
                    Uri uri = image.getUri();
                    if (uri != null) {
                        MediaStoreUtils mediaStoreUtils = MediaStoreUtils.INSTANCE;
                        Context context = this.application;
                        Intrinsics.checkNotNullParameter(context, "application");
                        FileNotFoundException error;
                        readFailed: {
                            ParcelFileDescriptor descriptor;
                            try {
                                descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                                if (descriptor == null) {
                                    // A null descriptor skips the EXIF read, and the image is
                                    // added unchanged.
                                    break locationDone;
                                }
                            } catch (FileNotFoundException openError) {
                                error = openError;
                                break readFailed;
                            }
                            try {
                                ExifInterface exifReader = new ExifInterface(descriptor.getFileDescriptor());
                                // getLatLong gives latitude then longitude: [10.5, -20.25] sets
                                // latitude 10.5 and longitude -20.25. Without GPS tags, both
                                // values are reset to 0.0.
                                if (exifReader.getLatLong() != null) {
                                    double[] latLong = exifReader.getLatLong();
                                    Intrinsics.checkNotNull(latLong);
                                    double latitude = latLong[0];
                                    double[] latLongAgain = exifReader.getLatLong();
                                    Intrinsics.checkNotNull(latLongAgain);
                                    double longitude = latLongAgain[1];
                                    image.setLatitude(latitude);
                                    image.setLongitude(longitude);
                                } else {
                                    image.setLatitude(0.0D);
                                    image.setLongitude(0.0D);
                                }
                            } catch (Throwable failure) {
                                try {
                                    throw failure;
                                } catch (Throwable rethrown) {
                                    try {
                                        // A failure while reading closes the descriptor, with any
                                        // close error added as suppressed, and then propagates so
                                        // the image is not selected. The exception is a
                                        // FileNotFoundException, which is reported like an open
                                        // failure.
                                        CloseableKt.closeFinally(descriptor, failure);
                                        throw rethrown;
                                    } catch (FileNotFoundException closeError) {
                                        error = closeError;
                                        break readFailed;
                                    }
                                }
                            }
                            try {
                                descriptor.close();
                                break locationDone;
                            } catch (FileNotFoundException closeError) {
                                error = closeError;
                            }
                        }
                        // Open and close failures are reported, but the image is still added
                        // below; a close failure leaves any coordinates already read in place.
                        ErrorReporter.report(error, true);
                    }
                }
            }
            this.selectedImages.add(image);
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave this method without a throws clause, and the
            // image is then not added.
            throw rethrow(undeclared);
        }
    }

    public final boolean isSelectionActive() {
        // Active while anything is selected or openMode differs from 2.
        return this.hasSelectedImages() || this.openMode != 2;
    }

    public final boolean hasSelectedImages() {
        return !this.selectedImages.isEmpty();
    }

    public final void loadImages() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshListCoroutine(this, null));
    }

    public final void sendEvent(GalleryEvent event) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitFlowCoroutine(this, event, null));
    }

    public final void sendAction(SelectionEvent action) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitSecondFlowCoroutine(this, action, null));
    }

    public final void reload() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitTrueCoroutine(this, null));
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
