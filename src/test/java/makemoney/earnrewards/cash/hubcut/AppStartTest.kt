/*
 * Robolectric tests of what the launcher activity does after its wait. A new user gets login, a
 * user with the logged-in flag saved gets home, and with no active network the splash stays and
 * shows a toast. launchSplash resolves the launcher activity through the package manager rather
 * than naming it, so the tests follow whatever the manifest declares. showNext then checks the
 * hand-off and renders the next screen.
 */
package makemoney.earnrewards.cash.hubcut

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_LoginActivity
import makemoney.earnrewards.cash.hubcut.AndroidActivity.HubCut_MainActivity
import makemoney.earnrewards.cash.hubcut.AndroidAppClass.HubCut_AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import unnamed.PrefKeys
import unnamed.SharedPrefsHelper

/**
 * The app's start, as README's start command runs it: Android's launch of the manifest's launcher
 * activity, the 3-second splash, and the screen it hands on to, drawn to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /** Launches the app as the launcher does and returns the splash after its 3 seconds. */
    private fun launchSplash(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates the application class named in the manifest; this checks that it is
        // HubCut_AppActivity.
        assertTrue(app is HubCut_AppActivity)
        // The !! fails the test if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splashClass = Class.forName(launch.component!!.className) as Class<Activity>
        // setup drives create, start, resume and visible, as a real launch would.
        val splash = Robolectric.buildActivity(splashClass, launch).setup().get()
        // Runs any main-looper work that falls due within the next 3 seconds, before the hand-off
        // is inspected.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return splash
    }

    /** Opens the screen that the splash handed on to, as Android would, and draws it to target/[picture]. */
    private fun showNext(splash: Activity, screen: Class<*>, picture: String) {
        // nextStartedActivity consumes the intent it returns, so each call yields the following
        // started intent, or null once none are left.
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        // The splash must finish itself, or Back would return to it.
        assertTrue(splash.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val shown = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        println("Screen after the splash: " + shown.javaClass.simpleName)
        val root = shown.window.decorView
        // The bitmap takes the decor view's size after setup's layout pass, and NATIVE graphics
        // mode makes the drawing produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // use closes the stream even if compress throws. PNG is lossless, so the quality value of
        // 100 has no effect.
        FileOutputStream("target/$picture").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of it: target/$picture")
    }

    @Test
    fun newUserIsShownLogin() {
        showNext(launchSplash(), HubCut_LoginActivity::class.java, "start-screen.png")
    }

    @Test
    fun loggedInUserIsShownHome() {
        // Saving the flag before launch is what sends the splash to home, and it is the same value
        // login's done tap writes.
        SharedPrefsHelper.saveString(RuntimeEnvironment.getApplication(), PrefKeys.emailValueKey, "1")
        showNext(launchSplash(), HubCut_MainActivity::class.java, "start-screen-home.png")
    }

    @Test
    fun withoutNetworkTheSplashStaysWithItsToast() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network, the test expects the splash to start nothing, stay unfinished
        // and show the internet toast.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launchSplash()
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        assertEquals("Please Check Your Internet Connection", latestToastText())
    }
}
