/*
 * Each show method first checks the current thread. Off the main thread it posts a runnable that
 * calls the same method again, which then passes the check and shows a short toast with the stored
 * context.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import app.mainthread.MainThreadPost;

/**
 * Display {@link Toast} message on the UI Thread.
 */
public final class ToastPresenter implements ToastDisplay {

    private final Context context;

    private final MainThreadPost mainThreadPost;

    public ToastPresenter(final Context context,
                          final MainThreadPost mainThreadPost) {
        this.context = context;
        this.mainThreadPost = mainThreadPost;
    }

    @Override public void showToast(int resId) {
        // Off the main thread this returns right after posting, so the toast appears later, once
        // the runnable re-enters showToast on the main thread.
        if (!mainThreadPost.isMainThread()) {
            mainThreadPost.post(new ShowResIdRunnable(this, resId));
            return;
        }
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    @Override public void showMessage(String message) {
        if (!mainThreadPost.isMainThread()) {
            mainThreadPost.post(new ShowMessageRunnable(this, message));
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
