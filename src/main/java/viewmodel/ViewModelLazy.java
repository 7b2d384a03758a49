package viewmodel;

import android.view.View;

import androidx.lifecycle.ViewModel;

import app.util.collections.KClassRef;
import kotlin.jvm.functions.Function0;

/**
 * One class in two roles, by constructor. With a class and its three producers (store, factory,
 * extras) it is the lazy view model of a fragment (androidx ViewModelLazy). With the views of
 * image_detail it is that page's view binding: root, progressBar, photoView, drawStampLayout,
 * videoView.
 */
public final class ViewModelLazy {
    /**
     * Null when built with views; only the first constructor sets it.
     */
    private final androidx.lifecycle.ViewModelLazy lazy;

    public final View root;
    public final View progressBar;
    public final View photoView;
    public final View drawStampLayout;
    public final View videoView;

    public ViewModelLazy(KClassRef viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new androidx.lifecycle.ViewModelLazy(viewModelClass.kClass, storeProducer, factoryProducer, extrasProducer);
        // In the view model role the five views are all null.
        this.root = null;
        this.progressBar = null;
        this.photoView = null;
        this.drawStampLayout = null;
        this.videoView = null;
    }

    public ViewModelLazy(View root, View progressBar, View photoView, View drawStampLayout, View videoView, int kind) {
        this.lazy = null;
        this.root = root;
        this.progressBar = progressBar;
        this.photoView = photoView;
        this.drawStampLayout = drawStampLayout;
        this.videoView = videoView;
    }

    /**
     * Only for an instance built from a view model class. In the binding role lazy is null, so
     * this throws a NullPointerException.
     */
    public final ViewModel getValue() {
        return (ViewModel) lazy.getValue();
    }
}
