/*
 * Posts a reminder notification once at least an hour has passed since a time stored in shared
 * preferences. Every broadcast this receiver gets runs the hour check. A boot broadcast with the
 * stored flag set to "1" also starts a repeating alarm that keeps sending broadcasts back to this
 * receiver. When the check passes, it clears both preference keys, disables its own component so
 * later broadcasts stop reaching it, and posts a notification that opens the main screen. The
 * fields hold working values that computeTimeDifference writes and checkTimer reads.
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

class HubCut_GreatVideo_Receiver_Activity : BroadcastReceiver() {

    lateinit var intent: Intent
    lateinit var notificationManager: NotificationManager
    lateinit var builder: NotificationCompat.Builder
    lateinit var context: Context
    lateinit var alarmManager: AlarmManager
    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    lateinit var currentTime: String
    lateinit var timerValue: String
    lateinit var diffDateFormat: SimpleDateFormat
    lateinit var startDate: Date
    lateinit var endDate: Date
    private var diffMillis: Long = 0
    private var diffHours: Long = 0


    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        // Any exception in the boot path is dropped, so checkTimer below still runs for every
        // broadcast.
        try {
            if (intent.action == "android.intent.action.BOOT_COMPLETED") {
                if (SharedPrefsHelper.getString(this.context, PrefKeys.greatVideoTimeValueKey, "")!!.equals("1", ignoreCase = true)) {
                    scheduleAlarm()
                }
            }
        } catch (e: Exception) {

        }

        checkTimer()
    }

    private fun scheduleAlarm() {
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        intent = Intent(context, HubCut_GreatVideo_Receiver_Activity::class.java)
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0)
        // The first firing is immediate, then a repeat is requested every 1000 ms. Each firing is
        // a broadcast with no action, so only checkTimer runs.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                1000, pendingIntent)
    }

    private fun checkTimer() {
        computeTimeDifference()
        try {
            // Example: a stored time 70 minutes old gives 4,200,000 ms, which is 1 hour, so the
            // reminder fires. At 59 minutes the result is 0 and nothing happens.
            if (diffHours >= 1) {
                SharedPrefsHelper.saveString(context, PrefKeys.greatVideoTimeValueKey, "")
                SharedPrefsHelper.saveString(context, PrefKeys.greatVideoTimeKey, "")
                val pm = context.packageManager
                // Disabling the component stops further broadcasts, alarm firings included, from
                // reaching this receiver, so the reminder is posted once. DONT_KILL_APP keeps the
                // running process alive.
                pm.setComponentEnabledSetting(ComponentName(context, HubCut_GreatVideo_Receiver_Activity::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                showNotification()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun computeTimeDifference() {
        calendar = Calendar.getInstance()
        // The stored value must use this same pattern. Formatting and reparsing the current time
        // drops its milliseconds, so both dates are compared in whole seconds.
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.time)

        timerValue = SharedPrefsHelper.getString(context, PrefKeys.greatVideoTimeKey, "")!!
        diffDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            // An empty or malformed stored value makes parse throw. The catch then leaves
            // diffHours unchanged, which is zero on a fresh instance, so checkTimer does nothing.
            startDate = diffDateFormat.parse(timerValue)
            endDate = diffDateFormat.parse(currentTime)

            diffMillis = endDate.time - startDate.time
            // Whole hours: 90 minutes gives 1, 25 hours gives 25.
            diffHours = diffMillis / (60 * 60 * 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun showNotification() {
        intent = Intent(context, HubCut_MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context. With
        // request code 0, FLAG_UPDATE_CURRENT reuses any matching pending intent and refreshes its
        // extras.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        builder = NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Great Video")
                .setContentText("Hurry up !!! Now Open Great Video Offer!!")
                .setContentIntent(pendingIntent).setAutoCancel(true)

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        builder.setSound(alarmSound)
        // Sound and vibration set on the builder apply below Android O; from O on, the channel's
        // settings govern instead.
        builder.setVibrate(longArrayOf(1000,1000))



        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android O a notification must name an existing channel or it is not shown, so the
        // channel is created and its id set on the builder before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, "Watch Video", importance)
            mChannel.enableLights(true)
            mChannel.description = "Hurry up !!! Now Open Watch Video Offer!!"
            mChannel.lightColor = Color.RED
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            assert(notificationManager != null)
            builder.setChannelId(channelId)
            notificationManager.createNotificationChannel(mChannel)
        }

        // The fixed id 13 means a later notify replaces this notification rather than adding
        // another; the spin and VIP bonus reminders use their own ids.
        notificationManager.notify(13, builder.build())

    }

    companion object {
        private val channelId = "1200"
    }
}
