/*
 * Runs a two-hour cooldown for the spin task from stored preferences and posts a reminder when it
 * ends. onReceive handles two kinds of broadcast. On device boot it re-arms a repeating alarm
 * aimed back at this same receiver. On every broadcast it compares the stored start time with the
 * current clock. Once at least two whole hours have passed, it clears the task's preference
 * values, disables this receiver and calls showNotification, which registers the channel through
 * createNotificationChannel before posting.
 */
package makemoney.earnrewards.cash.hubcut.AndroidReceiver

import android.app.AlarmManager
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
import android.support.v4.app.NotificationCompat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_MainActivity
import makemoney.earnrewards.cash.hubcut.R

import unnamed.PrefKeys
import unnamed.SharedPrefsHelper

class HubCut_SpinTask_Receiver_Activity : BroadcastReceiver() {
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
    private var hours: Long = 0

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        try {
            // Alarms do not survive a reboot, so the boot broadcast is where the repeating alarm
            // is set up again.
            if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
                val taskTime = SharedPrefsHelper.getString(context, PrefKeys.spinTaskTimeValueKey, "")!!
                // Only a stored value of "1", in any letter case, re-arms the alarm; expiry below
                // overwrites this value so a later boot leaves it off.
                if (taskTime.equals("1", ignoreCase = true)) {
                    alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    this.intent = Intent(context, HubCut_SpinTask_Receiver_Activity::class.java)
                    // The intent names this class explicitly and carries no action, so alarm
                    // broadcasts skip the boot branch and go straight to the time check.
                    val pendingIntent = PendingIntent.getBroadcast(context, 0, this.intent, 0)
                    // The first firing is due at once, then repeats with a requested 1000 ms
                    // interval; RTC_WAKEUP wakes the device to deliver it.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent)
                }
            }
        } catch (e: Exception) {
        }

        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        // Formats now in the same pattern as the stored start time so both go through the same
        // parse, which also drops milliseconds.
        currentTime = dateFormat.format(calendar.time)
        // A value that does not match the pattern makes parse throw, and the catch below ends the
        // call with no action.
        timerValue = SharedPrefsHelper.getString(context, PrefKeys.spinTaskTimeKey, "")!!
        diffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            startDate = diffDateFormat.parse(timerValue)
            endDate = diffDateFormat.parse(currentTime)
            timeDiff = endDate.time - startDate.time
            // Whole hours of the gap. For example, 2 h 30 min gives 2 and 25 h gives 25. A stored
            // time in the future gives a negative value and no action.
            hours = timeDiff / (1000 * 60 * 60)

            // Worked example: a start stored at 10:00:00 and a current time of 12:00:05 on the
            // same day give 7,205,000 ms, which divides to 2, so this branch runs; at 11:59:59 it
            // gives 1 and nothing happens.
            if (hours >= 2) {
                // Clearing these keys ends the cooldown state, so the boot check above no longer
                // re-arms the alarm.
                SharedPrefsHelper.saveString(context, PrefKeys.spinTaskTimeValueKey, "")
                SharedPrefsHelper.saveString(context, PrefKeys.spinTaskTimeKey, "")
                SharedPrefsHelper.saveString(context, PrefKeys.spinTaskValueKey, "")
                //disable this Broadcast Receiver
                val pm = context.packageManager
                val mReceiver = ComponentName(context, HubCut_SpinTask_Receiver_Activity::class.java)
                // DONT_KILL_APP keeps the process running so this call goes on to
                // showNotification; once disabled, later alarm and boot broadcasts are not
                // delivered here.
                pm.setComponentEnabledSetting(mReceiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                showNotification()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a notification that opens HubCut_MainActivity and hands the builder to
     * createNotificationChannel, which has to run before build() so the channel id is on it.
     */
    private fun showNotification() {
        //Create a PendingIntent
        intent  = Intent(context,HubCut_MainActivity::class.java)
        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent , PendingIntent.FLAG_UPDATE_CURRENT)
        builder = NotificationCompat.Builder(context)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Lucky Spin")
            .setContentText("Hurry up !!! Now Collect again lucky spin Coins!!")
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        val alarmSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(alarmSound)
        // On API 26 and up the channel's sound and vibration settings take the place of these
        // builder values.
        val pattern = longArrayOf(1000, 1000)
        builder.setVibrate(pattern)
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()
        // Id 11 differs from the VIP bonus (12) and great video (13) ids, so each reminder stays.
        notificationManager.notify(11, builder.build())
    }

    /**
     * Does nothing below API 26; there it registers the channel and points the shared builder at
     * it, so builder and notificationManager must already be set by showNotification.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = "Lucky Spin"
            val description = "Hurry up !!! Now Collect again lucky spin Coins!!"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Creating a channel whose id already exists does not change its importance, so later
            // reminders keep the first channel's settings and any user edits.
            val channel = NotificationChannel(channelId, name, importance)
            channel.enableLights(true)
            channel.description = description
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            assert(notificationManager != null)
            builder.setChannelId(channelId)
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * Channel id for the spin reminder, different from the daily bonus receiver's, so each
         * appears as its own channel in system settings.
         */
        private val channelId = "1100"
    }
}
