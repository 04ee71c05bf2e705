/*
 * Bottom-anchored, full-width dialog offering two ways to reach a pickup location taken from
 * params: CommonUtils.openMap or a generic geo intent. Three text views are wired to onViewClick,
 * whose id check picks open-map, navigation or dismissal. The binding lives only between
 * onCreateView and onDestroyView, so accesses go through ?.
 */
package app.order.take.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.CommonDialogFragment
import app.binding.TripleTextBinding
import app.util3.CommonUtils
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.order.details.take.navigation.entity.MapNavigationViewParams

class MapNavigationDialogFragment: CommonDialogFragment<MapNavigationViewParams, MapNavigationViewModel>() {
    override fun getViewModelClass(): Class<MapNavigationViewModel> = MapNavigationViewModel::class.java

    private var binding: TripleTextBinding? = null

    override fun onInitData(argsBundle: Bundle) {
        dialog?.window?.let { w ->
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            w.setBackgroundDrawableResource(R.color.transparent)
            w.attributes?.gravity = Gravity.BOTTOM
            w.attributes?.windowAnimations = R.style.commonDialogAnimation
        }
    }

    override fun onSaveState(argsBundle: Bundle) {
        setClickListeners(binding?.subtitleText, binding?.priceText, binding?.titleText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TripleTextBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.triple_subtitle_text -> CommonUtils.openMap(this, params.latitude, params.longitude, params.address)
            R.id.triple_price_text -> launchNavigation()
            R.id.text1_image -> dismiss()
            else -> {
            }
        }
    }

    fun launchNavigation() {
        // The address is URI-encoded into the query. For example, latitude 31.2, longitude 121.5
        // and address "Gate A" give geo:31.2,121.5?q=Gate%20A.
        val gmmIntentUri = Uri.parse("geo:${params.latitude},${params.longitude}?q=${Uri.encode(params.address)}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Null when no installed app handles the intent or the fragment has no activity. In either
        // case a message is shown and startActivity is never reached.
        if (activity?.let { mapIntent.resolveActivity(it.packageManager) } == null) {
            // 没有可以打开地图的应用，提示用户
            progressDelegate.showMessage(getString(R.string.jd_dkf_tip_15))
            return
        }
        startActivity(mapIntent)
    }
}
