/*
 * Shows a full-screen splash for three seconds, then routes by whether an email is stored: an
 * empty value opens the login screen and any other value opens the main screen. Either move needs
 * a network connection. Without one a toast appears and the splash stays open, since nothing here
 * schedules another attempt. After a successful move, finish() keeps the splash off the back
 * stack.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.view.WindowManager

import butterknife.ButterKnife

import makemoney.earnrewards.cash.hubcut.R

import unnamed.NetworkUtils
import unnamed.PrefKeys
import unnamed.SharedPrefsHelper

class HubCut_SpleshActivity : AppCompatActivity() {
    lateinit var context: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.hubcut_spleshactivity)
        ButterKnife.bind(this)
        context = this
        // The handler is bound to the main thread's looper, so the routing runs on the UI thread
        // once per onCreate.
        Handler().postDelayed({
            val emailValue: String = SharedPrefsHelper.getString(
                context,
                PrefKeys.emailValueKey,
                ""
            )!!
            if (emailValue.equals("", ignoreCase = true)) {
                if (NetworkUtils.isNetworkAvailable(context)){
                    val intent = Intent(context, HubCut_LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                }else{
                    NetworkUtils.showNoInternetToast(context)
                }
            } else {
                if (NetworkUtils.isNetworkAvailable(context)){
                    val intent = Intent(context, HubCut_MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }else{
                    NetworkUtils.showNoInternetToast(context)
                }
            }
        }, 3000)
    }
}
