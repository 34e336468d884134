/*
 * Robolectric tests of the reward screens: the best video, the spin wheel with its two-hour wait,
 * the hourly great video, the progress dialog helper and the invite share. Each test seeds the
 * coin balance, or a wait's flag and start time, through save(), then taps bound views and presses
 * buttons in the latest dialog. It then checks coins(), the title-bar balance and the saved wait
 * state. Time-left texts accept two values, because a second may pass between minutesAgo() and the
 * screen's own clock reading.
 */
package makemoney.earnrewards.cash.hubcut

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.widget.TextView
import java.util.concurrent.TimeUnit
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_BestVideoActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_GreatVideoActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_InviteFriendsActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_SpinTaskActivity
import makemoney.earnrewards.cash.hubcut.AndroidReceiver.HubCut_SpinTask_Receiver_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.PrefKeys
import unnamed.ProgressDialog
import unnamed.WeightedReward

@RunWith(RobolectricTestRunner::class)
class VideoSpinInviteTest {

    @Test
    fun bestVideoPlaysToItsEndAndDoneAddsTheReward() {
        save(PrefKeys.coinKey, "100")
        val best = Robolectric.buildActivity(HubCut_BestVideoActivity::class.java).setup().get()
        tap(best.tv_best_video)
        // The dialog's done button credits the reward, and the balance is then checked both in
        // preferences and on screen.
        latestDialog().findViewById<TextView>(R.id.tv_bestvideo_done).performClick()
        // Starting from 100, the balance must be exactly 100 plus PrefKeys.bestVideoCoins.
        assertEquals(100 + PrefKeys.bestVideoCoins, coins())
        assertEquals("${100 + PrefKeys.bestVideoCoins}", best.tv_app_coin.text.toString())
    }

    /** Taps Spin Now and lets the wheel's animation run out; returns the amount the win dialog shows. */
    private fun spin(screen: HubCut_SpinTaskActivity): Int {
        tap(screen.tv_spin_now)
        return spinResult(screen)
    }

    private fun spinResult(screen: HubCut_SpinTaskActivity): Int {
        // Checking for an animation first shows that the tap actually started the wheel before the
        // looper is advanced.
        assertNotNull(screen.iv_spin.animation)
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        // The amount comes from the dialog text, so "You Have Earn + 50 Coins" gives 50. Through
        // matchEntire and !!, any other wording fails the test.
        val won = Regex("You Have Earn \\+ (\\d+) Coins").matchEntire(dialogText(R.id.tv_spintask_desc))!!.groupValues[1].toInt()
        // The win must be one of the values in WeightedReward.defaultTable.
        assertTrue(WeightedReward.defaultTable.any { it.value == won })
        return won
    }

    @Test
    fun spinWinsAddTheirValueAndEverySecondWinStartsTheTwoHourWait() {
        save(PrefKeys.coinKey, "100")
        val screen = Robolectric.buildActivity(HubCut_SpinTaskActivity::class.java).setup().get()
        val first = spin(screen)
        latestDialog().findViewById<TextView>(R.id.tv_spintask_done).performClick()
        assertEquals(100 + first, coins())
        assertEquals("${100 + first}", screen.tv_app_coin.text.toString())
        // After a single win, no wait has started yet.
        assertEquals("", saved(PrefKeys.spinTaskTimeValueKey))

        val second = spin(screen)
        latestDialog().findViewById<TextView>(R.id.tv_spintask_done).performClick()
        assertEquals(100 + first + second, coins())
        // The second win sets the wait flag, enables the spin receiver and arms an alarm aimed at
        // it.
        assertEquals("1", saved(PrefKeys.spinTaskTimeValueKey))
        val receiver = ComponentName(screen, HubCut_SpinTask_Receiver_Activity::class.java)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, screen.packageManager.getComponentEnabledSetting(receiver))
        val alarm = shadowOf(screen.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        assertEquals(receiver, shadowOf(alarm!!.operation).savedIntent.component)

        // A third tap during the wait opens the time-left dialog instead of spinning. It reads 2 :
        // 0 : 0, or 1 : 59 : 59 if a second has ticked.
        tap(screen.tv_spin_now)
        assertTrue(dialogText(R.id.tv_spintask_timeleft_desc).matches(Regex("Sorry! try to some times\n(2 : 0 : 0|1 : 59 : 59)")))
        latestDialog().findViewById<TextView>(R.id.tv_spintask_timeleft_done).performClick()
        // Closing that dialog finishes the screen and leaves the balance unchanged.
        assertTrue(screen.isFinishing)
        assertEquals(100 + first + second, coins())
    }

