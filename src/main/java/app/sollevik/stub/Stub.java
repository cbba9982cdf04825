/*
 * Empty class with no fields or methods.
 */
package app.sollevik.stub;

public class Stub {
}
