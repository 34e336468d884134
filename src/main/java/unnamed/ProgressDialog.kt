/*
 * Shows and hides one app-wide blocking progress dialog. show builds a title-less, transparent
 * Dialog from the progress layout and keeps it and its spinner in fields, and hide dismisses it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import makemoney.earnrewards.cash.hubcut.R

object ProgressDialog {

    /**
     * One shared dialog. A second show before hide dismisses the first before replacing it.
     */
    lateinit var dialog: Dialog
    /**
     * Set only by show; hide uses it as proof that a dialog was ever created.
     */
    lateinit var spinner: ProgressBar

    fun show(context: Context) {
        if (::dialog.isInitialized) dialog.dismiss()
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.hubcut_progressbaractivity)
        // Back presses and outside touches leave the dialog up until hide runs.
        dialog.setCancelable(false)
        spinner = dialog.findViewById<ProgressBar>(R.id.spin_kit)
        dialog.show()
    }

    fun hide() {
        // Before any show this skips the dismiss; later calls dismiss the last dialog again, even
        // if it is already gone.
        if (::spinner.isInitialized) {
            dialog.dismiss()
        }
    }
}
