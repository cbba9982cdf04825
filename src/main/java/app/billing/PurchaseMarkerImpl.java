/*
 * Implements PurchaseMarker with an empty body and the default constructor.
 */
package app.billing;

public class PurchaseMarkerImpl implements PurchaseMarker {


}
