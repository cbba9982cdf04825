/*
 * Empty class with no fields or methods.
 */
package app.sollevik.extra;

public class Placeholder {
}
