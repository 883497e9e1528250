package w1;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class h_2 implements Callable {
    public final a_2 a;
    public final String b;
    public final String c;

    @Override
    public final Object call() throws RemoteException {
        // Always sends 3 as the first argument, where g_2 passes its stored b.
        return a.f.j3(3, a.e.getPackageName(), b, c, null);
    }

    public h_2(a_2 billingClientImpl, String sku, String skuType) {
        a = billingClientImpl;
        this.b = sku;
        this.c = skuType;
    }
}
