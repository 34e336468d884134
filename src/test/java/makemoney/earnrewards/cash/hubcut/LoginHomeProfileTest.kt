/*
 * Robolectric tests that drive the login, home and profile screens by tapping their bound views.
 * They then check shared preferences, toasts and started intents. Each activity is built through
 * setup, so onCreate and onResume run before the first tap. Taps go through tap() so that the
 * debounced listeners accept the next click, and saved() returns an empty string for a key that
 * was never written.
 */
package makemoney.earnrewards.cash.hubcut

import android.content.Intent
import android.net.Uri
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_BestVideoActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_GreatVideoActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_InviteFriendsActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_LoginActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_MainActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_ProfileActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_RedeemMoneyActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_SpinTaskActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_VipBonusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefKeys

@RunWith(RobolectricTestRunner::class)
class LoginHomeProfileTest {

    @Test
    fun loginRefusesAnEmptyEmailThenSavesAGoodOneAndOpensHome() {
        val login = Robolectric.buildActivity(HubCut_LoginActivity::class.java).setup().get()
        // The email field is in login's @OnClick list but has no branch there, so this tap changes
        // nothing.
        tap(login.et_login_emailaddress)
        tap(login.tv_login_done)
        assertEquals("Please Enter Your Email Address", latestToastText())
        assertNull(shadowOf(login).nextStartedActivity)
        // The empty flag shows that the failed attempt stored nothing.
        assertEquals("", saved(PrefKeys.emailValueKey))

        login.et_login_emailaddress.setText("ann@example.com")
        tap(login.tv_login_done)
        assertEquals("ann@example.com", saved(PrefKeys.emailKey))
        assertEquals("1", saved(PrefKeys.emailValueKey))
        // coins() parses the stored string and would read a missing value as 0.
        assertEquals(PrefKeys.defaultCoins, coins())
        val home = shadowOf(login).nextStartedActivity
        assertEquals(HubCut_MainActivity::class.java.name, home.component!!.className)
        assertTrue(login.isFinishing)

        // Home is built from the very intent login started, and its onResume shows the balance
        // login just saved, which this test expects to be 100.
        val main = Robolectric.buildActivity(HubCut_MainActivity::class.java, home).setup().get()
        assertEquals("100", main.tv_app_coin.text.toString())
    }

    @Test
    fun homeOpensEachEntryAndRateUsOpensTheStorePage() {
        val main = Robolectric.buildActivity(HubCut_MainActivity::class.java).setup().get()
        // Each entry pairs a bound tile with the class that open() should start for it.
        val entries = mapOf(
            main.iv_main_bestvideo to HubCut_BestVideoActivity::class.java,
            main.iv_main_greatvideo to HubCut_GreatVideoActivity::class.java,
            main.iv_main_vipbonus to HubCut_VipBonusActivity::class.java,
            main.iv_main_spintask to HubCut_SpinTaskActivity::class.java,
            main.iv_main_invitefriends to HubCut_InviteFriendsActivity::class.java,
            main.tv_main_redeem_money to HubCut_RedeemMoneyActivity::class.java,
            main.tv_main_profile to HubCut_ProfileActivity::class.java)
        for ((view, screen) in entries) {
            tap(view)
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            // Each started screen is also set up, so an exception in its onCreate fails this test
            // as well.
            Robolectric.buildActivity(screen, started).setup()
        }

        // The two offer tiles go to AdManager.showAd instead of open, and the null check below
        // requires that they start no activity.
        tap(main.iv_main_appoffer)
        tap(main.iv_main_bestoffer)
        assertNull(shadowOf(main).nextStartedActivity)

        // Robolectric reports a connected network unless a test removes it, so rate-us takes the
        // store branch.
        tap(main.iv_main_rateus)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=makemoney.earnrewards.cash.hubcut"), store.data)
    }

    @Test
    fun profileSavesAllFieldsRefusesAnEmptyOneAndShowsThemAgain() {
        // The email is saved before the screen opens, to check that profile prefills it from the
        // key login writes.
        save(PrefKeys.emailKey, "ann@example.com")
        val first = Robolectric.buildActivity(HubCut_ProfileActivity::class.java).setup().get()
        assertEquals("Profile", first.tv_app_title.text.toString())
        assertEquals("ann@example.com", first.et_profile_emailaddress.text.toString())
        first.et_profile_firstname.setText("Ann")
        first.et_profile_lastname.setText("Lee")
        first.et_profile_mobilenumber.setText("5550100")
        // Country is still empty at this point, so save must refuse and write nothing, not even
        // the three filled fields.
        tap(first.tv_profile_save)
        assertEquals("Please Fill All Details", latestToastText())
        assertEquals("", saved(PrefKeys.firstNameKey))
        assertEquals("", saved(PrefKeys.profileValueKey))

        first.et_profile_country.setText("Canada")
        tap(first.tv_profile_save)
        assertEquals("Profile Saved Successfully", latestToastText())
        assertEquals("1", saved(PrefKeys.profileValueKey))
        // Back only finishes the screen; the values saved above stay in preferences for the next
        // instance.
        tap(first.lv_activity_back)
        assertTrue(first.isFinishing)

        // A new instance reads the values back in onCreate, which shows they were stored, not
        // merely kept in the old views.
        val again = Robolectric.buildActivity(HubCut_ProfileActivity::class.java).setup().get()
        assertEquals("Ann", again.et_profile_firstname.text.toString())
        assertEquals("Lee", again.et_profile_lastname.text.toString())
        assertEquals("5550100", again.et_profile_mobilenumber.text.toString())
        assertEquals("Canada", again.et_profile_country.text.toString())
        assertFalse(again.isFinishing)
    }
}
