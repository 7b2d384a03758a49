package app.stamps

import android.content.Context
import android.widget.TextView
import com.map.timestampcamera.R

/**
 * The gallery's "deleting n of [count]" dialog while DeleteImagesJob runs: the app's loader dialog
 * (ProgressDialogHelper2, which cannot be cancelled) with the count as its message.
 */
class DeleteProgressDialog(context: Context, private val count: Int) {
    /**
     * Starts at "0 of count" before any photo is deleted.
     */
    private val loader = ProgressDialogHelper2(context, context.getString(R.string.deleting_images, 0, count))

    /** Shows how many of the photos are deleted. */
    fun setProgress(deleted: Int) {
        // If the dialog has no message_text view, the update is skipped. Every update shares the
        // constructor's count.
        loader.dialog.findViewById<TextView>(R.id.message_text)?.text =
            loader.dialog.context.getString(R.string.deleting_images, deleted, count)
    }

    fun show() = loader.show()

    fun dismiss() = loader.dismiss()
}
