/* Stand-in for the camera library (CameraX), under the short name the camera code uses: the camera is a device, so this
 * only lets the project's code run (see README, "Stand-ins"). */
package d.e.b.d3;

/** ImageCaptureConfig options. */
public interface s0 extends o0 {
    o0.a<Integer> s = new o0.a<>("camerax.core.imageCapture.captureMode");
    o0.a<Integer> t = new o0.a<>("camerax.core.imageCapture.flashMode");
    o0.a<Object> v = new o0.a<>("camerax.core.imageCapture.captureProcessor");
    o0.a<Integer> w = new o0.a<>("camerax.core.imageCapture.bufferFormat");
    o0.a<Integer> x = new o0.a<>("camerax.core.imageCapture.maxCaptureStages");
}
