// Stand-in name for Glide's BaseRequestOptions: the options a request carries, under the short member names the
// project's request builder and options override. a = apply, c_5 = clone, d = decode, e = diskCacheStrategy,
// f = downsample, h = lock (u = locked), n = override, o = priority, q = set, r = signature, s = skipMemoryCache,
// u / w = transform, y = optionalTransform (z = scale only). e.e.a.j_2.into hands them to the served Glide.
// A, b, i, k and l are called only by the project's overrides, which hand them up here; they keep the options.
package e.e.a.s;

import e.e.a.g_2;
import e.e.a.o.k_2;
import e.e.a.o.q;
import e.e.a.o.u.c.l;

import java.util.HashMap;
import java.util.Map;

public abstract class a<T> implements Cloneable {
    public boolean u;
    public boolean z;
    public Class decodeClass;
    public e.e.a.o.s.k_2 diskCacheStrategy;
    public l downsampleStrategy;
    public q transformation;
    public boolean transformationRequired;
    public boolean skipMemoryCache;
    public int width;
    public int height;
    public g_2 priority;
    public k_2 signature;
    public Map<e.e.a.o.l, Object> values = new HashMap<>();

    public a A(boolean flag) {
        return this;
    }

    public a a(a other) {
        if (other.decodeClass != null) decodeClass = other.decodeClass;
        if (other.diskCacheStrategy != null) diskCacheStrategy = other.diskCacheStrategy;
        if (other.downsampleStrategy != null) downsampleStrategy = other.downsampleStrategy;
        if (other.transformation != null) {
            transformation = other.transformation;
            transformationRequired = other.transformationRequired;
            z = other.z;
        }
        if (other.skipMemoryCache) skipMemoryCache = true;
        if (other.width != 0 || other.height != 0) {
            width = other.width;
            height = other.height;
        }
        if (other.priority != null) priority = other.priority;
        if (other.signature != null) signature = other.signature;
        values.putAll(other.values);
        return this;
    }

    public a b() {
        return this;
    }

    public a c_5() {
        try {
            a copy = (a) super.clone();
            copy.values = new HashMap<>(values);
            copy.u = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public a d(Class clazz) {
        decodeClass = clazz;
        return this;
    }

    public a e(e.e.a.o.s.k_2 strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public a f(l strategy) {
        downsampleStrategy = strategy;
        return this;
    }

    public a h() {
        u = true;
        return this;
    }

    public a i() {
        return this;
    }

    public a k() {
        return this;
    }

    public a l() {
        return this;
    }

    public a n(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public a o(g_2 priority) {
        this.priority = priority;
        return this;
    }

    public a q(e.e.a.o.l option, Object value) {
        values.put(option, value);
        return this;
    }

    public a r(k_2 key) {
        signature = key;
        return this;
    }

    public a s(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    public a u(q transformation) {
        return w(transformation, true);
    }

    public a w(q transformation, boolean required) {
        this.transformation = transformation;
        this.transformationRequired = required;
        return this;
    }

    public a y(l strategy, q transformation) {
        f(strategy);
        return w(transformation, false);
    }
}
