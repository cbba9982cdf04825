// Stand-in name for Glide's Transformation, handed on to a com.bumptech.glide.load.Transformation of bitmaps.
package e.e.a.o;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class q {
    public final Transformation<Bitmap> a;

    public q(Transformation<Bitmap> transformation) {
        this.a = transformation;
    }
}
