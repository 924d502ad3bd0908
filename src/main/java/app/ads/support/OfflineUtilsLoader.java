package app.ads.support;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.vp;
import com.google.android.gms.internal.ads.wp;
import com.google.android.gms.internal.ads.xp;

import dynamic.WrappedObject;

import app.ads.support.o_2;
import app.ads.support.q_2;
import app.ads.support.x0;

public final class OfflineUtilsLoader extends q_2 {
    public final Context context;
    public final sn adapterCreator;

    public OfflineUtilsLoader(o_2 owner, Context context, sn adapterCreator) {
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object a() {
        // This variant has no fallback object and returns null.
        return null;
    }

    @Override
    public final Object b(x0 client) {
        // The context is wrapped in WrappedObject before being sent to the client, as c() does.
        return client.Z0(new WrappedObject(this.context), this.adapterCreator, 252530000);
    }

    /**
     * Loads the offline utils creator from its dynamite module and calls it; any load or call failure yields null.
     */
    @Override
    public final Object c() {
        Context context = this.context;
        WrappedObject wrappedContext = new WrappedObject(context);
        try {
            xp creator;
            try {
                // Any exception from loading or lookup is wrapped in v3.l_2 below, so the outer
                // catch turns it into a null result.
                IBinder binder = (IBinder) v3.k_2.b(context).b("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                // static read of the interface class; the value itself is not used
                int unused = wp.x;
                // A null binder leaves creator null. The vp cast then calls a4 on null, and the
                // resulting NullPointerException is caught, so the method returns null.
                if (binder == null) {
                    creator = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    // A local object of type xp is used directly; otherwise the binder is wrapped
                    // in vp with the interface descriptor.
                    creator = localInterface instanceof xp ? (xp) localInterface
                            : new vp(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 1);
                }
            } catch (Exception e) {
                throw new v3.l_2(e);
            }
            return ((vp) creator).a4(wrappedContext, this.adapterCreator);
        } catch (v3.l_2 | RemoteException | NullPointerException e) {
            return null;
        }
    }
}
