/*
 * Shows the Invite Friends screen. An ad is requested on creation, and the back row finishes the
 * activity. When a network is available, the invite button opens a chooser to share a plain-text
 * message with the app name and a store link built from the package name; without one, a
 * no-internet toast is shown instead.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import makemoney.earnrewards.cash.hubcut.R

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PrefKeys
import unnamed.SharedPrefsHelper

class HubCut_InviteFriendsActivity: AppCompatActivity() {

    @BindView(R.id.lv_activity_back)
    lateinit var lv_activity_back: LinearLayout
    @BindView(R.id.tv_invitefriends)
    lateinit var tv_invitefriends: TextView
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    @BindView(R.id.tv_app_title)
    lateinit var tv_app_title: TextView
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.hubcut_invitefriendsactivity)

        ButterKnife.bind(this)
        context = this
        tv_app_title.text = "Invite Friends"
        initLibrary()
    }
    private fun initLibrary() {
        AdManager.showAd(context) 
    }

    @OnClick(R.id.lv_activity_back, R.id.tv_invitefriends)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.lv_activity_back -> finish()
            R.id.tv_invitefriends -> if (NetworkUtils.isNetworkAvailable(context)) {
                // The store link is appended from packageName when the message is sent, so the
                // shared link follows the installed application id.
                var shareBody = resources.getString(R.string.app_name) + "\nOur Best Online MEarn Rewards Free Cash - Make Money application for Android. Install application get free Paypal gift cards without spend money just download application.\nGet it here:-"
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "$shareBody\n\nhttps://play.google.com/store/apps/details?id=" + packageName)
                // createChooser makes the system show its picker each time rather than reusing a
                // default sharing app.
                startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.app_name)))
            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The coin total is reread on each resume, so the header matches the stored value after
        // returning from the share sheet or other screens.
        tv_app_coin.text = "" + SharedPrefsHelper.getString(context, PrefKeys.coinKey, "0")!!
    }

}
