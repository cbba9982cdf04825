/*
 * Enumerates the gift kinds that a GiftStore records and persists.
 */
package app.gifts;

public enum Gift {

    GiftFromSolleVik

}
