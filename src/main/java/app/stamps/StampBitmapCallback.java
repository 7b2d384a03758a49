package app.stamps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import com.map.timestampcamera.customview.StampLayout;
import com.map.timestampcamera.pojo.ImageStamp;

import java.util.ArrayList;
import java.util.List;

import app.binding.StampBinding;
import app.camera.work.BitmapUploadCoroutine;
import app.camera.work.LocationTextViewModel;
import app.camera.work.StampViewModel;
import com.map.timestampcamera.pojo.StampBase;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a loaded bitmap. Kinds 0 and 1 handle a StampLayout the same way, and any other kind
 * handles an AddStampActivity. key and value go to the base class.
 */
public final class StampBitmapCallback extends CustomTarget {
    public final int kind;
    public final KeyEvent.Callback host;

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
        }
    }


    /**
     * Does nothing for any kind.
     */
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


    /** Kotlin's lateinit check, as the code above calls it. */
    private static final class i_2 {
        static void h(String name) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
        }
    }

    /** The view model's coroutine scope, as the code above names it. */
    private static final class a_2 implements kotlinx.coroutines.CoroutineScope {
        final kotlinx.coroutines.CoroutineScope scope;

        a_2(kotlinx.coroutines.CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }
    }

    /** viewModelScope, as the code above calls it. */
    private static final class U_2 {
        static a_2 g(androidx.lifecycle.ViewModel viewModel) {
            return new a_2(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
        }
    }

    /** Kotlin's launch (context, start and mask as the compiled call passes them), as the code above calls it. */
    private static final class w_2 {
        static kotlinx.coroutines.Job n(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start, Object block, int mask) {
            return kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block);
        }
    }
}
