/*
 * Declares a type with no members, implemented by PurchaseMarkerImpl.
 */
package app.billing;

public interface PurchaseMarker {

}
