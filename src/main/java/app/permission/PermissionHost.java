package app.permission;

/**
 * Marker interface; PermissionDispatcher holds a Callback of this type.
 */
public interface PermissionHost
{
    /** Callback for permission request results. */
    interface Callback
    {
    }
}
