/* Play services tasks under the short names the face and segmentation code use: thin classes that hand on to the
 * served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.b.d.k;

/** OnFailureListener. */
public interface f_2 {
    void a(Exception exception);
}
