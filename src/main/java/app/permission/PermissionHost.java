package app.permission;

/**
 * PermissionDispatcher holds a Callback of this type and hands it each permission result.
 */
public interface PermissionHost
{
    /** Callback for permission request results. */
    interface Callback
    {
        void onResult(String permission, boolean hasPermission);
    }
}
