/*
 * Gives three ways to obtain an object for a banner from one set of context, b3_2 size, unit id
 * and adapter creator, all fixed in the constructor. a() calls o_2.t with the context and "banner"
 * and returns a new n2_2. b() hands the values to an x0 client's U0. c() calls q on the owner's
 * field a, cast to sk.
 */
package app.ads.support;

import android.content.Context;

import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.un;

import dynamic.WrappedObject;

import app.ads.support.b3_2;
import app.ads.support.n2_2;
import app.ads.support.o_2;
import app.ads.support.q_2;
import app.ads.support.x0;

public final class BannerAdLoader extends q_2 {
    public final b3_2 adSize;
    public final String adUnitId;
    public final un adapterCreator;
    public final o_2 owner;
    public final Context context;

    public BannerAdLoader(o_2 owner, Context context, b3_2 adSize, String adUnitId, un adapterCreator) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        o_2.t(this.context, "banner");
        return new n2_2();
    }

    @Override
    public final Object b(x0 client) {
        // Passes the same size, unit id and adapter creator as c(), with the context wrapped in WrappedObject.
        return client.U0(new WrappedObject(this.context), this.adSize, this.adUnitId, this.adapterCreator, 252530000);
    }

    @Override
    public final Object c() {
        // The last argument is the constant 1, where b() passes 252530000 instead.
        return ((sk) this.owner.a).q(this.context, this.adSize, this.adUnitId, this.adapterCreator, 1);
    }
}
