package callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.gallery.ImagePagerFragment;

/**
 * Kind 22: AddStampActivity, opened from the pager, is back. When it saved a stamped copy (RESULT_OK)
 * the gallery's lists are loaded again, so the copy shows.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ImagePagerFragment fragment;

    public ResultCallback(int kind, ImagePagerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            fragment.getViewModel().loadImages();
        }
    }
}
