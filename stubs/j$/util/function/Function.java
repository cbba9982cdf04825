/** Stand-in for j$.util.function.Function of Android's desugared library (java.util.function.Function under D8's j$ prefix). */
package j$.util.function;

public interface Function {
    Object apply(Object value);
}
