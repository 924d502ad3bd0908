// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps SDK): draws nothing; keeps the
// markers, the camera, the flags, the four marker/info-window listeners and the info-window
// adapter. clickMarker, clickInfoWindow, longClickInfoWindow and closeInfoWindow act as a user's
// touches do: a marker click calls the marker listener and then builds the info window with the
// adapter. (In this app onMarkerClick returns nothing and onInfoWindowClose takes no marker; the
// listener interfaces follow it.)
package com.google.android.gms.maps;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import delegates.GoogleMapDelegate;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose();
    }

    /** Builds the contents of a marker's info window; this app never builds the whole window. */
    public interface InfoWindowAdapter {
        LinearLayout getInfoContents(Marker marker);
    }

    public final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final UiSettings uiSettings = new UiSettings();
    public boolean myLocationEnabled;
    public OnMarkerClickListener markerClickListener;
    public OnInfoWindowClickListener infoWindowClickListener;
    public OnInfoWindowLongClickListener infoWindowLongClickListener;
    public OnInfoWindowCloseListener infoWindowCloseListener;
    public InfoWindowAdapter infoWindowAdapter;
    // The marker whose info window is open, and the window the adapter built for it.
    public Marker infoWindowMarker;
    public View infoWindow;

    GoogleMap() {
    }

    // The library's binder-side constructor (maps/bridge); declaration only.
    public GoogleMap(GoogleMapDelegate delegate) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
        infoWindowMarker = null;
        infoWindow = null;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom, 0f, 0f);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection();
    }

    /**
     * Fixed at 21; the real map's maximum depends on the map type and the location.
     */
    public float getMaxZoomLevel() {
        return 21f;
    }

    public float getMinZoomLevel() {
        return 2f;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        infoWindowLongClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    public void clickMarker(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
        infoWindowMarker = marker;
        // With no adapter the window stays null; the real map then shows a default window with the
        // title and snippet.
        infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoContents(marker);
    }

    public void clickInfoWindow() {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
        }
    }

    public void longClickInfoWindow() {
        if (infoWindowLongClickListener != null) {
            infoWindowLongClickListener.onInfoWindowLongClick(infoWindowMarker);
        }
    }

    public void closeInfoWindow() {
        infoWindowMarker = null;
        infoWindow = null;
        if (infoWindowCloseListener != null) {
            infoWindowCloseListener.onInfoWindowClose();
        }
    }
}
