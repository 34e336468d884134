/*
 * A TextView that sets its typeface to the Lato-Bold.ttf font from the app's assets, whichever of
 * its three constructors creates it.
 */
package makemoney.earnrewards.cash.hubcut.AndroidTextview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class HubCut_TextviewActivity : TextView {

    /**
     * Each new view builds its own Typeface from the asset file, so that file must be present in
     * assets.
     */
    constructor(context: Context) : super(context) {
        typeface = Typeface.createFromAsset(context.assets, "Lato-Bold.ttf")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = Typeface.createFromAsset(context.assets, "Lato-Bold.ttf")
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        typeface = Typeface.createFromAsset(context.assets, "Lato-Bold.ttf")
    }

    /**
     * Only passes drawing through to TextView; it adds no painting of its own.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
