/*
 * Builds toasts with a custom layout. makeToast inflates the layout, writes the message into its
 * text view, picks a background and icon from the type code, and attaches the view to a new Toast.
 * Callers must still call show() on the returned toast.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import makemoney.earnrewards.cash.hubcut.R

class CustomToast protected constructor() : Toast(null) {

    companion object {
        /**
         * Any other type keeps the layout's default background and icon.
         */
        @JvmStatic
        val successType = 1
        @JvmStatic
        val errorType = 2

        /**
         * Duration goes straight to the toast, so callers pass Toast.LENGTH_SHORT or
         * Toast.LENGTH_LONG.
         */
        fun makeToast(context: Context, message: String, duration: Int, type: Int, isLong: Boolean): Toast {
            val toast = Toast(context)
            toast.duration = duration

            // Inflated with no parent, because the toast itself hosts this view.
            val inflate = LayoutInflater.from(context).inflate(R.layout.hubcut_toastactivity, null, false)
            val text = inflate.findViewById<TextView>(R.id.toast_text)
            val bg = inflate.findViewById<LinearLayout>(R.id.toast_type)
            val icon = inflate.findViewById<ImageView>(R.id.toast_icon)

            text.text = message

            // Type 1 selects the success shape and icon, and type 2 selects the error ones.
            if (type == successType) {
                bg.setBackgroundResource(R.drawable.hubcut_success_shape)
                icon.setImageResource(R.drawable.hubcut_sucess_icon)
            } else if (type == errorType) {
                bg.setBackgroundResource(R.drawable.hubcut_error_shape)
                icon.setImageResource(R.drawable.hubcut_error_icon)
            }

            toast.view = inflate
            return toast
        }
    }
}
