/*
 * Subclass of f_2 whose overrides call the matching superclass method and cast the result back to
 * ImageOptions, so a chain of option calls keeps this type. Each cast succeeds only when the
 * superclass returns this object or a copy of the same class. ImageRequestManager turns any
 * options it receives into an ImageOptions through applyFrom.
 */
package app.image.request;

import e.e.a.g_2;
import e.e.a.o.q;
import e.e.a.o.s.k_2;
import e.e.a.o.u.c.l;
import e.e.a.s.f_2;

/**
 * Request options for the app's image loading.
 */
public final class ImageOptions extends f_2 implements Cloneable {

    @Override
    public e.e.a.s.a A(boolean flag) {
        return (ImageOptions) super.A(flag);
    }

    /**
     * Public typed entry to super.a; ImageRequestManager.o uses it to copy options of another type
     * into a fresh ImageOptions.
     */
    public ImageOptions applyFrom(e.e.a.s.a<?> other) {
        return (ImageOptions) super.a(other);
    }

    @Override
    public e.e.a.s.a a(e.e.a.s.a other) {
        return (ImageOptions) super.a(other);
    }

    @Override
    public e.e.a.s.a b() {
        return (ImageOptions) super.b();
    }

    @Override
    public e.e.a.s.a c_5() {
        return (ImageOptions) super.c_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to c_5 rather than Object.clone, so it returns whatever copy c_5 makes, cast
        // to ImageOptions.
        return (ImageOptions) super.c_5();
    }

    @Override
    public e.e.a.s.a d(Class clazz) {
        return (ImageOptions) super.d(clazz);
    }

    @Override
    public e.e.a.s.a e(k_2 strategy) {
        return (ImageOptions) super.e(strategy);
    }

    @Override
    public e.e.a.s.a f(l strategy) {
        return (ImageOptions) super.f(strategy);
    }

    @Override
    public e.e.a.s.a h() {
        // Sets the inherited u field and returns this directly, without calling super.h.
        u = true;
        return this;
    }

    @Override
    public e.e.a.s.a i() {
        return (ImageOptions) super.i();
    }

    @Override
    public e.e.a.s.a k() {
        return (ImageOptions) super.k();
    }

    @Override
    public e.e.a.s.a l() {
        return (ImageOptions) super.l();
    }

    @Override
    public e.e.a.s.a n(int width, int height) {
        return (ImageOptions) super.n(width, height);
    }

    @Override
    public e.e.a.s.a o(g_2 priority) {
        return (ImageOptions) super.o(priority);
    }

    @Override
    public e.e.a.s.a q(e.e.a.o.l option, Object value) {
        return (ImageOptions) super.q(option, value);
    }

    @Override
    public e.e.a.s.a r(e.e.a.o.k_2 key) {
        return (ImageOptions) super.r(key);
    }

    @Override
    public e.e.a.s.a s(boolean flag) {
        return (ImageOptions) super.s(flag);
    }

    @Override
    public e.e.a.s.a u(q transformation) {
        // Routes to the inherited w with true as its second argument, instead of calling super.u.
        return (ImageOptions) w(transformation, true);
    }
}
