/*
 * Feeds a list view of redeem options: for each position it inflates one row layout and fills it
 * with the dollar string and the coin string at the same index of the two arrays. The row's views
 * are held in a holder stored as the view's tag, so a recycled row skips inflation and view
 * lookup.
 */
package makemoney.earnrewards.cash.hubcut.AndroidAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import makemoney.earnrewards.cash.hubcut.R

class HubCut_RedeemAdapterActivity(private val mContext: Context, private val gift_card_dollor: Array<String>, private val gift_card_coins: Array<String>) : BaseAdapter() {

    override fun getItem(position: Int): Any? {

        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getCount(): Int {

        // The row count comes only from the dollar array, so the coin array must be at least as
        // long or getView throws an index error.
        return gift_card_dollor.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: viewHolder
        // A null convertView means no recycled row is available; otherwise the holder kept in the
        // tag is reused, so ButterKnife binding runs once per inflated row.
        if (convertView == null) {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.hubcut_redeemmoney_list, null)
            holder = viewHolder(convertView!!)
            convertView.tag = holder
        } else {
            holder = convertView.tag as viewHolder
        }

        holder.getTvDollors().text = gift_card_dollor[position]
        // The coin count goes on its own line, so "500" shows as 500 above Coins.
        holder.getTvCoins().text = gift_card_coins[position] + "\nCoins"
        return convertView
    }

    inner class viewHolder(v: View) {
        @BindView(R.id.tv_dollors)
        lateinit var tv_dollors: TextView
        @BindView(R.id.tv_coins)
        lateinit var tv_coins: TextView

        init {
            ButterKnife.bind(this, v)


        }

        fun getTvDollors(): TextView {
            return tv_dollors
        }

        fun getTvCoins(): TextView {
            return tv_coins
        }
    }

}
