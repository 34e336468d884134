/*
 * The home screen shows the stored coin balance and routes each tile tap to another screen, an ad,
 * or the store page. onCreate binds the views and sets context before any click can use them.
 * onResume rereads the balance each time the screen comes back to the front, so coins earned on
 * the screens it opened appear on return. The open helper starts each screen without finishing
 * home, which stays underneath on the back stack.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import makemoney.earnrewards.cash.hubcut.R

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PrefKeys
import unnamed.SharedPrefsHelper

class HubCut_MainActivity : AppCompatActivity() {

    @BindView(R.id.iv_main_appoffer)
    lateinit var iv_main_appoffer: ImageView
    @BindView(R.id.iv_main_bestvideo)
    lateinit var iv_main_bestvideo: ImageView
    @BindView(R.id.iv_main_bestoffer)
    lateinit var iv_main_bestoffer: ImageView
    @BindView(R.id.iv_main_greatvideo)
    lateinit var iv_main_greatvideo: ImageView
    @BindView(R.id.iv_main_vipbonus)
    lateinit var iv_main_vipbonus: ImageView
    @BindView(R.id.iv_main_rateus)
    lateinit var iv_main_rateus: ImageView
    @BindView(R.id.iv_main_spintask)
    lateinit var iv_main_spintask: ImageView
    @BindView(R.id.iv_main_invitefriends)
    lateinit var iv_main_invitefriends: ImageView
    @BindView(R.id.tv_main_redeem_money)
    lateinit var tv_main_redeem_money: TextView
    @BindView(R.id.tv_main_profile)
    lateinit var tv_main_profile: TextView
    @BindView(R.id.tv_app_coin)
    lateinit var tv_app_coin: TextView
    lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.hubcut_mainactivity)
        ButterKnife.bind(this)
        context = this
        AdManager.showAd(context)
    }

    @OnClick(R.id.iv_main_appoffer, R.id.iv_main_bestvideo, R.id.iv_main_bestoffer, R.id.iv_main_greatvideo,
            R.id.iv_main_vipbonus, R.id.iv_main_rateus, R.id.iv_main_spintask, R.id.iv_main_invitefriends,
            R.id.tv_main_redeem_money, R.id.tv_main_profile)
    protected fun onClick(aView: View) {
        // Each of the ten ids in the @OnClick list lands in exactly one branch below.
        when (aView.id) {
            // The offers come from the ad network, the app's one source of offers.
            R.id.iv_main_appoffer, R.id.iv_main_bestoffer -> AdManager.showAd(context)
            R.id.iv_main_bestvideo -> open(HubCut_BestVideoActivity::class.java)
            R.id.iv_main_greatvideo -> open(HubCut_GreatVideoActivity::class.java)
            R.id.iv_main_vipbonus -> open(HubCut_VipBonusActivity::class.java)
            R.id.iv_main_spintask -> open(HubCut_SpinTaskActivity::class.java)
            R.id.iv_main_invitefriends -> open(HubCut_InviteFriendsActivity::class.java)
            R.id.tv_main_redeem_money -> open(HubCut_RedeemMoneyActivity::class.java)
            R.id.tv_main_profile -> open(HubCut_ProfileActivity::class.java)
            // The store page opens only when NetworkUtils reports a connection. Otherwise the
            // no-internet toast appears and no activity starts.
            R.id.iv_main_rateus -> if (NetworkUtils.isNetworkAvailable(context)) {
                // The page address ends in this app's packageName, so it follows the application
                // id, for example makemoney.earnrewards.cash.hubcut.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
            } else {
                NetworkUtils.showNoInternetToast(context)
            }
        }
    }

    /**
     * Starts the given activity class from home with an explicit intent that carries no extras.
     */
    private fun open(screen: Class<*>) {
        startActivity(Intent(context, screen))
    }

    override fun onResume() {
        super.onResume()
        // The "0" default covers a user whose balance was never saved, and the !! throws if
        // getString still yields null.
        tv_app_coin.text = "" + SharedPrefsHelper.getString(context, PrefKeys.coinKey, "0")!!
    }
}
