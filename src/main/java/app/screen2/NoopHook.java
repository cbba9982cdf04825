/*
 * Hook implementation with no behavior; its constructor ignores the ServiceDependency argument.
 */
package app.screen2;

public class NoopHook implements ServiceContainer.Hook
{
    public NoopHook(ServiceDependency client)
    {
    }
}
