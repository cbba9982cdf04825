package app.billing;

import java.util.List;

/**
 * The store billing manager, as the billing client sees it.
 */
public interface RequestCallbacks {

    interface ResultCallback {
        /** The request ended with nothing to report (failure or cancellation). */
        void onSuccess();

        void onResult(List<PurchaseRecord> purchases);
    }

    interface ErrorCallback {
        void onError(Throwable throwable);
    }

    interface ProductTag {
    }

    interface ManagerTag {
    }
}
