/*
 * Runs a one-day cooldown for the daily bonus and posts a reminder when it ends, following the
 * same flow as the spin task receiver but split into helper methods. onReceive calls scheduleAlarm
 * only for the boot broadcast when the stored flag is "1". After that it calls handleExpiry.
 * handleExpiry relies on computeDateDiff to fill days from the stored start time and the clock. At
 * one whole day or more it clears the two preference values, calls showNotification and disables
 * this receiver.
 */
package makemoney.earnrewards.cash.hubcut.AndroidReceiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_MainActivity
import makemoney.earnrewards.cash.hubcut.R

import unnamed.PrefKeys
import unnamed.SharedPrefsHelper

class HunCut_VipBonus_Receiver_Activity : BroadcastReceiver(){
    internal lateinit var intent: Intent
    internal lateinit var notificationManager: NotificationManager
    internal lateinit var builder: NotificationCompat.Builder
    internal lateinit var context: Context
    internal lateinit var alarmManager: AlarmManager
    internal lateinit var calendar: Calendar
    internal lateinit var dateFormat: SimpleDateFormat
    internal lateinit var currentTime: String
    internal lateinit var timerValue: String
    internal lateinit var diffDateFormat: SimpleDateFormat
    internal lateinit var startDate: Date
    internal lateinit var endDate: Date
    private var timeDiff: Long = 0
    /**
     * Whole days elapsed, set only by computeDateDiff; a failed parse leaves its prior value,
     * which starts at 0.
     */
    private var days: Long = 0

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        try {
            if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
                val taskTime = SharedPrefsHelper.getString(context, PrefKeys.vipBonusTimeValueKey, "")!!
                // Only "1", in any letter case, re-arms; handleExpiry overwrites this value on
                // expiry so later boots leave the alarm off.
                if (taskTime.equals("1", ignoreCase = true)) {
                    scheduleAlarm()
                }
            }
        } catch (e: Exception) {
        }

        handleExpiry()
    }

    /**
     * Re-creates the repeating alarm after boot, since alarms are cleared on reboot; its explicit,
     * action-less intent makes each firing skip the boot branch and go straight to handleExpiry.
     */
    private fun scheduleAlarm() {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        intent = Intent(context, HunCut_VipBonus_Receiver_Activity::class.java)
        // A matching pending intent is returned for the same class and request code 0, and
        // setRepeating with an equal pending intent replaces the earlier alarm instead of adding
        // one.
        val pendingIntent = PendingIntent.getBroadcast(context,  0, intent, 0)
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent)
    }

    private fun handleExpiry() {
        computeDateDiff()
        // Checked even when computeDateDiff failed, so a failed parse leaves days at its earlier
        // value, normally 0, and nothing happens.
        if (days >= 1) {
            SharedPrefsHelper.saveString(context, PrefKeys.vipBonusTimeValueKey, "")
            SharedPrefsHelper.saveString(context, PrefKeys.vipBonusTimeKey, "")
            showNotification()
            val pm = context.packageManager
            val mReceiver = ComponentName(context, HunCut_VipBonus_Receiver_Activity::class.java)
            // DONT_KILL_APP leaves the process running; once disabled, later alarm and boot
            // broadcasts are not delivered to this receiver.
            pm.setComponentEnabledSetting(mReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        }
    }

    /**
     * Formats now and reparses it in the same pattern as the stored value, so both lose
     * milliseconds and are read in the same default time zone.
     */
    private fun computeDateDiff() {
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.time)
        timerValue = SharedPrefsHelper.getString(context, PrefKeys.vipBonusTimeKey, "")!!
        diffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            startDate = diffDateFormat.parse(timerValue)
            endDate = diffDateFormat.parse(currentTime)
            timeDiff = endDate.time - startDate.time
            // Integer division by 86,400,000 ms: 23 h 59 min gives 0, 24 h gives 1 and 49 h gives
            // 2.
            days = timeDiff / (1000 * 60 * 60 * 24)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the daily bonus notification that opens HubCut_MainActivity; on API 26 and up it
     * registers the channel and sets its id on the builder before build(), since a notification
     * without a channel is not shown there.
     */
    private fun showNotification() {
        //Create a PendingIntent
        intent = Intent(context,HubCut_MainActivity::class.java)
        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder = NotificationCompat.Builder(context)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Daily Bonus")
            .setContentText("Hurry up !!! Now Collect again Daily Bonus!!")
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(alarmSound)
        val pattern = longArrayOf(1000, 1000)
        // On API 26 and up the channel's sound and vibration settings take the place of these
        // builder values.
        builder.setVibrate(pattern)
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Daily Bonus"
            val description = "Hurry up !!! Now Collect again Daily Bonus!!"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // If this channel id already exists, the importance given here does not change it, so
            // later reminders keep the first channel's importance and any user edits.
            val channel = NotificationChannel(channelId, name, importance)
            channel.enableLights(true)
            channel.description = description
            channel.lightColor = Color.RED
            // VISIBILITY_PRIVATE shows the notification on a secure lock screen but hides its
            // content there.
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            assert(notificationManager != null)
            builder.setChannelId(channelId)
            notificationManager.createNotificationChannel(channel)
        }
        // Id 12 is this reminder's alone; the spin (11) and great video (13) ones use their own.
        notificationManager.notify(12, builder.build())
    }

    companion object {
        /**
         * Channel id for the daily bonus reminder, separate from the spin task receiver's, so each
         * can be muted on its own.
         */
        private val channelId = "1002"
    }
}
