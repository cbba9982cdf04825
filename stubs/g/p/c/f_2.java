/** Short name of kotlin.jvm.internal.DefaultConstructorMarker (kotlin-stdlib): the marker type of Kotlin's default-argument constructors; callers pass null. */
package g.p.c;

public final class f_2 {
    private f_2() {
    }
}
