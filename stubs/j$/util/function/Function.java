package j$.util.function;

/** Stand-in for j$.util.function.Function of Android's desugared library (java.util.function.Function under D8's j$ prefix). */
public interface Function {
    Object apply(Object value);
}
