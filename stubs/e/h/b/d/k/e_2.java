/* Play services tasks under the short names the code uses: thin classes that hand on to the served
 * com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.b.d.k;

/** OnCompleteListener. */
public interface e_2 {
    void a(j_2 task);
}
