package maps.bridge;

import com.google.android.gms.maps.GoogleMap;

/** Receives the map once it is ready. */
public interface OnInfoWindowClickListener {
  /**
   * The map's delegate is null when the remote side sent no binder.
   */
  void onMapReady(GoogleMap googleMap);
}
