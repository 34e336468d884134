/*
 * Runs the Great Video reward flow. With a network connection, the watch button either loads a
 * rewarded StartApp video or, if a reward is already stored, checks how long ago it was earned.
 * Finishing a video opens a win dialog whose Done button stores a flag and a timestamp, adds coins
 * and schedules a repeating alarm. After at least an hour the stored values are cleared and a new
 * video starts; otherwise a dialog shows the time left. computeTimeDiff and showTimeLeftDialog
 * overwrite the same date and duration fields, so checkRewardTimer reads the elapsed values before
 * they are replaced.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.startapp.android.publish.adsCommon.StartAppAd

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import makemoney.earnrewards.cash.hubcut.AndroidReceiver.HubCut_GreatVideo_Receiver_Activity
import makemoney.earnrewards.cash.hubcut.R

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PrefKeys
import unnamed.ProgressDialog
import unnamed.SharedPrefsHelper

class HubCut_GreatVideoActivity: AppCompatActivity() {
    @BindView(R.id.lv_activity_back)
    lateinit var lv_activity_back: LinearLayout
    @BindView(R.id.tv_great_watchvideo)
    lateinit var tv_great_watchvideo: TextView
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    @BindView(R.id.tv_app_title)
    lateinit var tv_app_title: TextView
    lateinit var context: Context

    lateinit var winDialog: Dialog
    lateinit var doneButton: TextView
    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    lateinit var currentTime: String
    lateinit var timerValue: String
    lateinit var diffDateFormat: SimpleDateFormat
    lateinit var startDate: Date
    lateinit var endDate: Date
    /**
     * These duration fields start at zero. computeTimeDiff fills them with the time elapsed since
     * the reward, and showTimeLeftDialog later overwrites them with the time still to wait.
     */
    private var diffMillis: Long = 0
    private var days: Long = 0
    private var hours: Long = 0
    private var minutes: Long = 0
    private var seconds: Long = 0
    lateinit var timeLeftDialog: Dialog
    lateinit var timeDescView: TextView
    lateinit var timeDoneView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.hubcut_greatvideoactivity)
        ButterKnife.bind(this)
        context = this
        tv_app_title.text = "Great Video"
        initLibrary()
    }

    private fun initLibrary() {
        AdManager.showAd(context)  
    }

    @OnClick(R.id.lv_activity_back, R.id.tv_great_watchvideo)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.lv_activity_back -> finish()
            // An empty greatVideoTimeValueKey means no reward is on cooldown, so a video starts at
            // once; any other value goes through the one-hour check.
            R.id.tv_great_watchvideo -> if (NetworkUtils.isNetworkAvailable(context)) {
                        val timeVideoValue = SharedPrefsHelper.getString(context, PrefKeys.greatVideoTimeValueKey, "")
                        if (timeVideoValue!!.equals("", ignoreCase = true)) {
                            startRewardedVideo()
                        } else {
                            checkRewardTimer()
                        }
                    } else {
                        NetworkUtils.showNoInternetToast(context)
                    }
        }
    }

    private fun startRewardedVideo() {
        // The progress dialog opened here is hidden by AdRewardListener whether the ad loads or
        // fails.
        ProgressDialog.show(context);
        val startAppAd = StartAppAd(context)
        // The win dialog, and with it the reward, is tied to the video listener rather than to the
        // ad loading, so a loaded ad alone grants nothing.
        startAppAd.setVideoListener {
            showWinDialog()  
        }
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, AdRewardListener(startAppAd))
    }

    private fun showWinDialog() {
        winDialog = Dialog(context)
        winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        winDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        winDialog.setContentView(R.layout.hubcut_greatvideo_win)
        // The dialog is not cancelable, so the reward steps in the Done handler run only when Done
        // is tapped.
        winDialog.setCancelable(false)
        doneButton = winDialog.findViewById(R.id.tv_greatvideo_done) as TextView
        doneButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                winDialog.dismiss()
                calendar = Calendar.getInstance()
                dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                currentTime = dateFormat.format(calendar.time)
                /*saves app values*/
                SharedPrefsHelper.saveString(context, PrefKeys.greatVideoTimeValueKey, "1")
                SharedPrefsHelper.saveString(context, PrefKeys.greatVideoTimeKey, currentTime)
                //below code for coins
                addRewardCoins()
                // The receiver component is enabled before the alarm is set, because a disabled
                // component would not get the broadcast.
                context.packageManager.setComponentEnabledSetting(ComponentName(context, HubCut_GreatVideo_Receiver_Activity::class.java), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                val intent = Intent(getApplicationContext(), HubCut_GreatVideo_Receiver_Activity::class.java)
                val pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0)
                val intervalMillis: Long = 1000

                // The alarm fires right away and then every 1000 ms, waking the device each time
                // to broadcast to HubCut_GreatVideo_Receiver_Activity. Setting it again with an
                // equal PendingIntent replaces the earlier alarm.
                alarmManager.setRepeating (AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), intervalMillis, pendingIntent)
            }
        })
        winDialog.show()
    }

    private fun addRewardCoins() {
        // The coin total is kept as a string and is parsed, increased and saved back. For example,
        // "40" plus a greatVideoCoins of 10 saves "50"; a non-numeric stored value makes parseInt
        // throw.
        var coinVal = Integer.parseInt(SharedPrefsHelper.getString(context, PrefKeys.coinKey, "0"))
        coinVal += PrefKeys.greatVideoCoins
        SharedPrefsHelper.saveString(context, PrefKeys.coinKey, "$coinVal")

        tv_app_coin.text = "" + SharedPrefsHelper.getString(context, PrefKeys.coinKey, "0")!!
    }

    private fun checkRewardTimer() {
        computeTimeDiff()
        try {
            // Days is tested too because hours is taken modulo 24. A gap of exactly 24 hours gives
            // hours 0 and days 1; 25 hours gives hours 1 and days 1; both end the cooldown.
            if (hours >= 1 || days >= 1) {
                // greater than 1 hour
                SharedPrefsHelper.saveString(context, PrefKeys.greatVideoTimeValueKey, "")
                SharedPrefsHelper.saveString(context, PrefKeys.greatVideoTimeKey, "")
                startRewardedVideo()
            } else {
                // Passes the elapsed time, which showTimeLeftDialog turns into the time left
                // before the hour is up.
                showTimeLeftDialog(hours, minutes, seconds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun computeTimeDiff() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.time)
        timerValue = SharedPrefsHelper.getString(context, PrefKeys.greatVideoTimeKey, "")!!

        diffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        try {
            // Both strings use one pattern, so the subtraction gives elapsed milliseconds; for
            // example, 1,510,000 ms yields seconds 10, minutes 25, hours 0 and days 0. If parsing
            // fails, the exception is printed and the duration fields keep their earlier values.
            startDate = diffDateFormat.parse(timerValue)
            endDate = diffDateFormat.parse(currentTime)
            //in milliseconds
            diffMillis = endDate.time - startDate.time
            seconds = diffMillis / 1000 % 60
            minutes = diffMillis / (60 * 1000) % 60
            hours = diffMillis / (60 * 60 * 1000) % 24
            days = diffMillis / (24 * 60 * 60 * 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showTimeLeftDialog(elapsedHours: Long, elapsedMinutes: Long, elapsedSeconds: Long) {
        timeLeftDialog = Dialog(context)
        timeLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        timeLeftDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        timeLeftDialog.setContentView(R.layout.hubcut_greatvideo_timeleft)
        timeLeftDialog.setCancelable(false)
        timeDescView = timeLeftDialog.findViewById(R.id.tv_greatvideo_timeleft_desc) as TextView

        // The remaining time is found by parsing both values as times of day and subtracting them.
        // Elapsed 0:25:10 taken from 01:00:00 leaves 2,090,000 ms, shown as 0 : 34 : 50.
        currentTime = "01:00:00"
        timerValue = elapsedHours.toString() + ":" + elapsedMinutes + ":" + elapsedSeconds

        diffDateFormat = SimpleDateFormat("HH:mm:ss")
        try {
            startDate = diffDateFormat.parse(timerValue)
            endDate = diffDateFormat.parse(currentTime)
            //in milliseconds
            diffMillis = endDate.time - startDate.time
            seconds = diffMillis / 1000 % 60
            minutes = diffMillis / (60 * 1000) % 60
            hours = diffMillis / (60 * 60 * 1000) % 24
            days = diffMillis / (24 * 60 * 60 * 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Values are not zero-padded, so five minutes left appears as 0 : 5 : 0.
        timeDescView.text = "Try to watch next video after\n"+hours+" : "+minutes+" : "+seconds

        timeDoneView = timeLeftDialog.findViewById(R.id.tv_greatvideo_timeleft_done) as TextView
        timeDoneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Done closes the whole activity as well as the dialog, so the user leaves this
                // screen.
                finish()
                timeLeftDialog.dismiss()
            }
        })
        timeLeftDialog.show()

    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored coin total on every resume, so the header shows the saved value
        // whenever the screen comes back.
        tv_app_coin.text = "" + SharedPrefsHelper.getString(context, PrefKeys.coinKey, "0")!!
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
