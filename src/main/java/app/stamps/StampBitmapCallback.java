/*
 * Glide target that receives a loaded logo Bitmap for a StampLayout. When the bitmap is ready, it
 * launches BitmapUploadCoroutine with it in the layout view model's scope. It then shows the same
 * bitmap in both logoImage and logoPreviewImage. Kinds 0 and 1 take this same path, and any other
 * kind ignores the result.
 */
package app.stamps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import com.map.timestampcamera.customview.StampLayout;
import com.map.timestampcamera.pojo.ImageStamp;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModelKt;
import app.binding.StampBinding;
import app.camera.work.BitmapUploadCoroutine;
import app.camera.work.LocationTextViewModel;
import app.camera.work.StampViewModel;
import com.map.timestampcamera.pojo.StampBase;
import app.util.collections.i_2;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class StampBitmapCallback extends CustomTarget {
    /**
     * Chooses the onResourceReady branch; values other than 0 and 1 make it do nothing.
     */
    public final int kind;
    public final KeyEvent.Callback host;

    /**
     * key and value go to CustomTarget as the target's width and height in pixels, and Glide sizes
     * the request from them. Each must be positive or Target.SIZE_ORIGINAL, or the constructor
     * throws IllegalArgumentException.
     */
    public StampBitmapCallback(KeyEvent.Callback instance, int key, int value, int kind) {
        super(key, value);
        this.kind = kind;
        this.host = instance;
    }

    @Override
    public final void onResourceReady(Object requestManager, Transition transition) {
        KeyEvent.Callback callback = this.host;
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException unless the request produced a Bitmap.
                Bitmap resource = (Bitmap) requestManager;
                // In this branch, host must be a StampLayout.
                StampLayout stampLayout = (StampLayout) callback;
                LocationTextViewModel stampSettingVM = stampLayout.stampSettingVM;
                if (stampSettingVM == null) {
                    i_2.h("stampSettingVM");
                    throw null;
                }
                kotlinx.coroutines.CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(stampSettingVM);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapUploadCoroutine(stampSettingVM, resource, null));

                StampBinding stampBinding = stampLayout.binding;
                // Both image views get the same bitmap, so the stamp and its preview match.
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
                kotlinx.coroutines.CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(stampSettingVM);
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitmapUploadCoroutine(stampSettingVM, resource, null));

                StampBinding stampBinding = stampLayout.binding;
                stampBinding.logoImage.setImageBitmap(resource);
                stampBinding.logoPreviewImage.setImageBitmap(resource);
                return;
            }
        }
    }


    @Override
    public final void onLoadCleared(Drawable drawable) {
        int kind2 = this.kind;
    }

    private final void setErrorImage(Drawable error) {
    }


    private final void setLoadingImage(Drawable loading) {
    }

    private final void setPlaceholder(Drawable places) {
    }

}
