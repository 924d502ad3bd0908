/*
 * Receives marker and info window events from the maps service over binder and calls one of four
 * listener methods, picked by the constructor used: kind 0 marker click, 1 info window click, 2
 * long click, 3 close. Every branch reads a marker binder, checks that the parcel has no further
 * data, calls the listener and writes an empty-exception reply. Codes other than 1 return false,
 * so the caller can treat the transaction as unhandled. Each constructor stores the listener cast
 * to FragmentActivity, and dispatchTransaction casts it back to the interface type.
 */
package maps.bridge;

import android.os.Parcel;

import androidx.fragment.app.FragmentActivity;

import binder.BaseStub;
import binder.MarkerDelegate;
import binder.MarkerDelegateStub;
import binder.ParcelCodec;

import common.Preconditions;

import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.model.Marker;

/** Binder stub that forwards marker and info window events to a listener. */
public final class InfoWindowListenerStub extends BaseStub {
  /**
   * Fixed per instance by the constructor; the switch in dispatchTransaction relies on each
   * constructor using a distinct value.
   */
  public final int kind;
  /**
   * Must implement the interface that matches kind, otherwise the cast in dispatchTransaction
   * throws ClassCastException.
   */
  public final FragmentActivity listener;

  public InfoWindowListenerStub(OnInfoWindowClickListener callback) {
    super(0, "com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    this.kind = 1;
    this.listener = (FragmentActivity) callback;
  }

  /** Handles transactions received by this binder. */
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    switch (kind) {
      case 0: {
        boolean handled = false;
        if (code == 1) {
          // asInterface turns the raw binder into a marker delegate, which the Marker wrapper
          // below holds.
          MarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
          ParcelCodec.enforceNoDataAvail(data);
          Marker marker = new Marker(delegate);
          ((OnMarkerClickListener) this.listener).onMarkerClick(marker);
          reply.writeNoException();
          // The reply body is the int 0, written after the listener returns.
          reply.writeInt(0);
          handled = true;
        }
        return handled;
      }
      case 1: {
        boolean handled = true;
        if (code == 1) {
          MarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
          ParcelCodec.enforceNoDataAvail(data);
          Marker marker = new Marker(delegate);
          ((OnInfoWindowClickListener) this.listener).onInfoWindowClick(marker);
          reply.writeNoException();
        } else {
          handled = false;
        }
        return handled;
      }
      case 2: {
        boolean handled = true;
        if (code == 1) {
          MarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
          ParcelCodec.enforceNoDataAvail(data);
          Marker marker = new Marker(delegate);
          ((OnInfoWindowLongClickListener) this.listener).onInfoWindowLongClick(marker);
          reply.writeNoException();
        } else {
          handled = false;
        }
        return handled;
      }
      // Reached only for kind 3, which only the close-listener constructor sets.
      default: {
        boolean handled = true;
        if (code == 1) {
          MarkerDelegate delegate = MarkerDelegateStub.asInterface(data.readStrongBinder());
          ParcelCodec.enforceNoDataAvail(data);
          // The close event passes no marker to the listener, but a null marker still fails here
          // before the listener is called.
          Preconditions.checkNotNull(delegate);
          ((OnInfoWindowCloseListener) this.listener).onInfoWindowClose();
          reply.writeNoException();
        } else {
          handled = false;
        }
        return handled;
      }
    }
  }

  public InfoWindowListenerStub(OnInfoWindowCloseListener callback) {
    super(0, "com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
    this.kind = 3;
    this.listener = (FragmentActivity) callback;
  }

  public InfoWindowListenerStub(OnInfoWindowLongClickListener callback) {
    super(0, "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    this.kind = 2;
    this.listener = (FragmentActivity) callback;
  }

  public InfoWindowListenerStub(OnMarkerClickListener callback) {
    super(0, "com.google.android.gms.maps.internal.IOnMarkerClickListener");
    this.kind = 0;
    this.listener = (FragmentActivity) callback;
  }
}