    @Test
    fun theSpinScreenOpensOnTheTimeLeftOrSpinsOnceTheWaitIsOver() {
        save(PrefKeys.spinTaskTimeValueKey, "1")
        // Places the start 30 minutes into the two-hour wait, so opening the screen must show 1 :
        // 30 : 0 left, or 1 : 29 : 59.
        save(PrefKeys.spinTaskTimeKey, minutesAgo(30))
        Robolectric.buildActivity(HubCut_SpinTaskActivity::class.java).setup()
        assertTrue(dialogText(R.id.tv_spintask_timeleft_desc).matches(Regex("Sorry! try to some times\n(1 : 30 : 0|1 : 29 : 59)")))

        // 150 minutes is past the 120-minute wait, so the screen spins and clears both the flag
        // and the time.
        save(PrefKeys.spinTaskTimeKey, minutesAgo(150))
        val screen = Robolectric.buildActivity(HubCut_SpinTaskActivity::class.java).setup().get()
        spinResult(screen)
        assertEquals("", saved(PrefKeys.spinTaskTimeValueKey))
        assertEquals("", saved(PrefKeys.spinTaskTimeKey))

        save(PrefKeys.spinTaskTimeValueKey, "1")
        // A start 25 hours ago is over as well, so a long-stale wait is also cleared.
        save(PrefKeys.spinTaskTimeKey, minutesAgo(25 * 60))
        spinResult(Robolectric.buildActivity(HubCut_SpinTaskActivity::class.java).setup().get())
        assertEquals("", saved(PrefKeys.spinTaskTimeValueKey))
    }

    @Test
    fun aSecondProgressShowBeforeHideLeavesNoDialogOnScreen() {
        val screen = Robolectric.buildActivity(HubCut_BestVideoActivity::class.java).setup().get()
        // Two shows before one hide: the single hide must still leave no dialog showing.
        ProgressDialog.show(screen)
        ProgressDialog.show(screen)
        ProgressDialog.hide()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun greatVideoRewardsOnceAnHour() {
        save(PrefKeys.coinKey, "100")
        val screen = Robolectric.buildActivity(HubCut_GreatVideoActivity::class.java).setup().get()
        tap(screen.tv_great_watchvideo)
        latestDialog().findViewById<TextView>(R.id.tv_greatvideo_done).performClick()
        assertEquals(100 + PrefKeys.greatVideoCoins, coins())
        assertEquals("${100 + PrefKeys.greatVideoCoins}", screen.tv_app_coin.text.toString())
        // A great video reward starts its one-hour wait.
        assertEquals("1", saved(PrefKeys.greatVideoTimeValueKey))

        // Moves the start to 20 minutes ago, so 40 minutes remain: 0 : 40 : 0, or 0 : 39 : 59.
        save(PrefKeys.greatVideoTimeKey, minutesAgo(20))
        tap(screen.tv_great_watchvideo)
        assertTrue(dialogText(R.id.tv_greatvideo_timeleft_desc).matches(Regex("Try to watch next video after\n0 : (40 : 0|39 : 59)")))
        latestDialog().findViewById<TextView>(R.id.tv_greatvideo_timeleft_done).performClick()
        assertTrue(screen.isFinishing)

        // 61 minutes is past the hour, so a new screen rewards again, for a total of 100 + 2 ×
        // greatVideoCoins.
        save(PrefKeys.greatVideoTimeKey, minutesAgo(61))
        val again = Robolectric.buildActivity(HubCut_GreatVideoActivity::class.java).setup().get()
        tap(again.tv_great_watchvideo)
        latestDialog().findViewById<TextView>(R.id.tv_greatvideo_done).performClick()
        assertEquals(100 + 2 * PrefKeys.greatVideoCoins, coins())
    }

    @Test
    fun inviteSharesTheAppsNameAndStoreLinkOnlyWithANetwork() {
        val screen = Robolectric.buildActivity(HubCut_InviteFriendsActivity::class.java).setup().get()
        tap(screen.tv_invitefriends)
        // Sharing goes through a chooser, and the actual share intent sits in its EXTRA_INTENT.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val name = screen.getString(R.string.app_name)
        assertEquals(name, share.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith(name))
        // The text must start with the app name and end with the store page for this package.
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=makemoney.earnrewards.cash.hubcut"))

        // With no active network, the second tap starts nothing and shows the internet toast
        // instead.
        shadowOf(screen.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tap(screen.tv_invitefriends)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("Please Check Your Internet Connection", latestToastText())
    }
}
