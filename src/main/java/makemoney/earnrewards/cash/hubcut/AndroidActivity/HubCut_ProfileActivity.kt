/*
 * Edits five profile values kept in shared preferences. On create it fills each field from its
 * key; on save it writes all of them back, but only when none is blank, and then sets a profile
 * flag. The fields map pairs each EditText with its key and is rebuilt on every read, so it can
 * only be used after ButterKnife.bind because it reads the lateinit views. The title-bar coin
 * balance is refreshed in onResume, as on the home screen.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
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

class HubCut_ProfileActivity : AppCompatActivity() {

    @BindView(R.id.lv_activity_back)
    lateinit var lv_activity_back: LinearLayout
    @BindView(R.id.tv_app_title)
    lateinit var tv_app_title: TextView
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    @BindView(R.id.et_profile_firstname)
    lateinit var et_profile_firstname: EditText
    @BindView(R.id.et_profile_lastname)
    lateinit var et_profile_lastname: EditText
    @BindView(R.id.et_profile_emailaddress)
    lateinit var et_profile_emailaddress: EditText
    @BindView(R.id.et_profile_mobilenumber)
    lateinit var et_profile_mobilenumber: EditText
    @BindView(R.id.et_profile_country)
    lateinit var et_profile_country: EditText
    @BindView(R.id.tv_profile_save)
    lateinit var tv_profile_save: TextView
    lateinit var context: Context

    /** Each field with the key it is saved under. */
    private val fields: Map<EditText, String>
        get() = mapOf(et_profile_firstname to PrefKeys.firstNameKey, et_profile_lastname to PrefKeys.lastNameKey,
                et_profile_emailaddress to PrefKeys.emailKey, et_profile_mobilenumber to PrefKeys.mobileKey,
                et_profile_country to PrefKeys.countryKey)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.hubcut_profileactivity)
        ButterKnife.bind(this)
        context = this
        tv_app_title.text = "Profile"
        // Prefills each field with its saved value, or an empty string if the key was never
        // written. The email field shows what login stored, since both screens use
        // PrefKeys.emailKey.
        for ((field, key) in fields) {
            field.setText(SharedPrefsHelper.getString(context, key, ""))
        }
        AdManager.showAd(context)
    }

    @OnClick(R.id.lv_activity_back, R.id.tv_profile_save)
    protected fun onClick(aView: View) {
        when (aView.id) {
            // Back only finishes, so any edits not yet saved are dropped.
            R.id.lv_activity_back -> finish()
            // Values are checked after trimming, so a field of spaces blocks the save, and with
            // one blank field no key is written at all. For example, with four fields filled and
            // country empty, the error toast shows and even the first name stays unsaved.
            R.id.tv_profile_save -> if (fields.keys.any { it.text.toString().trim().isEmpty() }) {
                CustomToast.makeToast(context, "Please Fill All Details",
                        Toast.LENGTH_SHORT, CustomToast.errorType, true).show()
            } else {
                // Values are stored trimmed, and saving the email field here replaces the address
                // login stored under the same key.
                for ((field, key) in fields) {
                    SharedPrefsHelper.saveString(context, key, field.text.toString().trim())
                }
                // The flag is set only after all five values have been written.
                SharedPrefsHelper.saveString(context, PrefKeys.profileValueKey, "1")
                CustomToast.makeToast(context, "Profile Saved Successfully",
                        Toast.LENGTH_SHORT, CustomToast.successType, true).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        tv_app_coin.text = "" + SharedPrefsHelper.getString(context, PrefKeys.coinKey, "0")!!
    }
}
