/*
 * Receives binder calls from the maps service and hands them to one of two client callbacks,
 * chosen by which constructor built the stub: kind 0 wraps a map-ready callback and kind 1 an info
 * window adapter. dispatchTransaction switches on kind, reads the marshalled binder argument,
 * builds a client-side object around it and calls the callback. It writes a reply for known codes
 * and returns false for any other code.
 */
package maps.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.widget.LinearLayout;

import binder.BaseStub;
import binder.MarkerDelegate;
import binder.MarkerDelegateStub;
import binder.ParcelCodec;

import common.Preconditions;

import delegates.GoogleMapDelegate;

import dynamic.WrappedObject;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;

/** Binder stub for the info window adapter and the map ready callback. */
public final class InfoWindowAdapterStub extends BaseStub {
    /**
     * Selects the branch in dispatchTransaction: 0 from the map-ready constructor, 1 from the
     * adapter constructor, which the default branch covers.
     */
    public final int kind;
    /**
     * Cast in dispatchTransaction to the callback type that matches kind, so the constructors must
     * always set kind and target together.
     */
    public final Object target;

    public InfoWindowAdapterStub(InfoWindowAdapter adapter) {
      super(0, "com.google.android.gms.maps.internal.IInfoWindowAdapter");
      this.kind = 1;
      this.target = adapter;
    }

    /** Handles transactions received by this binder. */
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel reply) {
      switch (kind) {
        case 0: {
          boolean handled = true;
          if (code == 1) {
            // A null binder gives a null delegate rather than failing, and the GoogleMap is still
            // built around it.
            IBinder binder = in.readStrongBinder();
            GoogleMapDelegate delegate;
            if (binder == null) {
              delegate = null;
            } else {
              // A binder in this process that already implements the delegate is used directly;
              // otherwise a proxy is built around the remote binder.
              IInterface iFace = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
              delegate = (iFace instanceof GoogleMapDelegate) ? (GoogleMapDelegate) iFace :
                  new GoogleMapDelegate(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 0);
            }

            // Confirms the parcel holds nothing beyond the binder before the callback runs.
            ParcelCodec.enforceNoDataAvail(in);
            GoogleMap googleMap = new GoogleMap(delegate);
            ((OnMapReadyCallback) target).onMapReady(googleMap);

            reply.writeNoException();
          } else {
            handled = false;
          }
          return handled;
        }
        default: {
          InfoWindowAdapter adapter = (InfoWindowAdapter) target;
          boolean handled = true;
          // Code 1 asks for the whole info window and code 2 for its contents only; any other code
          // returns false.
          if (code != 1) {
            if (code != 2) {
              handled = false;
            } else {
              MarkerDelegate delegate = MarkerDelegateStub.asInterface(in.readStrongBinder());
              ParcelCodec.enforceNoDataAvail(in);

              LinearLayout layout = adapter.getInfoContents(new Marker(delegate));

              WrappedObject layoutWrapper = new WrappedObject(layout);
              reply.writeNoException();
              // The contents view is wrapped so it travels back as a binder object in the reply.
              ParcelCodec.writeStrongInterface(reply, layoutWrapper);
            }
          } else {
            MarkerDelegate delegate = MarkerDelegateStub.asInterface(in.readStrongBinder());
            ParcelCodec.enforceNoDataAvail(in);

            // The marker is used only for this non-null check; the reply is the same for every
            // marker.
            Preconditions.checkNotNull(delegate);

            // No custom info window frame is provided.
            WrappedObject frameLayoutWrapper = new WrappedObject(null);
            reply.writeNoException();

            ParcelCodec.writeStrongInterface(reply, frameLayoutWrapper);
          }
          return handled;
        }
      }
    }

    public InfoWindowAdapterStub(OnMapReadyCallback callback) {
      super(0, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
      this.kind = 0;
      this.target = callback;
    }
}
