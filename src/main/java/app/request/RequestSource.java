/*
 * Marker interface with no members; AbTestResolver casts it to RequestFactory to build requests.
 */
package app.request;

public interface RequestSource
{
}
