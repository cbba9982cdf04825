/*
 * Empty class; NoopHook's constructor takes one as an argument and ignores it.
 */
package app.screen2;

public class ServiceDependency
{
}
