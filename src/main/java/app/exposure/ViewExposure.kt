package app.exposure

import android.view.View
import com.ixrotix.panda.market.R

/**
 * Marks this view for exposure tracking: the view tracker reads the tag and the params back from
 * the view and reports them through ExposureCommitListener (see app.json.ViewExposureTracker).
 * [fill] adds the event's own params to the map.
 */
fun View.expose(position: Int, fill: (HashMap<String, Any?>) -> Unit) {
    val params = HashMap<String, Any?>()
    params["position"] = position
    fill(params)
    setTag(R.id.exposure_view_tag, "${javaClass.simpleName}_$position")
    setTag(R.id.exposure_view_params, params)
}
