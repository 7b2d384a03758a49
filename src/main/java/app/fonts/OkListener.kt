package app.fonts

import android.content.DialogInterface

/** The OK button of a message dialog: it only closes the dialog. */
class OkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Nothing else happens, and which button was pressed is not read.
        dialog.dismiss()
    }
}
