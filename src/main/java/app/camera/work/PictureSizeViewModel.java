/*
 * Holds camera settings as LiveData for the settings and capture screens, and turns a camera's
 * reported sizes into chosen photo, video and fallback sizes. Each chooser converts cameraview
 * Size objects to PictureSize, sorts them, prefers the first whose aspect ratio equals a fixed
 * ratio from AspectRatioHolder, and hands that pick to a setter. Every setter launches a coroutine
 * in viewModelScope to persist or apply the size, and sets the matching LiveData without waiting
 * for it. The constructor starts one more coroutine, SettingsSyncCoroutine, as soon as the object
 * exists.
 */
package app.camera.work;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.map.timestampcamera.pojo.PictureAspectRatio;
import com.map.timestampcamera.pojo.PictureSize;
import com.otaliastudios.cameraview.size.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.settings.AspectRatioHolder;
import app.settings.SettingsRepository;

public final class PictureSizeViewModel extends AndroidViewModel {
    public final MutableLiveData themeState;
    /**
     * Created once per ViewModel from the Application, not from an Activity context.
     */
    public final SettingsRepository settingsRepository;
    public final MutableLiveData storagePathState;
    public final MutableLiveData cameraSoundState;
    public final MutableLiveData stampScannedImagesState;
    public final MutableLiveData selectedPhotoSize;
    public final MutableLiveData ratioState;
    public final MutableLiveData selectedVideoSize;
    public final MutableLiveData fallbackPictureSize;
    public final MutableLiveData recordAudioState;
    public final MutableLiveData selectedPictureSize;
    public final MutableLiveData snapShotState;
    public final MutableLiveData scannedFormatState;
    public final MutableLiveData voiceWordState;
    public final MutableLiveData gridState;
    public final MutableLiveData imageQualityState;
    public final MutableLiveData hideStampsState;
    public final MutableLiveData saveWithoutStampState;
    public final MutableLiveData voiceCommandState;
    public final MutableLiveData volumeButtonState;
    public final MutableLiveData reviewPhotoState;
    public final MutableLiveData storagePathWithoutStampState;
    public final MutableLiveData touchCameraState;
    public final MutableLiveData frontMirrorState;
    public ArrayList pictureSizes;
    public ArrayList videoSizes;
    public ArrayList sortedSizes;
    public ArrayList filteredSizes;

    public PictureSizeViewModel(Application application) {
        super(application);
        settingsRepository = new SettingsRepository(application);
        storagePathState = new MutableLiveData();
        storagePathWithoutStampState = new MutableLiveData();
        touchCameraState = new MutableLiveData();
        selectedPhotoSize = new MutableLiveData();
        voiceWordState = new MutableLiveData();
        selectedPictureSize = new MutableLiveData();
        voiceCommandState = new MutableLiveData();
        reviewPhotoState = new MutableLiveData();
        imageQualityState = new MutableLiveData();
        stampScannedImagesState = new MutableLiveData();
        gridState = new MutableLiveData();
        scannedFormatState = new MutableLiveData();
        recordAudioState = new MutableLiveData();
        snapShotState = new MutableLiveData();
        selectedVideoSize = new MutableLiveData();
        fallbackPictureSize = new MutableLiveData();
        themeState = new MutableLiveData();
        hideStampsState = new MutableLiveData();
        cameraSoundState = new MutableLiveData();
        frontMirrorState = new MutableLiveData();
        ratioState = new MutableLiveData();
        volumeButtonState = new MutableLiveData();
        saveWithoutStampState = new MutableLiveData();
        // Launched last, after every LiveData field is assigned, so SettingsSyncCoroutine can read
        // or post to any of them without finding a null field.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SettingsSyncCoroutine(this).run(continuation));
    }

    public final void selectPictureSize(PictureSize pictureSize) {
        // The coroutine and the LiveData update are independent: selectedPictureSize changes
        // during this call, while the coroutine's work may finish later; setValue must be called
        // on the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PictureSizeCollectContinuationKt.pictureSizeCollectContinuation(this, pictureSize, continuation));
        selectedPictureSize.setValue(pictureSize);
    }

