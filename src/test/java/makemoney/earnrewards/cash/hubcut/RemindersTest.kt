/*
 * Robolectric tests for three broadcast receivers. Each receiver watches one waiting period,
 * stored in shared preferences as a flag key and a start-time key. Each Reminder row holds a
 * receiver, its two keys, its wait in minutes, and the notification title and id the tests expect.
 * The tests loop over the rows so that all three receivers face the same cases, and they read the
 * effects from preferences, the package manager, the notification shadow and the alarm shadow.
 */
package makemoney.earnrewards.cash.hubcut

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_MainActivity
import makemoney.earnrewards.cash.hubcut.AndroidReceiver.HubCut_GreatVideo_Receiver_Activity
import makemoney.earnrewards.cash.hubcut.AndroidReceiver.HubCut_SpinTask_Receiver_Activity
import makemoney.earnrewards.cash.hubcut.AndroidReceiver.HunCut_VipBonus_Receiver_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.PrefKeys

/** The three reminders, reached as Android reaches them: by their alarm's broadcast or by boot. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    /**
     * The waits in the rows below are 60, 120 and 24 * 60 = 1440 minutes.
     */
    private class Reminder(val receiver: Class<out BroadcastReceiver>, val valueKey: String, val timeKey: String,
                           val waitMinutes: Int, val title: String, val notificationId: Int)

    private val reminders = listOf(
        Reminder(HubCut_GreatVideo_Receiver_Activity::class.java, PrefKeys.greatVideoTimeValueKey, PrefKeys.greatVideoTimeKey, 60, "Great Video", 13),
        Reminder(HubCut_SpinTask_Receiver_Activity::class.java, PrefKeys.spinTaskTimeValueKey, PrefKeys.spinTaskTimeKey, 120, "Lucky Spin", 11),
        Reminder(HunCut_VipBonus_Receiver_Activity::class.java, PrefKeys.vipBonusTimeValueKey, PrefKeys.vipBonusTimeKey, 24 * 60, "Daily Bonus", 12))

    /**
     * JUnit creates a new test instance and Robolectric a new application for each test, so these
     * shadows and the preferences start empty.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun broadcast(intent: Intent) {
        app.sendBroadcast(intent)
        /**
         * sendBroadcast only queues delivery; idling the main looper runs onReceive before the
         * assertions.
         */
        ShadowLooper.idleMainLooper()
    }

    /**
     * COMPONENT_ENABLED_STATE_DEFAULT here means nothing has changed the receiver's state since
     * install.
     */
    private fun state(reminder: Reminder) = app.packageManager.getComponentEnabledSetting(ComponentName(app, reminder.receiver))

    @Test
    fun aWaitThatIsOverClearsItsStateDisablesItsReceiverAndNotifies() {
        for (reminder in reminders) {
            save(reminder.valueKey, "1")
            // Sets the start five minutes past the wait, for example 125 minutes ago for the
            // 120-minute spin, so a second of drift cannot matter.
            save(reminder.timeKey, minutesAgo(reminder.waitMinutes + 5))
            // An explicit intent reaches the receiver the same way its alarm's broadcast does.
            broadcast(Intent(app, reminder.receiver))
            assertEquals("", saved(reminder.valueKey))
            assertEquals("", saved(reminder.timeKey))
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(reminder))
            // Each reminder is looked up by its own id (13, 11 or 12), so one reminder's
            // notification does not stand in for another's.
            val notification = notifications.getNotification(reminder.notificationId)
            assertEquals(reminder.title, notification.extras.getString(Notification.EXTRA_TITLE))
            // Tapping the notification must open the home screen.
            assertEquals(HubCut_MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        }
    }

    @Test
    fun aWaitThatIsNotOverChangesNothing() {
        for (reminder in reminders) {
            // Sets the start five minutes short of the wait, for example 55 minutes ago for the
            // hour-long video wait.
            val started = minutesAgo(reminder.waitMinutes - 5)
            save(reminder.valueKey, "1")
            save(reminder.timeKey, started)
            broadcast(Intent(app, reminder.receiver))
            assertEquals("1", saved(reminder.valueKey))
            assertEquals(started, saved(reminder.timeKey))
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state(reminder))
        }
        // The count is checked after the loop, so none of the three receivers may have posted.
        assertEquals(0, notifications.size())
    }

    @Test
    fun bootReArmsTheAlarmOfAWaitWithItsFlagOnly() {
        // On a boot with nothing saved, no wait is pending, so no alarm may be set.
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(alarms.nextScheduledAlarm)

        for (reminder in reminders) {
            save(reminder.valueKey, "1")
            // Places each wait one minute in, so boot must re-arm all three alarms.
            save(reminder.timeKey, minutesAgo(1))
        }
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Alarms are identified by the receiver class in their PendingIntent. Comparing sets
        // checks that the armed receivers are exactly these three, in any order.
        val armed = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.component!!.className }.toSet()
        assertEquals(reminders.map { it.receiver.name }.toSet(), armed)
        assertEquals(0, notifications.size())
    }
}
