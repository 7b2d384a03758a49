package app.stamps

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.map.timestampcamera.R

/** The gallery's "deleting n of [count]" dialog while DeleteImagesJob runs; it cannot be cancelled. */
class DeleteProgressDialog(context: Context, private val count: Int) {
    private val dialog = Dialog(context).apply {
        setContentView(R.layout.loader_layout)
        window?.setBackgroundDrawable(ColorDrawable(0))
        setCancelable(false)
    }

    init {
        setProgress(0)
    }

    /** Shows how many of the photos are deleted. */
    fun setProgress(deleted: Int) {
        dialog.findViewById<TextView>(R.id.message_text)?.text =
            dialog.context.getString(R.string.deleting_images, deleted, count)
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
