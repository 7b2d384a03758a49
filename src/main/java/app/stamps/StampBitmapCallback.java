package app.stamps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.customview.StampLayout;
import com.map.timestampcamera.pojo.ImageStamp;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.C_2;
import androidx.lifecycle.U_2;
import app.binding.StampBinding;
import app.camera.work.BitmapUploadCoroutine;
import app.camera.work.LocationTextViewModel;
import app.camera.work.StampViewModel;
import com.map.timestampcamera.pojo.StampBase;
import app.util.collections.i_2;
import w0.a_2;
import x6.w_2;
import M1.b_2;

/**
 * Receives a loaded bitmap. Kinds 0 and 1 handle a StampLayout the same way, and any other kind
 * handles an AddStampActivity. key and value go to the base class.
 */
public final class StampBitmapCallback extends b_2 {
    public final int kind;
    public final KeyEvent.Callback host;

    public StampBitmapCallback(KeyEvent.Callback instance, int key, int value, int kind) {
        super(key, value);
        this.kind = kind;
        this.host = instance;
    }

    @Override
    public final void h(Object requestManager) {
        KeyEvent.Callback callback = this.host;
        switch (kind) {
            case 0: {
                Bitmap resource = (Bitmap) requestManager;
                StampLayout stampLayout = (StampLayout) callback;
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                a_2 coroutineScope = U_2.g(stampSettingVM);
                // The bitmap is both saved through the view model and set on the logo and its
                // preview.
                w_2.n(coroutineScope, null, 0, new BitmapUploadCoroutine(stampSettingVM, resource, null), 3);

                StampBinding stampBinding = stampLayout.binding;
                stampBinding.logoImage.setImageBitmap(resource);
                stampBinding.logoPreviewImage.setImageBitmap(resource);
                return;
            }
            case 1: {
                Bitmap resource = (Bitmap) requestManager;
                StampLayout stampLayout = (StampLayout) callback;
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                a_2 coroutineScope = U_2.g(stampSettingVM);
                w_2.n(coroutineScope, null, 0, new BitmapUploadCoroutine(stampSettingVM, resource, null), 3);

                StampBinding stampBinding = stampLayout.binding;
                stampBinding.logoImage.setImageBitmap(resource);
                stampBinding.logoPreviewImage.setImageBitmap(resource);
                return;
            }
            default: {
                Bitmap resource = (Bitmap) requestManager;
                int RC_NOTIFY_VERSION_UPDATE = AddStampActivity.RC_NOTIFY_VERSION_UPDATE;
                StampViewModel stampViewModel = ((AddStampActivity) callback).getStampViewModel();
                // A new list is built and published instead of changing the current one in place.
                ArrayList list = new ArrayList<>();
                C_2 stamps = stampViewModel.stamps;
                List currentStamps = (List) stamps.d();
                if (currentStamps != null) {
                    // Image stamps (type 4) get the loaded bitmap, the rest are kept as they are.
                    for (StampBase stamp : (List<StampBase>) currentStamps) {
                        if (stamp.getType() == 4) {
                            list.add(ImageStamp.copyWith((ImageStamp) stamp, resource, 0, 0, 2045));
                            continue;
                        }
                        list.add(stamp);
                    }
                }
                // When no stamp list exists yet, an empty list is published.
                stamps.h(list);
                return;
            }
        }
    }


    /**
     * Does nothing for any kind.
     */
    @Override
    public final void g(Drawable drawable) {
        int kind2 = this.kind;
    }

    private final void setErrorImage(Drawable error) {
    }


    private final void setLoadingImage(Drawable loading) {
    }

    private final void setPlaceholder(Drawable places) {
    }

}
