/*
 * Binds the map layout, a ConstraintLayout root holding a single Mapbox MapView, so callers can
 * reach the map through a typed field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.R;
import com.mapbox.mapboxsdk.maps.MapView;

public final class MapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A Mapbox MapView needs the host's lifecycle callbacks forwarded to it; the binding only holds
   * the reference.
   */
  public final MapView mapView;

  public MapBinding(ConstraintLayout rootView, MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the only child looked up; if map_view is absent, the throw below names it.
      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      return new MapBinding((ConstraintLayout) rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
