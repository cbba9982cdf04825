/*
 * Declares no members; ActionRegistry implements it only as a type.
 */
package app.onboarding2;

public interface ActionRegistryContract {
}
