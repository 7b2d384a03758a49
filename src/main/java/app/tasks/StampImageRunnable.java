package app.tasks;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.ui.ActivityBinding;
import com.map.timestampcamera.activities.AddStampActivity;
import com.map.timestampcamera.pojo.Dimension;
import com.map.timestampcamera.pojo.Image;

/**
 * AddStampActivity's case of the runnable switch app.tasks.StampImageRunnableLibraryCases (kind 9, moved
 * here; the rest of that class is library code): posted on the photo's view once Glide has shown
 * it, it measures where the photo is drawn and hands the image with that area to the view model,
 * which loads the photo's stamps.
 */
public final class StampImageRunnable implements Runnable {
    public final Object argument;
    public final Object target;
    public final int kind;

    public StampImageRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 9:
                AddStampActivity addStampActivity = (AddStampActivity) this.target;

                ActivityBinding binding = addStampActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                } else {
                    ((ImageView) binding.preview).measure(0, 0);
                    ActivityBinding currentBinding = addStampActivity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    } else {
                        Dimension dimension = ViewMetrics.measureView(addStampActivity, (ImageView) currentBinding.preview);
                        Image image = (Image) this.argument;
                        addStampActivity.getViewModel().loadImage(image, dimension);
                        return;
                    }
                }
            default:
                return;
        }
    }

    /** Kotlin's lateinit check, as the code above calls it. */
    private static final class Intrinsics {
        static void throwUninitializedProperty(String name) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
        }
    }

    /** The area of a view where its picture is drawn (scaled by the view's image matrix), in pixels. */
    private static final class ViewMetrics {
        static Dimension measureView(AddStampActivity activity, ImageView imageView) {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null || drawable.getIntrinsicWidth() <= 0 || imageView.getWidth() == 0) {
                return new Dimension(0f, 0f, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
            }
            RectF rect = new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageView.getImageMatrix().mapRect(rect);
            return new Dimension(rect.left + imageView.getPaddingLeft(), rect.top + imageView.getPaddingTop(), rect.width(), rect.height());
        }
    }
}
