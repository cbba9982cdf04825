/** Stand-in for j$.util.function.ToLongFunction of Android's desugared library (java.util.function.ToLongFunction under D8's j$ prefix). */
package j$.util.function;

public interface ToLongFunction {
    long applyAsLong(Object value);
}
