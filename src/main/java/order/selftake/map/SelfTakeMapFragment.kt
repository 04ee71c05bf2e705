/*
 * Shows a self-pickup location on a Mapbox map. The Mapbox singleton is created before the view is
 * inflated, the map is then requested asynchronously, and onMapReady hides the attribution, logo
 * and compass and centers the camera on the coordinates from params. After a style loads, one
 * marker rendered from a layout is placed there. Each lifecycle callback is forwarded to the
 * MapView, and symbolManager is shared between the style callback that creates it and
 * onDestroyView, which releases it.
 */
package order.selftake.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MapBinding
import app.fragment.TrackedFragment
import app.util.NumberUtils
import app.util2.AppHelper
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.order.check.map.entity.SelfTakeMapViewParams
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import app.util3.CommonUtils

class SelfTakeMapFragment : TrackedFragment<SelfTakeMapViewParams, SelfTakeMapViewModel>(), OnMapReadyCallback {
    private var binding: MapBinding? = null
    private var symbolManager: SymbolManager? = null //标记管理器

    override fun getViewModelClass(): Class<SelfTakeMapViewModel> {
        return SelfTakeMapViewModel::class.java
    }

    override fun getContainerViewResId(): Int {
        return 20049;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MapBinding.inflate(inflater, container, false)
        return binding?.root;
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        // Mapbox must be initialized before a MapView is inflated; hasInstance keeps this to a
        // single initialization.
        if (!Mapbox.hasInstance()) {
            val config = AppHelper.getAppComponent()
            Mapbox.getInstance(AppHelper.getContext(), config.mapboxToken)
        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // The MapView gets its saved state first, so state stored by onSaveInstanceState is
        // restored before onMapReady runs.
        binding?.mapView?.onCreate(savedInstanceState);
        binding?.mapView?.getMapAsync(this)
    }

    private fun addTakeOrderIcon(mapboxMap: MapboxMap, latLng: LatLng) {
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", object : Style.OnStyleLoaded {
            override fun onStyleLoaded(style: Style) {
                // Render the pickup marker layout into a bitmap for the map icon
                var view = layoutInflater.inflate(R.layout.layout_map_order_point, null)
                val bitmap = CommonUtils.viewToBitmap(view)
                // This image id is the one that the symbol names in withIconImage below, so the
                // two must match.
                style.addImage("take_order_icon_id", bitmap)

                symbolManager = SymbolManager(binding?.mapView!!, mapboxMap, style)
                // create symbol manager object

                var symbolOptions = SymbolOptions()
                symbolOptions.withLatLng(latLng)
                symbolOptions.withIconImage("take_order_icon_id")
                symbolOptions.withIconSize(1.0f)
                symbolManager?.create(symbolOptions)
            }
        })
    }

    override fun onMapReady(mapboxMap: MapboxMap) {
        val options = mapboxMap.uiSettings
        options.setAttributionEnabled(false)
        options.setLogoEnabled(false)
        options.setCompassEnabled(false)

        val params = params
        // The coordinates arrive in params and are converted to doubles to build the camera target
        // and the marker position.
        val lat = NumberUtils.toDouble(params.latitude)
        val lon = NumberUtils.toDouble(params.longitude)
        val latLng = LatLng(lat, lon)
        val position = CameraPosition.Builder()
            .target(latLng)
            .build()
        mapboxMap.setCameraPosition(position)

        // Loading the style is asynchronous, so the marker appears after the camera is already
        // positioned.
        addTakeOrderIcon(mapboxMap, latLng)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The annotation manager is destroyed before the MapView it draws on.
        symbolManager?.onDestroy()
        binding?.mapView?.onDestroy();
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy();
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart();
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume();
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause();
    }

    override fun onStop() {
        super.onStop()
        binding?.mapView?.onStop();
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory();
    }

    /**
     * Lets the MapView save its camera and state, to be restored through onCreate on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }
}