    // Picks the first sorted size matching the photo aspect ratio, or the first size if none matches.
    public final void chooseSizeFromSet(Set set) {
        // Null or empty input leaves the photo size unchanged, and this check also keeps
        // sizeList.get(0) below from failing on an empty list.
        if (set == null || set.isEmpty()) {
            return;
        }
        // A Set is a Collection, so the capacity is its size; the 10 only applies to plain
        // iterables.
        ArrayList listOfSizeD = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(set, 10));
        Iterator sizeIterator = set.iterator();
        while (sizeIterator.hasNext()) {
            // Every element must be a cameraview Size; anything else throws ClassCastException
            // here.
            Size pictureSize = (Size) sizeIterator.next();
            listOfSizeD.add(PictureSize.Companion.fromSize(pictureSize));
        }
        ArrayList sizeList = (ArrayList) CollectionsKt.toMutableList((Collection) listOfSizeD);
        // The order comes from PictureSize's own compareTo, so which matching size counts as first
        // depends on that ordering.
        CollectionsKt.sort(sizeList);
        ArrayList listOfSizeD1 = new ArrayList<>();
        Iterator iterator = sizeList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            PictureSize pictureSize1 = (PictureSize) next;
            PictureAspectRatio aspectRatioHolder = AspectRatioHolder.pictureRatio34;
            // Example: with sorted sizes [A, B, C] where only B and C give a ratio equal to
            // pictureRatio34, the filtered list is [B, C] and B is chosen.
            if (aspectRatioHolder.equals(PictureAspectRatio.Companion.of(pictureSize1.getWidth(), pictureSize1.getHeight()))) {
                listOfSizeD1.add(next);
            }
        }
        // This reads as isEmpty(): when no size has that ratio, the first sorted size (A in the
        // example) is used, so a photo size is still set.
        if (!(!listOfSizeD1.isEmpty())) {
            setPhotoSize((PictureSize) sizeList.get(0));
            return;
        }
        Object get = listOfSizeD1.get(0);
        setPhotoSize((PictureSize) get);
    }

    public final void setPhotoSize(PictureSize pictureSize) {
        // Unlike selectPictureSize, this runs pictureSizeUpdateContinuation and publishes to
        // selectedPhotoSize, so the two selections live in separate LiveData.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PictureSizeUpdateContinuationKt.pictureSizeUpdateContinuation(this, pictureSize, continuation));
        selectedPhotoSize.setValue(pictureSize);
    }

    // Picks the first sorted size matching the video aspect ratio, or the first size if none matches.
    public final void chooseSizeFromCollection(Collection collection) {
        // Follows the same steps as chooseSizeFromSet, but compares against pictureRatio916 and
        // ends in setVideoSize; null or empty input changes nothing.
        if (collection == null || collection.isEmpty()) {
            return;
        }
        ArrayList convertedToListD = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        Iterator sizeIterator = collection.iterator();
        while (sizeIterator.hasNext()) {
            Size pictureSize = (Size) sizeIterator.next();
            convertedToListD.add(PictureSize.Companion.fromSize(pictureSize));
        }
        ArrayList sizeList = (ArrayList) CollectionsKt.toMutableList((Collection) convertedToListD);
        // Only the converted copy is sorted, so the caller's collection is never reordered.
        CollectionsKt.sort(sizeList);
        ArrayList listOfSizeD = new ArrayList<>();
        Iterator iterator = sizeList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            PictureSize pictureSize = (PictureSize) next;
            PictureAspectRatio aspectRatioHolder = AspectRatioHolder.pictureRatio916;
            if (aspectRatioHolder.equals(PictureAspectRatio.Companion.of(pictureSize.getWidth(), pictureSize.getHeight()))) {
                listOfSizeD.add(next);
            }
        }
        if (!(!listOfSizeD.isEmpty())) {
            setVideoSize((PictureSize) sizeList.get(0));
            return;
        }
        Object get = listOfSizeD.get(0);
        setVideoSize((PictureSize) get);
    }

    public final void setVideoSize(PictureSize pictureSize) {
        // PictureSizeApplyTask runs with the chosen size while selectedVideoSize updates at once,
        // as in the photo setters.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PictureSizeApplyTask(this, pictureSize).run(continuation));
        selectedVideoSize.setValue(pictureSize);
    }

    // Same selection as for video sizes, applied to the fallback size.
    public final void chooseFallbackSizeFromCollection(Collection collection) {
        // Null or empty input returns before any work, so fallbackPictureSize keeps its earlier
        // value.
        if (collection == null || collection.isEmpty()) {
            return;
        }
        ArrayList listOfSizeD = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        Iterator sizeIterator = collection.iterator();
        while (sizeIterator.hasNext()) {
            Size pictureSize = (Size) sizeIterator.next();
            listOfSizeD.add(PictureSize.Companion.fromSize(pictureSize));
        }
        ArrayList sizeList = (ArrayList) CollectionsKt.toMutableList((Collection) listOfSizeD);
        CollectionsKt.sort(sizeList);
        ArrayList listOfSizeD1 = new ArrayList<>();
        Iterator iterator = sizeList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            PictureSize pictureSize1 = (PictureSize) next;
            PictureAspectRatio aspectRatioHolder = AspectRatioHolder.pictureRatio916;
            if (aspectRatioHolder.equals(PictureAspectRatio.Companion.of(pictureSize1.getWidth(), pictureSize1.getHeight()))) {
                listOfSizeD1.add(next);
            }
        }
        if (!(!listOfSizeD1.isEmpty())) {
            // With no matching ratio, the first sorted size becomes the fallback, so any non-empty
            // input always sets one.
            setFallbackSize((PictureSize) sizeList.get(0));
            return;
        }
        Object get = listOfSizeD1.get(0);
        setFallbackSize((PictureSize) get);
    }

    public final void setFallbackSize(PictureSize pictureSize) {
        // PictureSizeSaveTask receives the same PictureSize object that fallbackPictureSize now
        // holds.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PictureSizeSaveTask(this, pictureSize).run(continuation));
        fallbackPictureSize.setValue(pictureSize);
    }
}
