/*
 * Collects an email address and, once it is non-blank, stores it in shared preferences together
 * with a logged-in flag and a starting coin balance. It then opens the home screen and finishes
 * itself. ButterKnife binds the field and the done text in onCreate, and context is set right
 * after, so the click handler can rely on both.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import makemoney.earnrewards.cash.hubcut.R

import unnamed.AdManager
import unnamed.CustomToast
import unnamed.PrefKeys
import unnamed.SharedPrefsHelper

class HubCut_LoginActivity : AppCompatActivity() {

    @BindView(R.id.et_login_emailaddress)
    lateinit var et_login_emailaddress: EditText
    @BindView(R.id.tv_login_done)
    lateinit var tv_login_done: TextView
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.hubcut_loginactivity)
        ButterKnife.bind(this)
        context = this
        AdManager.showAd(context)
    }

    @OnClick(R.id.et_login_emailaddress, R.id.tv_login_done)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.tv_login_done -> {
                // Trimming first means an address made only of spaces counts as empty: it shows
                // the error toast and nothing is saved.
                val email = et_login_emailaddress.text.toString().trim()
                if (email.isEmpty()) {
                    CustomToast.makeToast(context, "Please Enter Your Email Address",
                            Toast.LENGTH_SHORT, CustomToast.errorType, true).show()
                } else {
                    // The splash reads emailValueKey to skip this screen from now on.
                    SharedPrefsHelper.saveString(context, PrefKeys.emailKey, email)
                    SharedPrefsHelper.saveString(context, PrefKeys.emailValueKey, "1")
                    // Every completed login writes PrefKeys.defaultCoins under coinKey, as a
                    // string, in the same form the other screens read back.
                    SharedPrefsHelper.saveString(context, PrefKeys.coinKey, "" + PrefKeys.defaultCoins)
                    startActivity(Intent(context, HubCut_MainActivity::class.java))
                    // Finishing here removes login from the back stack, so Back from home does not
                    // return to it.
                    finish()
                }
            }
        }
    }
}
