/** Short name of kotlin.Pair (kotlin-stdlib; final there, so a holder of its own): a = first, b = second. */
package g;

public final class f_2<A, B> {
    public final A a;
    public final B b;

    public f_2(A first, B second) {
        this.a = first;
        this.b = second;
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
