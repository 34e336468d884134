package makemoney.earnrewards.cash.hubcut

import android.app.Dialog
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.PrefKeys
import unnamed.SharedPrefsHelper

/** A tap, then the main looper run, so ButterKnife's debounced listeners take the next tap too. */
fun tap(view: View) {
    view.performClick()
    ShadowLooper.idleMainLooper()
}

fun saved(key: String): String? = SharedPrefsHelper.getString(RuntimeEnvironment.getApplication(), key, "")

fun save(key: String, value: String) = SharedPrefsHelper.saveString(RuntimeEnvironment.getApplication(), key, value)

fun coins(): Int = saved(PrefKeys.coinKey)!!.ifEmpty { "0" }.toInt()

/** The time [minutes] ago, in the form the screens and receivers save. */
fun minutesAgo(minutes: Int): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MINUTE, -minutes)
    return SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(calendar.time)
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun dialogText(id: Int): String = latestDialog().findViewById<TextView>(id).text.toString()

/** The words of the latest CustomToast. */
fun latestToastText(): String =
    ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()
