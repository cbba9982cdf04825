// Stand-in for the Play Billing library (com.android.billingclient.api, short names as the code uses them); no Play Store is reached.
package e.c.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * BillingClientImpl. The stand-in has no billing service to bind to, so it is ready at once and
 * supports every feature. The user owns nothing: purchase queries answer an empty list, and a
 * launched purchase ends as cancelled (see ProxyBillingActivity).
 */
public class d_2 extends c_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a = 2;
    public final String b_3 = "3.0.3";
    public final x d;
    public final Context e_4;
    public a g;
    public boolean h = true;
    public boolean i = true;
    public boolean j = true;
    public boolean k = true;
    public boolean n = true;
    public final ResultReceiver p;
    public final h_2 listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public d_2(Context context, h_2 listener) {
        this.e_4 = context.getApplicationContext();
        this.listener = listener;
        this.d = new x(e_4, listener);
        this.p = new ResultReceiver(handler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                g_2.a builder = g_2.a();
                builder.a = resultCode;
                d_2.this.listener.a(builder.a(), y.purchasesOf(resultData));
            }
        };
    }

    /** isReady. */
    public boolean a() {
        return a == 2;
    }

    /** Reports a failed launch to the PurchasesUpdatedListener. */
    public void b(g_2 result) {
        handler.post(() -> listener.a(result, null));
    }

    /** Runs the request on the client's worker thread. */
    public <T> Future<T> c(Callable<T> request, long timeoutMillis, Runnable onTimeout) {
        return executor.submit(request);
    }

    public g_2 e() {
        return a == 0 || a == 3 ? u.l : u.j;
    }

    /** The purchases of this type that the user owns: none. */
    protected List<Purchase> ownedPurchases(String skuType) {
        return new ArrayList<>();
    }

    /** The service connection; the stand-in reports the setup result once it is bound. */
    public class a implements ServiceConnection {
        public final e_2 setupListener;

        public a(e_2 setupListener, Object unused) {
            this.setupListener = setupListener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            d_2.this.a = 2;
            setupListener.a(u.k);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            d_2.this.a = 0;
        }
    }
}
