/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.d3.c2.d;

/** Function wrapper around the provider transform. */
public final class f_2 {
    public final d.e.c.a transform;

    public f_2(d.e.c.a transform) {
        this.transform = transform;
    }

    public Object apply(Object input) {
        return transform.apply(input);
    }
}
