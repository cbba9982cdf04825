/*
 * Marker interface with no members; AbTestResolver implements it.
 */
package app.abtest;

public interface AbTestApi {
}
