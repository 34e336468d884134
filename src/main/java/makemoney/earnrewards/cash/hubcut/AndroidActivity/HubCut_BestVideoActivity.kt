/*
 * Runs a screen where tapping the video entry loads and plays a StartApp rewarded video, then
 * credits coins once the video is watched. A tap first checks the network, shows the progress
 * dialog, and hides it again whether the ad loads or fails. Finishing the video opens a
 * non-cancelable dialog, and only its done button adds the reward. The reward goes into the coin
 * count, which is stored as a string in shared preferences and shown in tv_app_coin, and onResume
 * refreshes that count.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.VideoListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

import makemoney.earnrewards.cash.hubcut.R

import unnamed.AdManager
import unnamed.NetworkUtils
import unnamed.PrefKeys
import unnamed.ProgressDialog
import unnamed.SharedPrefsHelper

class HubCut_BestVideoActivity : AppCompatActivity()
{

    @BindView(R.id.lv_activity_back) lateinit var lv_activity_back: LinearLayout
    @BindView(R.id.tv_best_video) lateinit var tv_best_video: TextView
    @BindView(R.id.tv_app_coin) lateinit var tv_app_coin: TextView
    @BindView(R.id.tv_app_title) lateinit var tv_app_title: TextView
    /**
     * Set to the activity in onCreate, and every helper call and the dialog use it.
     */
    lateinit var context : Context
    /**
     * Only assigned in buildRewardDialog, so reading it before a video completes throws for an
     * uninitialized lateinit.
     */
    lateinit var dialog: Dialog
    lateinit var doneView : TextView

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.hubcut_bestvideoactivity)

        ButterKnife.bind(this)

        context = this

        tv_app_title.text = "Best Video"

        initHelper()

    }

    private fun initHelper()
    {
        AdManager.showAd(context)
    }

    //****** Click Methods *******//

    @OnClick(R.id.lv_activity_back,R.id.tv_best_video)
    protected fun onClick(aView: View)
    {
        when (aView.id)
        {
            R.id.lv_activity_back -> { finish() }
            R.id.tv_best_video ->
            {
                if (NetworkUtils.isNetworkAvailable(context))
                {
                    ProgressDialog.show(context)
                    // A new ad object is made on each tap, and its video listener is attached
                    // before loadAd so the completion callback is in place when the video plays.
                    var ad = StartAppAd(context)
                    ad.setVideoListener(object : VideoListener {  override fun onVideoCompleted() { buildRewardDialog() } })
                    ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, object : AdEventListener { override fun onReceiveAd(receivedAd: Ad) { ad.showAd(); ProgressDialog.hide()} override fun onFailedToReceiveAd(failedAd: Ad) { ProgressDialog.hide() }})
                }else
                {
                    NetworkUtils.showNoInternetToast(context)
                }
            }
        }
    }

    //*********  Dialog for Showing When User Watch add successfully ********//

    private fun buildRewardDialog()
    {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.hubcut_bestvideo_win)
        // Back and outside taps can't close the dialog, so the done button is the only way out.
        dialog.setCancelable(false)

        //********* Initialization of Layout View *********///

        doneView = dialog.findViewById(R.id.tv_bestvideo_done) as TextView
        doneView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View)
            {
                dialog.dismiss()

                // A missing key gives 0. For example, stored "120" plus a bestVideoCoins of 25
                // saves "145". A stored value that isn't a plain integer makes parseInt throw.
                var coinValue : Int = Integer.parseInt(SharedPrefsHelper.getString(context,PrefKeys.coinKey,"0"))

                coinValue += PrefKeys.bestVideoCoins

                SharedPrefsHelper.saveString(context,PrefKeys.coinKey,coinValue.toString())


                tv_app_coin.setText("" + SharedPrefsHelper.getString(context,PrefKeys.coinKey,"0")!!)
            }
        })

        dialog.show()
    }

    override fun onResume()
    {
        super.onResume()
        // Re-reads the stored count so the header is current whenever the screen returns to the
        // foreground.
        tv_app_coin.setText("" + SharedPrefsHelper.getString(context,PrefKeys.coinKey,"0")!!)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
