/** Short name of kotlin.jvm.internal.Ref.ObjectRef (kotlin-stdlib): a mutable holder whose element field the code calls a. */
package g.p.c;

public final class p<T> {
    public T a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
