/* Stand-in for ML Kit selfie segmentation, which is not served: a plain mask computed from the input bitmap, under the
 * names the segmentation code uses (see README, "Stand-ins"). */
package e.h.f.b.d.c;

/** SelfieSegmenterOptions; a_2 is its builder (a = detector mode, 2 = single image). */
public class a {
    public final int detectorMode;

    public a(a_2 builder) {
        this.detectorMode = builder.a;
    }

    public static class a_2 {
        public int a = 1;
    }
}
