/*
 * Robolectric tests that build the VIP bonus and redeem activities on the JVM and check the stored
 * coin balance, the dialogs and the on-screen text after each tap. The VIP test claims once, then
 * claims again and expects the time-left dialog instead. A second test stores past claim times to
 * choose which dialog opens on startup. The redeem test walks one grid from a failed request down
 * to an exactly zero balance.
 */
package makemoney.earnrewards.cash.hubcut

import android.content.ComponentName
import android.content.pm.PackageManager
import android.widget.TextView
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_MainActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_RedeemMoneyActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_VipBonusActivity
import makemoney.earnrewards.cash.hubcut.AndroidReceiver.HunCut_VipBonus_Receiver_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefKeys

@RunWith(RobolectricTestRunner::class)
class VipBonusRedeemTest {

    @Test
    fun vipBonusAddsItsAmountOnceThenShowsTheTimeLeft() {
        save(PrefKeys.coinKey, "100")
        val vip = Robolectric.buildActivity(HubCut_VipBonusActivity::class.java).setup().get()
        assertEquals("VIP Bonus", vip.tv_app_title.text.toString())
        tap(vip.tv_vipbonus_claim)
        assertEquals("You have earn ${vip.coinReward} Coins", dialogText(R.id.tv_vipbonus_desc))
        latestDialog().findViewById<TextView>(R.id.tv_vipbonus_done).performClick()
        // The reward is added only when the done button is pressed, not when the first dialog
        // appears.
        assertEquals(100 + vip.coinReward, coins())
        assertEquals("${100 + vip.coinReward}", vip.tv_app_coin.text.toString())
        // Claiming sets the time value to "1" and enables the receiver, so the next tap below
        // shows the countdown and pays nothing.
        assertEquals("1", saved(PrefKeys.vipBonusTimeValueKey))
        val receiver = ComponentName(vip, HunCut_VipBonus_Receiver_Activity::class.java)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, vip.packageManager.getComponentEnabledSetting(receiver))

        tap(vip.tv_vipbonus_claim)
        assertTrue(dialogText(R.id.tv_vipbonus_timeleft_desc).startsWith("Try to next daily bonus after\n"))
        latestDialog().findViewById<TextView>(R.id.tv_vipbonus_timeleft_done).performClick()
        assertEquals(100 + vip.coinReward, coins())
        // Closing the time-left dialog also finishes the activity.
        assertTrue(vip.isFinishing)
    }

    @Test
    fun vipBonusOpensOnItsTimeLeftOrOnTheWinOnceADayHasPassed() {
        save(PrefKeys.vipBonusTimeValueKey, "1")
        save(PrefKeys.vipBonusTimeKey, minutesAgo(60))
        Robolectric.buildActivity(HubCut_VipBonusActivity::class.java).setup()
        // A claim 60 minutes ago leaves 23 hours. The regex also accepts 22 : 59 : 59 because a
        // second may pass between storing the time and building the activity.
        assertTrue(dialogText(R.id.tv_vipbonus_timeleft_desc).matches(Regex("Try to next daily bonus after\n(23 : 0 : 0|22 : 59 : 59)")))

        // After 25 hours a day has passed, so the activity opens on the win dialog and clears the
        // time value to "".
        save(PrefKeys.vipBonusTimeKey, minutesAgo(25 * 60))
        Robolectric.buildActivity(HubCut_VipBonusActivity::class.java).setup()
        assertTrue(dialogText(R.id.tv_vipbonus_desc).startsWith("You have earn "))
        assertEquals("", saved(PrefKeys.vipBonusTimeValueKey))
    }

    @Test
    fun redeemGridShowsNineCardsAndPaysOnlyWhatTheBalanceCovers() {
        save(PrefKeys.coinKey, "30000")
        val redeem = Robolectric.buildActivity(HubCut_RedeemMoneyActivity::class.java).setup().get()
        val grid = redeem.grid_redeemmoney
        assertEquals(9, grid.adapter.count)
        val last = grid.adapter.getView(8, null, grid)
        assertEquals("$180", last.findViewById<TextView>(R.id.tv_dollors).text.toString())
        assertEquals("150000\nCoins", last.findViewById<TextView>(R.id.tv_coins).text.toString())

        // The last card costs 150000 coins. A balance of 30000 is not enough, so the request fails
        // and the balance is unchanged.
        grid.performItemClick(last, 8, 0)
        assertTrue(dialogText(R.id.tv_requestfailed_desc).startsWith("You don't have enough coins"))
        assertEquals(30000, coins())

        // The first card costs 25000 coins: 30000 - 25000 leaves 5000.
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        assertTrue(dialogText(R.id.tv_requestsucess_desc).startsWith("Thank You"))
        assertEquals(5000, coins())
        assertEquals("5000", redeem.tv_app_coin.text.toString())

        // A balance of exactly 25000 still pays, so a balance equal to the price is enough, and it
        // ends at 0.
        save(PrefKeys.coinKey, "25000")
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        assertTrue(dialogText(R.id.tv_requestsucess_desc).startsWith("Thank You"))
        assertEquals(0, coins())

        latestDialog().findViewById<TextView>(R.id.tv_requestsucess_morecoins).performClick()
        assertEquals(HubCut_MainActivity::class.java.name, shadowOf(redeem).nextStartedActivity.component!!.className)
    }
}
