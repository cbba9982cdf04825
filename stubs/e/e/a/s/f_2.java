// Stand-in name for Glide's RequestOptions (com.bumptech.glide.request.RequestOptions).
package e.e.a.s;

public class f_2 extends a<f_2> {
}
