/*
 * Marker interface with no members, implemented by ServiceContainer.
 */
package app.screen2;

public interface ServiceScope
{
}
