/*
 * Shows short toasts from either a string resource id or plain text.
 */
package app.toast;

public interface ToastDisplay {

    void showToast(int resId);

    void showMessage(String message);
}
