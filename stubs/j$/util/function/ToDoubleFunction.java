/** Stand-in for j$.util.function.ToDoubleFunction of Android's desugared library (java.util.function.ToDoubleFunction under D8's j$ prefix). */
package j$.util.function;

public interface ToDoubleFunction {
    double applyAsDouble(Object value);
}
