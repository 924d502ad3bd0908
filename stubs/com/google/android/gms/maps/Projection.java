// Stand-in for com.google.android.gms.maps.Projection (Google Maps SDK): nothing is drawn, so
// there is nothing to project; type only.
package com.google.android.gms.maps;

public final class Projection {
}
