/* Play services tasks under the short names the face and segmentation code use: thin classes that hand on to the
 * served com.google.android.gms.tasks library (see README, "Stand-ins"). */
package e.h.b.d.k;

/** OnSuccessListener. */
public interface g_2 {
    void onSuccess(Object result);
}
