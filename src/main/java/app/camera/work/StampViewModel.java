package app.camera.work;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.map.timestampcamera.pojo.Dimension;
import com.map.timestampcamera.pojo.Image;
import com.map.timestampcamera.pojo.ImageStamp;
import com.map.timestampcamera.pojo.Stamp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.map.timestampcamera.pojo.StampBase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.image.StampImageSaver;
import app.settings.SettingsRepository;
import app.settings.StampPreferences;

public class StampViewModel extends AndroidViewModel {
    public final MutableLiveData dimensionState;
    public final SettingsRepository settingsRepository;
    public final StampPreferences stampRepository;
    public final MutableLiveData imageState;
    public final MutableLiveData<List<StampBase>> stamps;
    public Image image;
    public Dimension dimension;
    public boolean hasLocation;

    public boolean isSaving;

    public StampViewModel(Application application) {
        super(application);
        stampRepository = new StampPreferences(application);
        settingsRepository = new SettingsRepository(application);
        dimensionState = new MutableLiveData();
        imageState = new MutableLiveData();
        stamps = new MutableLiveData();
    }

    /** The application, under the name StampActionHandler reads (vm.context). */
    public final android.content.Context getContext() {
        return getApplication();
    }

    public final void setImage(Image image, Dimension dimension) {
        if (image == null) {
            return;
        }
        this.image = image;
        this.dimension = dimension;
        // A timestamp of zero or below counts as absent, so the current time is used in its place.
        long unixTimeStamp = image.getDate() > 0L ? image.getDate() : System.currentTimeMillis();

        // Loading stamps runs asynchronously, so stamps can still hold the old image's values for
        // a while after this call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadStampsTask(this, unixTimeStamp, false).run(continuation));
    }

    public final void updateLocationText(String text) {
        // The flag is set even when there are no stamps to update.
        this.hasLocation = true;
        ArrayList updatedStamps = new ArrayList<>();
        // With no stamps loaded, an empty list is published.
        List stamps1 = (List) stamps.getValue();
        if (stamps1 != null) {
            Iterator iterator = stamps1.iterator();
            while (iterator.hasNext()) {
                StampBase stamp = (StampBase) iterator.next();
                // Only type 3 stamps get the new text; every other stamp is passed on as the same
                // instance.
                if (stamp.getType() == 3) {
                    updatedStamps.add(((Stamp) stamp).withText(text, null));
                } else {
                    updatedStamps.add(stamp);
                }
            }
        }
        stamps.setValue(updatedStamps);
    }

    // Fills the texts of type 1 and type 3 stamps and the bitmap of type 6 stamps; type 6 stamps are dropped without a bitmap.
    public static final StampImageSaver buildStamps(StampViewModel viewModel, String locationText, String locationConfig, Bitmap imageResource) {
        ArrayList finalStamps = new ArrayList<>();
        List currentStamps = (List) viewModel.stamps.getValue();
        if (currentStamps != null) {
            Iterator iterator = currentStamps.iterator();
            while (iterator.hasNext()) {
                StampBase stamp = (StampBase) iterator.next();
                switch (stamp.getType()) {
                    // Type 1 takes locationText and type 3 takes locationConfig.
                    case 1 -> finalStamps.add(((Stamp) stamp).withText(locationText));
                    case 3 -> finalStamps.add(((Stamp) stamp).withText(locationConfig));
                    case 6 -> {
                        // A type 6 stamp without a bitmap is left out of the result rather than
                        // drawn empty.
                        if (imageResource != null) {
                            ImageStamp imageSrc = (ImageStamp) stamp;
                            finalStamps.add(imageSrc.withBitmap(imageResource));
                        }
                    }
                    default -> finalStamps.add(stamp);
                }
            }

        }
        return new StampImageSaver(finalStamps);
    }

    /** AddStampActivity: the result of saving the stamped copy (StampObserver kind 1). */
    public final MutableLiveData<com.map.timestampcamera.pojo.SaveImageStatus> saveStatus = new MutableLiveData<>();

    /**
     * AddStampActivity's photo, measured where it is shown (StampImageRunnable kind 9): its stamps
     * load as for a new photo, and its picture is decoded (mutable) for the stamped copy.
     */
    public final void loadImage(Image image, Dimension dimension) {
        setImage(image, dimension);
        if (image == null) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            image.setBitmap(app.settings.MediaStoreUtils.decodeSampledBitmapFromUri(getApplication(), image.getUri()));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The location stamp's text, typed in or from a location (the type-3 stamp). */
    public final void onLocationChanged(String text) {
        updateLocationText(text);
    }

    /** A date and time picked for the photo: the date stamp shows it in its format. */
    public final void onDateSelected(java.util.Calendar calendar) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TimeStampFormatter(calendar, this).run(continuation));
    }

    /** The signature text typed for this photo (the type-2 stamp). */
    public final void onTimeSelected(String text) {
        ArrayList updatedStamps = new ArrayList<>();
        List current = stamps.getValue();
        if (current != null) {
            for (Object stamp : current) {
                updatedStamps.add(((StampBase) stamp).getType() == 2 ? ((Stamp) stamp).withText(text, ((Stamp) stamp).getLocationText()) : stamp);
            }
        }
        stamps.setValue(updatedStamps);
    }

    /** The stamped copy was drawn and saved (SaveImageTask through StampActionHandler kind 3). */
    public final void onStampSaved(StampImageSaver saver) {
        saveStatus.setValue(saver.getStatus());
    }
}
