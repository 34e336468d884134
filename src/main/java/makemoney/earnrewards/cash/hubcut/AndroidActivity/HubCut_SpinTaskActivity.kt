/*
 * Runs a wheel-of-fortune task. A tap on the spin button spins at once when no cooldown is stored
 * in shared preferences; otherwise it measures the time since the cooldown began, spins after two
 * hours, and before that shows the remaining time. startSpin picks a weighted reward, animates the
 * wheel to it and, when the animation ends, opens the win dialog, whose button adds the reward to
 * the stored coin total. The reward passes from startSpin to that dialog through the shared
 * selectedSpin field. A stored toggle makes every second confirmed win start the cooldown, save
 * its start time and schedule a repeating alarm to a broadcast receiver; the other wins load a
 * rewarded video instead.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.startapp.android.publish.adsCommon.StartAppAd

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

import makemoney.earnrewards.cash.hubcut.AndroidReceiver.HubCut_SpinTask_Receiver_Activity
import makemoney.earnrewards.cash.hubcut.R

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PrefKeys
import unnamed.ProgressDialog
import unnamed.SharedPrefsHelper
import unnamed.WeightedReward

class HubCut_SpinTaskActivity : AppCompatActivity() {
    @BindView(R.id.iv_spin)
    lateinit var iv_spin: ImageView
    @BindView(R.id.lv_activity_back)
    lateinit var lv_activity_back: LinearLayout
    @BindView(R.id.tv_app_coin)
     lateinit  var tv_app_coin: TextView
    @BindView(R.id.tv_app_title)
     lateinit var tv_app_title: TextView
    @BindView(R.id.tv_spin_now)
     lateinit var tv_spin_now: TextView
    private val random = Random()
    /**
     * Start angle of the next spin animation. It is reduced to within one turn after each spin, so
     * the wheel starts from where it stopped.
     */
    private var currentRotation = 0f
    lateinit var spinTaskDialog: Dialog
    lateinit var descView: TextView
    lateinit var doneButton: TextView
    lateinit var context: Context

    lateinit var timeLeftDialog: Dialog
    lateinit var timeDescView: TextView
    lateinit var timeDoneButton: TextView
    lateinit var calendar: Calendar
    lateinit var simpleDateFormat: SimpleDateFormat
    lateinit var currentTime: String
    lateinit var savedTime: String
    lateinit var diffDateFormat: SimpleDateFormat
    lateinit var savedDate: Date
    lateinit var currentDate: Date
    /**
     * Parts of the time elapsed since the cooldown began, filled by calculateTimeLeft before the
     * time-left dialog is shown.
     */
    private var minutes: Long = 0
    private var hours: Long = 0
    private var seconds: Long = 0
    private var diffMillis: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.hubcut_spintaskactivity)
        ButterKnife.bind(this)
        context = this
        tv_app_title.setText(
            "Spin Task"
        )
        showAd()
        val spintaskTimeValue: String = SharedPrefsHelper.getString(
            context,
            PrefKeys.spinTaskTimeValueKey,
            ""
        )!!
        // With a cooldown already recorded, the check runs on opening, so the screen may start a
        // spin or show the time-left dialog without any tap.
        if (spintaskTimeValue.equals("1", ignoreCase = true)) {
            calculateTimeLeft()
        }
    }

    private fun showAd() {
        AdManager.showAd(context)
    }

    /**
     * Does nothing but show a toast without a network connection. An empty cooldown flag means no
     * cooldown is running; any other value goes through the two-hour check.
     */
    @OnClick(R.id.tv_spin_now)
    protected fun onClick(view: View) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            var spintaskTimeValue: String = SharedPrefsHelper.getString(
                context,
                PrefKeys.spinTaskTimeValueKey,
                ""
            )!!
            if (spintaskTimeValue.equals("", ignoreCase = true)) {
                startSpin()
            } else {
                calculateTimeLeft()
            }
        } else {
            NetworkUtils.showNoInternetToast(context)
        }
    }

    /**
     * Compares now with the saved cooldown start, both as MM/dd/yyyy HH:mm:ss text, so precision
     * is whole seconds. If the saved time is empty or cannot be parsed, the exception is printed
     * and neither a spin nor a dialog follows.
     */
    private fun calculateTimeLeft() {
        calendar = Calendar.getInstance()
        simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = simpleDateFormat.format(calendar.getTime())
        savedTime = SharedPrefsHelper.getString(
            context,
            PrefKeys.spinTaskTimeKey,
            ""
        )!!
        diffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            savedDate = diffDateFormat.parse(savedTime)
            currentDate = diffDateFormat.parse(currentTime)
            diffMillis = currentDate.getTime() - savedDate.getTime()
            seconds = diffMillis / 1000 % 60
            minutes = diffMillis / (60 * 1000) % 60
            // Whole hours elapsed, not wrapped at a day. For example, 2h05m10s elapsed gives
            // hours 2, minutes 5, seconds 10, and 25h gives 25.
            hours = diffMillis / (60 * 60 * 1000)
            // Two hours or more clears both the flag and the start time, so the next check sees no
            // cooldown, and then spins. At 1h59m59s elapsed the dialog is shown instead.
            if (hours >= 2) {
                SharedPrefsHelper.saveString(
                    context,
                    PrefKeys.spinTaskTimeValueKey,
                    ""
                )
                SharedPrefsHelper.saveString(
                    context,
                    PrefKeys.spinTaskTimeKey,
                    ""
                )
                startSpin()
            } else {
                showTimeLeftDialog(hours, minutes, seconds)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    private fun startSpin() {
        // Weighted random pick of the reward
        val randomValue = Math.random()
        // Walks the cumulative weights until the draw falls below the running sum. With weights
        // 0.5, 0.3 and 0.2 and a draw of 0.6, the sum reaches 0.5 and then 0.8, so the second
        // entry wins. If the weights total no more than the draw, the first entry stays selected.
        var selected = spinValues[0]
        var sum = 0.0
        for (reward in spinValues) {
            sum += reward.weight.toDouble()
            if (randomValue < sum) {
                selected = reward
                break
            }
        }
        // Three full turns, ending on the selected segment
        val desiredRotation =
            -(spinValues.indexOf(selected) * 360 / spinValues.size) + 1080.0f - 360 / spinValues.size
        // Both segment terms use integer division. With 8 entries and index 2 the target is -90 +
        // 1080 - 45 = 945 degrees, and currentRotation then becomes 945 % 360 = 225. The pick is
        // kept for the win dialog.
        selectedSpin = selected
        val rotation = RotateAnimation(
            currentRotation,
            desiredRotation,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // The fill settings keep the wheel drawn at its end angle after the animation, so it does
        // not snap back.
        rotation.setFillEnabled(true)
        rotation.setFillBefore(true)
        rotation.setFillAfter(true)
        // Lasts from 1500 to 6499 ms.
        rotation.setDuration((1500 + random.nextInt(5000)).toLong())
        rotation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {}
            // The win dialog opens only once the wheel has stopped.
            override fun onAnimationEnd(animation: Animation) {
                showWinDialog()
            }
        })
        iv_spin.startAnimation(rotation)
        // Set right after the animation starts, so the next spin begins from this angle reduced to
        // one turn.
        currentRotation = desiredRotation % 360
    }

    /**
     * The dialog cannot be cancelled, so the reward is credited only through its done button.
     */
    private fun showWinDialog() {
        spinTaskDialog = Dialog(context)
        spinTaskDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        spinTaskDialog.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        spinTaskDialog.setContentView(R.layout.hubcut_spintask_win)
        spinTaskDialog.setCancelable(false)
        descView = spinTaskDialog.findViewById(R.id.tv_spintask_desc) as TextView
        descView.setText(
            "You Have Earn + " + selectedSpin!!.value.toString() + " Coins"
        )
        doneButton = spinTaskDialog.findViewById(R.id.tv_spintask_done) as TextView
        doneButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var spintaskValue: String = SharedPrefsHelper.getString(
                    context,
                    PrefKeys.spinTaskValueKey,
                    ""
                )!!
                // The stored toggle alternates. A value of 1 means the previous win loaded a
                // rewarded video, so this win resets it to 0 and starts the two-hour cooldown. Any
                // other value loads a video and sets the toggle to 1.
                if (spintaskValue.equals("1", ignoreCase = true)) {
                    SharedPrefsHelper.saveString(
                        context,
                        PrefKeys.spinTaskValueKey,
                        "0"
                    )
                    // The start time is saved in the same pattern that calculateTimeLeft parses.
                    val calendar = Calendar.getInstance()
                    val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                    val dateTime = simpleDateFormat.format(calendar.getTime())
                    SharedPrefsHelper.saveString(
                        context,
                        PrefKeys.spinTaskTimeValueKey,
                        "1"
                    )
                    SharedPrefsHelper.saveString(
                        context,
                        PrefKeys.spinTaskTimeKey,
                        dateTime
                    )
                    // The receiver component is enabled before the alarm is set to broadcast to it
                    // every 1000 ms from now, waking the device.
                    context.packageManager.setComponentEnabledSetting(ComponentName(context, HubCut_SpinTask_Receiver_Activity::class.java), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val intent = Intent(context, HubCut_SpinTask_Receiver_Activity::class.java)
                    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0)
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis(),
                        1000,
                        pendingIntent
                    )
                    AdManager.showAd(context)
                    spinTaskDialog.dismiss()
                } else {
                    loadRewardAd()
                    SharedPrefsHelper.saveString(
                        context,
                        PrefKeys.spinTaskValueKey,
                        "1"
                    )
                    spinTaskDialog.dismiss()
                }
                // Coins are credited in both branches: the stored total is parsed, the reward is
                // added, and the result is saved back as text and shown. A non-numeric stored
                // total makes parseInt throw.
                var coinValue: Int =
                    Integer.parseInt(SharedPrefsHelper.getString(context, PrefKeys.coinKey, "0"))
                coinValue += selectedSpin!!.value
                SharedPrefsHelper.saveString(context, PrefKeys.coinKey, "" + coinValue)
                tv_app_coin.setText("" + SharedPrefsHelper.getString(context, PrefKeys.coinKey, "0")!!)
            }
        })
        spinTaskDialog.show()
    }

    /**
     * Shows the progress dialog that RewardAdListener hides once the rewarded video loads or
     * fails.
     */
    private fun loadRewardAd() {
        ProgressDialog.show(context)
        val ad = StartAppAd(context)
        ad.setVideoListener(NoOpVideoListener.instance)
        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, RewardAdListener(ad))
    }

    private fun showTimeLeftDialog(hours: Long, minutes: Long, seconds: Long) {
        timeLeftDialog = Dialog(context)
        timeLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        timeLeftDialog.getWindow()!!
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        timeLeftDialog.setContentView(R.layout.hubcut_spintask_timeleft)
        timeLeftDialog.setCancelable(false)
        timeDoneButton = timeLeftDialog.findViewById(R.id.tv_spintask_timeleft_done) as TextView
        timeDescView = timeLeftDialog.findViewById(R.id.tv_spintask_timeleft_desc) as TextView
        // The elapsed time is rebuilt as text and parsed against 02:00:00 with the same pattern,
        // so the difference is the remaining cooldown. For example, 0:45:30 elapsed leaves 1 : 14
        // : 30.
        val elapsedTime = hours.toString() + ":" + minutes + ":" + seconds
        val elapsedDate: Date
        val cooldownDate: Date
        val format = SimpleDateFormat("HH:mm:ss")
        try {
            elapsedDate = format.parse(elapsedTime)
            cooldownDate = format.parse("02:00:00")
            val timeLeft: Long = cooldownDate.time - elapsedDate.time
            val seconds1 = timeLeft / 1000 % 60
            val minutes1 = timeLeft / (60 * 1000) % 60
            val hours1 = timeLeft / (60 * 60 * 1000) % 24
            timeDescView.setText(
                ("Sorry! try to some times" + "\n"
                        + hours1 + " : " + minutes1 + " : " + seconds1)
            )
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // Closing this dialog also finishes the activity.
        timeDoneButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                timeLeftDialog.dismiss()
                this@HubCut_SpinTaskActivity.finish()
            }
        })
        timeLeftDialog.show()
    }

    protected override fun onResume() {
        super.onResume()
        // Refreshes the coin label from preferences each time the screen returns to the
        // foreground.
        tv_app_coin.setText("" + SharedPrefsHelper.getString(context, PrefKeys.coinKey, "0")!!)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Kept in the companion, so both values outlive a single activity instance. spinValues is a
     * copy of the default reward table.
     */
    companion object {
        private var selectedSpin: WeightedReward? = null
        private val spinValues = ArrayList(WeightedReward.defaultTable)
    }
}
