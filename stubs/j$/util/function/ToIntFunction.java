/** Stand-in for j$.util.function.ToIntFunction of Android's desugared library (java.util.function.ToIntFunction under D8's j$ prefix). */
package j$.util.function;

public interface ToIntFunction {
    int applyAsInt(Object value);
}
