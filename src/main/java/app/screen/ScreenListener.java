/*
 * An empty marker interface that ScreenController implements; it declares no methods.
 */
package app.screen;

public interface ScreenListener { }
