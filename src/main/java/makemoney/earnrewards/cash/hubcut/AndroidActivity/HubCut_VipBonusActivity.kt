/*
 * Runs a once-a-day coin bonus screen. On open it picks a random reward. If a claim flag is
 * stored, it checks the elapsed time at once. Otherwise, tapping claim with network shows the win
 * dialog directly. Confirming the win dialog saves the flag and a timestamp to shared preferences,
 * adds the reward to the stored coin total, enables a broadcast receiver and schedules a repeating
 * alarm for it. After a full day, checkTimer clears both keys and offers the reward again. Before
 * that, it shows the time left. Several lateinit fields serve as scratch state shared by
 * checkTimer, showTimeLeftDialog and recordClaim.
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
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Random

import makemoney.earnrewards.cash.hubcut.AndroidReceiver.HunCut_VipBonus_Receiver_Activity
import makemoney.earnrewards.cash.hubcut.R

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PrefKeys
import unnamed.SharedPrefsHelper

class HubCut_VipBonusActivity : AppCompatActivity() {

    /**
     * The reward is picked once in initCoinReward for this screen instance, so the amount shown in
     * the win dialog is the amount recordClaim adds.
     */
    var coinReward = 0

    lateinit var context: Context

    lateinit var vipVideoDialog: Dialog

    @BindView(R.id.tv_app_title)
    lateinit var tv_app_title: TextView
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView

    @BindView(R.id.lv_activity_back)
    lateinit var lv_activity_back: LinearLayout

    @BindView(R.id.tv_vipbonus_claim)
    lateinit var tv_vipbonus_claim: TextView

    lateinit var vipDoneView: TextView

    lateinit var random: Random
    /**
     * Seven possible rewards, filled in each onCreate, so a recreated activity rolls a new value.
     */
    private val coinList: ArrayList<Int> = java.util.ArrayList()
    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    /**
     * Scratch values shared by checkTimer and showTimeLeftDialog. The second method overwrites
     * what the first stored here.
     */
    lateinit var currentTime: String
    lateinit var timerValue: String
    lateinit var diffFormat: SimpleDateFormat
    lateinit var startDate: Date
    lateinit var endDate: Date
    lateinit var timeLeftDialog: Dialog
    lateinit var timeLeftDescView: TextView
    /**
     * checkTimer stores the elapsed-time parts here, and showTimeLeftDialog then replaces them
     * with the remaining time.
     */
    private var timeDiff: Long = 0
    private var hours: Long = 0
    private var days: Long = 0
    private var seconds: Long = 0
    private var minutes: Long = 0
    lateinit var winDescView: TextView
    lateinit var timeLeftDoneView: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.hubcut_vipbonusactivity)
        ButterKnife.bind(this)
        context = this@HubCut_VipBonusActivity
        tv_app_title.text = "VIP Bonus"
        setupSdk()
        initCoinReward()


        val vipBonusTimeValue =
            SharedPrefsHelper.getString(context,PrefKeys.vipBonusTimeValueKey, "")!!

        // "1" means a claim was recorded and not yet cleared, so the user sees either the win
        // dialog or the time left without tapping anything.
        if (vipBonusTimeValue.equals("1", ignoreCase = true)) {
            checkTimer()
        }

    }

    private fun initCoinReward() {
        coinList.add(50)
        coinList.add(100)
        coinList.add(150)
        coinList.add(200)
        coinList.add(170)
        coinList.add(80)
        coinList.add(70)

        random = Random()
        // nextInt(7) returns 0 to 6, so each entry is equally likely; for example, index 3 gives
        // 200 coins.
        coinReward = coinList.get(random.nextInt(coinList.size))
    }

    private fun setupSdk() {
        AdManager.showAd(context)
    }

    /**
     * Butter Knife wires both views to this method once bind runs in onCreate.
     */
    @OnClick(R.id.lv_activity_back, R.id.tv_vipbonus_claim)
    protected fun onClick(v: View) {
        when (v.getId()) {
            R.id.tv_vipbonus_claim -> {
                // Claims need network; without it only a toast appears, and no dialog or
                // preference change happens.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    val vipBonusTimeValue =
                        SharedPrefsHelper.getString(context,PrefKeys.vipBonusTimeValueKey, "")!!
                    // An empty flag means no claim is pending, so the win dialog opens without a
                    // time check; any other value goes through checkTimer.
                    if (vipBonusTimeValue.equals("", ignoreCase = true)) {
                        showWinDialog()
                    } else {
                        checkTimer()
                    }
                } else {
                    NetworkUtils.showNoInternetToast(context)
                }
            }
            R.id.lv_activity_back -> {
                finish()
            }
        }
    }

    /**
     * Both times go through the same pattern as strings, so seconds are the finest unit compared.
     */
    private fun checkTimer() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        currentTime = dateFormat.format(calendar.time)
        timerValue =
            SharedPrefsHelper.getString(context,PrefKeys.vipBonusTimeKey, "")!!
        diffFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        try {
            // If the stored timestamp is empty or not in this pattern, parse throws, the catch
            // prints the trace, and no dialog appears.
            startDate = diffFormat.parse(timerValue)
            endDate = diffFormat.parse(currentTime)
            //milliseconds
            timeDiff = endDate.getTime() - startDate.getTime()
            // Example: a claim at 10:00:00 checked at 15:30:20 the same day gives 19,820,000 ms,
            // so seconds 20, minutes 30, hours 5, days 0.
            seconds = timeDiff / 1000 % 60
            minutes = timeDiff / (60 * 1000) % 60
            hours = timeDiff / (60 * 60 * 1000) % 24
            days = timeDiff / (24 * 60 * 60 * 1000)
            // After a full 24 hours, both keys are cleared so the next claim starts fresh, and the
            // reward is offered again.
            if (days >= 1) {
                SharedPrefsHelper.saveString(context,PrefKeys.vipBonusTimeValueKey, "")
                SharedPrefsHelper.saveString(context,PrefKeys.vipBonusTimeKey, "")
                showWinDialog()
            } else {
                showTimeLeftDialog(hours, minutes, seconds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showTimeLeftDialog(hours: Long, minutes: Long, seconds: Long) {
        timeLeftDialog = Dialog(context)
        timeLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = timeLeftDialog.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        timeLeftDialog.setContentView(R.layout.hubcut_vipbonus_timeleft)
        // The dialog is not cancelable, so its Done button is the way out, and that button also
        // closes the activity.
        timeLeftDialog.setCancelable(false)
        timeLeftDescView = timeLeftDialog.findViewById(R.id.tv_vipbonus_timeleft_desc) as TextView


        // The time left is 24 hours minus the elapsed time. With the default lenient parsing,
        // "24:00:00" rolls to midnight of the next day, so the difference stays positive.
        currentTime = "24:00:00"
        timerValue = hours.toString() + ":" + minutes + ":" + seconds
        diffFormat = SimpleDateFormat("HH:mm:ss")

        try {
            startDate = diffFormat.parse(timerValue)
            // Continuing the example, 24:00:00 minus 5:30:20 leaves 18:29:40, shown as "18 : 29 :
            // 40".
            endDate = diffFormat.parse(currentTime)
            //milliseconds
            timeDiff = endDate.getTime() - startDate.getTime()
            // Writing through this. leaves the parameters holding the elapsed time while the
            // fields now hold the time left.
            this.seconds = timeDiff / 1000 % 60
            this.minutes = timeDiff / (60 * 1000) % 60
            this.hours = timeDiff / (60 * 60 * 1000) % 24

            timeLeftDescView.text =
                "Try to next daily bonus after\n" + this.hours + " : " + this.minutes + " : " + this.seconds
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        timeLeftDoneView = timeLeftDialog.findViewById(R.id.tv_vipbonus_timeleft_done) as TextView
        timeLeftDoneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                timeLeftDialog.dismiss()
                finish()
            }

        })
        timeLeftDialog.show()
    }

    private fun showWinDialog() {
        vipVideoDialog = Dialog(context)
        vipVideoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = vipVideoDialog.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        vipVideoDialog.setContentView(R.layout.hubcut_vipbonus_win)
        vipVideoDialog.setCancelable(false)
        winDescView = vipVideoDialog.findViewById(R.id.tv_vipbonus_desc) as TextView
        // The text uses the reward already chosen, so the shown and credited amounts match.
        winDescView.text = "You have earn $coinReward Coins"

        vipDoneView = vipVideoDialog.findViewById(R.id.tv_vipbonus_done) as TextView
        vipDoneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                vipVideoDialog.dismiss()
                // Coins and the claim timestamp are written only when Done is tapped, not when the
                // dialog opens.
                recordClaim();

                // The receiver component is enabled before the alarm targets it, and DONT_KILL_APP
                // keeps the app process alive through the state change.
                context.packageManager.setComponentEnabledSetting(
                    ComponentName(
                        context,
                        HunCut_VipBonus_Receiver_Activity::class.java
                    ),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                val intent =
                    Intent(applicationContext, HunCut_VipBonus_Receiver_Activity::class.java)
                // Each claim uses the same request code and intent, so setRepeating replaces any
                // earlier alarm for this PendingIntent instead of adding another.
                val sender = PendingIntent.getBroadcast(applicationContext, 0, intent, 0)
                // The alarm uses wall-clock time and wakes the device. It first fires now and then
                // repeats every 1000 ms.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(),
                    1000,
                    sender
                )
            }

        })
        vipVideoDialog.show()
    }

    private fun recordClaim() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.time)
        // The timestamp uses the same MM/dd/yyyy HH:mm:ss pattern that checkTimer parses.
        SharedPrefsHelper.saveString(context,PrefKeys.vipBonusTimeValueKey, "1")
        SharedPrefsHelper.saveString(context,PrefKeys.vipBonusTimeKey, currentTime)

        // Coins are stored as a decimal string; for example, a stored "300" plus a reward of 150
        // saves "450".
        var prevAppCoin = Integer.parseInt(
            SharedPrefsHelper.getString(context,
                PrefKeys.coinKey,
                "0")
        )
        val currentCoin = prevAppCoin + coinReward
        SharedPrefsHelper.saveString(context,PrefKeys.coinKey, "" + currentCoin)

        // The header is reread from preferences so it shows the total just saved.
        tv_app_coin.text = "" + SharedPrefsHelper.getString(context,
            PrefKeys.coinKey, "0")!!

    }

    override fun onResume() {
        super.onResume()
        // The total is refreshed on every return, so changes made elsewhere appear.
        tv_app_coin.text = "" + SharedPrefsHelper.getString(context,
            PrefKeys.coinKey, "0")!!
    }

    override fun onPause() {
        super.onPause()

    }

    /**
     * Only the superclass runs here; a scheduled alarm stays registered after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
