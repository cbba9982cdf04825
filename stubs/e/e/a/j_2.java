// Stand-in name for Glide's RequestBuilder, with the short member names the project calls and overrides:
// B = listener, C_2 = apply, I/J/K = load(Integer/Object/String), L = the generic load, c_5 = clone,
// H = into(ImageView), and the generated request's O = diskCacheStrategy, P = optionalFitCenter, Q = skipMemoryCache.
// into(ImageView) hands the request to the served Glide (com.bumptech.glide 4.11.0), which loads and shows it.
package e.e.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import e.e.a.s.a;
import e.e.a.s.e_2;

public class j_2 extends a<j_2> {
    public final c_2 glide;
    public final k_2 requestManager;
    public final Class transcodeClass;
    public final Context context;
    public Object model;
    public e_2 listener;

    public j_2(c_2 glide, k_2 requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /**
     * This stub keeps the listener, but into never hands it to Glide, so unlike Glide's
     * RequestBuilder no load success or failure ever reaches it.
     */
    public j_2 B(e_2 requestListener) {
        listener = requestListener;
        return this;
    }

    public j_2 C_2(a other) {
        return (j_2) super.a(other);
    }

    public j_2 I(Integer resourceId) {
        return L(resourceId);
    }

    public j_2 J(Object model) {
        return L(model);
    }

    public j_2 K(String path) {
        return L(path);
    }

    public j_2 L(Object model) {
        this.model = model;
        return this;
    }

    @Override
    public j_2 c_5() {
        return (j_2) super.c_5();
    }

    public j_2 O(e.e.a.o.s.k_2 strategy) {
        return (j_2) e(strategy);
    }

    public j_2 P() {
        a options = y(e.e.a.o.u.c.l.a, new e.e.a.o.u.c.q());
        options.z = true;
        return (j_2) options;
    }

    public j_2 Q(boolean skip) {
        return (j_2) s(skip);
    }

    public j_2 load(Integer resourceId) {
        return I(resourceId);
    }

    public j_2 load(String path) {
        return K(path);
    }

    public ViewTarget<ImageView, ?> H(ImageView view) {
        return into(view);
    }

    public ViewTarget<ImageView, ?> into(ImageView view) {
        // This stub builds a fresh request from Glide.with(view), not from its own request
        // manager, unlike Glide's RequestBuilder; options reach it only through the fields copied
        // below.
        RequestBuilder builder = Glide.with(view).as(transcodeClass);
        if (model instanceof Integer) {
            builder = builder.load((Integer) model);
        } else if (model instanceof String) {
            builder = builder.load((String) model);
        } else {
            builder = builder.load(model);
        }
        RequestOptions options = new RequestOptions().skipMemoryCache(skipMemoryCache);
        if (decodeClass != null) options = options.decode(decodeClass);
        if (diskCacheStrategy != null) options = options.diskCacheStrategy(diskCacheStrategy.a);
        if (downsampleStrategy != null) options = options.downsample(downsampleStrategy.a_);
        if (transformation != null) options = transformationRequired
            ? options.transform(transformation.a) : options.optionalTransform(transformation.a);
        if (width != 0 || height != 0) options = options.override(width, height);
        if (priority != null) options = options.priority(priority.a);
        if (signature != null) options = options.signature(signature.a);
        for (java.util.Map.Entry<e.e.a.o.l, Object> entry : values.entrySet()) {
            options = options.set(entry.getKey().a, entry.getValue());
        }
        return builder.apply(options).into(view);
    }
}
