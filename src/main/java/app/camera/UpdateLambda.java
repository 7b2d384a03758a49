package app.camera;

import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.lifecycle.Observer;

import com.map.timestampcamera.pojo.PictureSize;

import app.databinding.CameraBinding;

/**
 * Shows a stored setting of PictureSizeViewModel on the settings page; the kind picks the view:
 * 0 voice-command word, 1 front video size, 2 storage path without stamp, 3 storage path,
 * 4 theme, 5 touch-camera function, 6 volume-button function, 7 grid option, 8 back photo size,
 * 9 scanned-document format, 10 image quality, 12 front photo size, 13 back video size,
 * 14 whether the resolution probe has stored the size lists (the front camera is opened to probe
 * them when not).
 */
public final class UpdateLambda implements Observer<Object> {
    public final CameraFragment fragment;
    public final int kind;

    public UpdateLambda(CameraFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        CameraBinding binding = fragment.binding;
        // The binding is null once the view is gone, and a null value means nothing is stored;
        // both leave the views unchanged.
        if (binding == null || value == null) {
            return;
        }
        switch (kind) {
            case 0:
                binding.voiceCommandText.setText(value.toString());
                return;
            case 1:
                binding.frontVideoText.setText(((PictureSize) value).toString());
                return;
            case 2:
                binding.storagePathWithoutStampText.setText(folder(value));
                return;
            case 3:
                binding.storagePathText.setText(folder(value));
                return;
            case 4:
                binding.selectedText.setText(label(2130903054, value));
                return;
            case 5:
                binding.touchText.setText(label(2130903055, value));
                return;
            case 6:
                binding.volumeText.setText(label(2130903057, value));
                return;
            case 7:
                binding.gridText.setText(label(2130903047, value));
                return;
            case 8:
                binding.backPhotoText.setText(((PictureSize) value).toString());
                return;
            case 9:
                binding.formatText.setText(label(2130903044, value));
                return;
            case 10:
                // The stored quality is used directly as the seek bar progress, with no scaling.
                binding.seekBar.setProgress((Integer) value);
                return;
            case 12:
                binding.frontPhotoText.setText(((PictureSize) value).toString());
                return;
            case 13:
                binding.backVideoText.setText(((PictureSize) value).toString());
                return;
            // Kind 14 lands here, and so do 11 and any other unlisted kind; each must carry a
            // Boolean.
            default:
                if (!((Boolean) value)) {
                    // False means the size lists are not stored yet, so the camera is started to
                    // probe them.
                    fragment.startCamera();
                }
        }
    }

    /** The label of a stored index in its list; an index outside the list shows the first. */
    private String label(int arrayId, Object index) {
        String[] labels = fragment.getResources().getStringArray(arrayId);
        int i = (Integer) index;
        return labels[i >= 0 && i < labels.length ? i : 0];
    }

    /** A picked folder is stored as its document tree's uri: its path, e.g. "DCIM/Harbour Walk"; else the path stored. */
    private static String folder(Object value) {
        Uri uri = Uri.parse(value.toString());
        // A plain stored path is not a tree uri and is shown unchanged.
        if (!DocumentsContract.isTreeUri(uri)) {
            return value.toString();
        }
        String documentId = DocumentsContract.getTreeDocumentId(uri);
        // An id like "primary:DCIM/Harbour Walk" loses everything up to the first colon; with no
        // colon, indexOf gives -1 and the whole id is kept.
        return documentId.substring(documentId.indexOf(':') + 1);
    }
}
