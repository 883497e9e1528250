package w1;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class g_2 implements Callable {
    public final a_2 a;
    public final int b;
    public final String c;
    public final String d;
    public final Bundle e;

    /**
     * A RemoteException thrown here reaches whoever reads the Future, wrapped in an
     * ExecutionException.
     */
    @Override
    public final Object call() throws RemoteException {
        return a.f.r1(b, a.e.getPackageName(), c, d, null, e);
    }

    public g_2(a_2 billingClientImpl, int apiVersion, String sku, String skuType, c_2 params, Bundle extras) {
        a = billingClientImpl;
        this.b = apiVersion;
        this.c = sku;
        this.d = skuType;
        this.e = extras;
    }
}
