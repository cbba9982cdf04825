/*
 * Implements the marker interface with no fields or behaviour.
 */
package app.mainactivity;

public final class NoOpMainActivityCallback implements MainActivityMarker {

    public NoOpMainActivityCallback() {
    }

}
