/*
 * Owns the billing client used by the rest of the package. It keeps the application Context,
 * creates the client with a PurchasesUpdatedListener bound to itself, and exposes connection,
 * purchase-query and SKU-details operations. Each query first checks client.a() and returns a
 * fixed error result when it is false, so startConnection has to succeed first. The connected flag
 * is set by SetupFinishedListener on a zero response code and lets later startConnection calls run
 * their callback at once. requireClient guards each operation against a null billingClient.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BillingManager {

    /**
     * Holds the application context rather than the caller's, so an Activity passed in is not kept
     * alive by the manager.
     */
    public final Context context;
    public final e.c.a.a.h_2 purchasesUpdatedListener;
    /**
     * Assigned by BillingController. The listeners cast it to ManagerHolder2, so it has to be that
     * type when a callback fires.
     */
    public ConnectionListener connectionListener;
    public e.c.a.a.c_2 billingClient;
    /**
     * Set to true by SetupFinishedListener after a successful setup. While it is true,
     * startConnection skips all client checks.
     */
    public boolean connected;

    public BillingManager(Context context) {
        Objects.requireNonNull(context, "Object can not be null");
        this.context = context.getApplicationContext();
        this.purchasesUpdatedListener = new PurchasesUpdatedListener(this);
        this.billingClient = new e.c.a.a.d_2(this.context, purchasesUpdatedListener);
        this.connected = false;
    }

    public final void requireClient() {
        if (billingClient == null) {
            throw new IllegalStateException("You should set up PlayBillingManager before calling this method");
        }
    }

    /**
     * If already connected, onConnected runs synchronously on the caller's thread. Otherwise it
     * runs later from SetupFinishedListener, and only when setup reports code 0; a failure
     * notifies the controller's listeners instead.
     */
    public void startConnection(Runnable onConnected) {
        if (connected)
        {
            onConnected.run();
        } else {
            requireClient();
            e.c.a.a.c_2 billingClient = this.billingClient;
            SetupFinishedListener runnable = new SetupFinishedListener(this, onConnected);
            e.c.a.a.d_2 client = (e.c.a.a.d_2)billingClient;
            // When client.a() is already true, the setup listener is called at once with a fixed
            // result. Whether onConnected runs then depends on that result's code.
            if (client.a()) {
                e.h.b.d.g.l.b.c("BillingClient", "Service connection is valid. No need to re-initialize.");
                runnable.a(e.c.a.a.u.k);
            } else {
                // Going by the log messages, client.a is 1 while a connection is in progress and 3
                // for a closed client. Any other value starts a new bind attempt.
                int state = client.a;
                if (state == 1) {
                    e.h.b.d.g.l.b.f("BillingClient", "Client is already in the process of connecting to billing service.");
                    runnable.a(e.c.a.a.u.d);
                } else if (state == 3) {
                    e.h.b.d.g.l.b.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    runnable.a(e.c.a.a.u.l);
                } else {
                    // Marks the client as connecting before binding, so an overlapping call takes
                    // the state-1 branch. Every failure path below resets the state to 0.
                    client.a = 1;
                    e.c.a.a.x receiverHolder = client.d;
                    e.c.a.a.y receiver = receiverHolder.b;
                    Context context = receiverHolder.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The b_3 flag ensures the update receiver is registered only once per client.
                    if (!receiver.b_3) {
                        context.registerReceiver(receiver.c.b, filter);
                        receiver.b_3 = true;
                    }
                    e.h.b.d.g.l.b.c("BillingClient", "Starting in-app billing setup.");
                    client.g = client.new a(runnable, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    PackageManager packageManager = client.e_4.getPackageManager();
                    // Only the first resolved service is considered. It must belong to the
                    // com.android.vending package and have a non-null class name.
                    List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
                    if (list != null && !list.isEmpty()) {
                        ServiceInfo serviceInfo = list.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName componentName = new ComponentName(packageName, name);
                                Intent intent1 = new Intent(intent);
                                intent1.setComponent(componentName);
                                intent1.putExtra("playBillingLibraryVersion", client.b_3);
                                // Flag 1 is Context.BIND_AUTO_CREATE. On success the setup result
                                // comes later through client.g, so the method returns here without
                                // calling the listener.
                                if (client.e_4.bindService(intent1, client.g, 1)) {
                                    e.h.b.d.g.l.b.c("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                e.h.b.d.g.l.b.f("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                e.h.b.d.g.l.b.f("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }
                    // Reached when no service resolves, the package or name check fails, or
                    // bindService returns false. Resetting the state to 0 lets a later call try
                    // again.
                    client.a = 0;
                    e.h.b.d.g.l.b.c("BillingClient", "Billing service unavailable on device.");
                    runnable.a(e.c.a.a.u.c);
                }
            }
        }

    }

    /**
     * Blocks the calling thread for up to 5000 ms. Every failure becomes a Purchase.a holding a
     * fixed result and a null list: a client that is not ready, an empty skuType, a timeout or
     * cancellation, or any other exception.
     */
    public Purchase.a queryPurchases(String skuType) {
        this.requireClient();
        e.c.a.a.d_2 billingClient = (e.c.a.a.d_2)this.billingClient;
        Purchase.a result;
        if (!billingClient.a()) {
            result = new Purchase.a(e.c.a.a.u.l, null);
        } else if (TextUtils.isEmpty(skuType)) {
            e.h.b.d.g.l.b.f("BillingClient", "Please provide a valid SKU type.");
            result = new Purchase.a(e.c.a.a.u.g, null);
        } else {
            Future future = billingClient.c(new e.c.a.a.n(billingClient, skuType), 5000L, null);
            try {
                result = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException exception) {
                result = new Purchase.a(e.c.a.a.u.m, null);
            } catch (Exception exception) {
                result = new Purchase.a(e.c.a.a.u.j, null);
            }
        }

        return result;
    }

    /**
     * Results reach the caller only through listener, never as a return value. A client that is
     * not ready, an empty SKU type or a null SKU list is reported synchronously before anything is
     * queued.
     */
    public void querySkuDetails(e.c.a.a.i_2 params, e.c.a.a.j_2 listener) {
        this.requireClient();
        e.c.a.a.d_2 billingClient = (e.c.a.a.d_2)this.billingClient;
        if (!billingClient.a()) {
            listener.a(e.c.a.a.u.l, null);
        } else {
            String skuType = params.a;
            List<String> skusList = params.b;
            if (TextUtils.isEmpty(skuType)) {
                e.h.b.d.g.l.b.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                listener.a(e.c.a.a.u.g, null);
            } else if (skusList == null) {
                e.h.b.d.g.l.b.f("BillingClient", "Please fix the input params. The list of SKUs can't be empty.");
                listener.a(e.c.a.a.u.f, null);
            } else {
                // Queues the query with a 30000 ms timeout. A null Future means scheduling failed,
                // and client.e() is reported instead.
                Future f = (Future) billingClient.c(new e.c.a.a.z(billingClient, skuType, skusList, null, listener), 30000L, new e.c.a.a.a0(listener));
                if (f == null) {
                    listener.a(billingClient.e(), null);
                }
            }
        }
    }

    /**
     * Has no methods; callers cast it to ManagerHolder2 to reach the controller.
     */
    public interface ConnectionListener { }

}
