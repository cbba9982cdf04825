/*
 * Asks whether the device currently has a connected network.
 */
package app.network2;

public interface ConnectivityChecker {
    boolean isConnected();
}
