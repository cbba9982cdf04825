/*
 * Marker interface with no members, implemented by SyncStateStore.
 */
package app.syncstore;

public interface SyncStore
{
}
