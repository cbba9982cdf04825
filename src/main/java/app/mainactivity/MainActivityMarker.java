/*
 * Empty marker type that the presenter holds as its screen reference.
 */
package app.mainactivity;

public interface MainActivityMarker {

}
