/*
 * Builder subclass of j_2 that ImageRequestManager.i creates. Its overrides delegate to the
 * superclass and cast the result back to TypedRequestBuilder, so a chain of calls keeps this type.
 * The TranscodeType parameter is never handed to the superclass, so the typed results depend on
 * unchecked casts. The named helpers withDiskCacheStrategy, withSkipMemoryCache and dontTransition
 * give readable entry points to the e, s and y calls.
 */
package app.image.request;

import android.content.Context;

import e.e.a.g_2;
import e.e.a.j_2;
import e.e.a.k_2;
import e.e.a.o.u.c.l;
import e.e.a.o.u.c.q;
import e.e.a.s.e_2;

/**
 * Typed request builder for the app's image loading.
 */
public class TypedRequestBuilder<TranscodeType> extends j_2 implements Cloneable {

    public TypedRequestBuilder(e.e.a.c_2 glide, k_2 requestManager,
                               Class transcodeClass,
                               Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public e.e.a.s.a A(boolean flag) {
        return (TypedRequestBuilder) super.A(flag);
    }

    @Override
    public j_2 B(e_2 requestListener) {
        return (TypedRequestBuilder) super.B(requestListener);
    }

    @Override
    public j_2 C_2(e.e.a.s.a other) {
        return (TypedRequestBuilder) super.C_2(other);
    }

    @Override
    public j_2 I(Integer str) {
        return (TypedRequestBuilder) super.I(str);
    }

    @Override
    public j_2 J(Object obj) {
        // J and K both call the inherited L instead of the superclass's own J and K, so every
        // model type takes the same path.
        return (TypedRequestBuilder) L(obj);
    }

    @Override
    public j_2 K(String str) {
        return (TypedRequestBuilder) L(str);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> c_5() {
        return (TypedRequestBuilder) super.c_5();
    }

    /**
     * Named wrappers around super.e and super.s; each returns the same builder type as the
     * overrides further down.
     */
    public TypedRequestBuilder<TranscodeType> withDiskCacheStrategy(e.e.a.o.s.k_2 diskCacheStrategy) {
        return (TypedRequestBuilder) super.e(diskCacheStrategy);
    }

    public TypedRequestBuilder<TranscodeType> dontTransition() {
        // Calls y with l.a and a new q, then sets the z field on the returned object before
        // casting it, so that object must be a TypedRequestBuilder.
        e.e.a.s.a options = y(l.a, new q());
        options.z = true;
        return (TypedRequestBuilder) options;
    }

    public TypedRequestBuilder<TranscodeType> withSkipMemoryCache(boolean skipMemoryCache) {
        return (TypedRequestBuilder) super.s(skipMemoryCache);
    }

    @Override
    public e.e.a.s.a a(e.e.a.s.a other) {
        // Overrides a to run C_2 instead of super.a, so merging options through either method
        // takes the same path.
        return (TypedRequestBuilder) super.C_2(other);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns the c_5 copy, so clone and c_5 give the same kind of result.
        return c_5();
    }

    @Override
    public e.e.a.s.a d(Class clazz) {
        return (TypedRequestBuilder) super.d(clazz);
    }

    @Override
    public e.e.a.s.a e(e.e.a.o.s.k_2 strategy) {
        return (TypedRequestBuilder) super.e(strategy);
    }

    @Override
    public e.e.a.s.a f(l strategy) {
        return (TypedRequestBuilder) super.f(strategy);
    }

    @Override
    public e.e.a.s.a h() {
        // Sets the inherited u field and returns this directly, as ImageOptions.h does.
        u = true;
        return this;
    }

    @Override
    public e.e.a.s.a i() {
        return (TypedRequestBuilder) super.i();
    }

    @Override
    public e.e.a.s.a k() {
        return (TypedRequestBuilder) super.k();
    }

    @Override
    public e.e.a.s.a l() {
        return (TypedRequestBuilder) super.l();
    }

    @Override
    public e.e.a.s.a n(int width, int height) {
        return (TypedRequestBuilder) super.n(width, height);
    }

    @Override
    public e.e.a.s.a o(g_2 priority) {
        return (TypedRequestBuilder) super.o(priority);
    }

    @Override
    public e.e.a.s.a q(e.e.a.o.l option, Object value) {
        return (TypedRequestBuilder) super.q(option, value);
    }

    @Override
    public e.e.a.s.a r(e.e.a.o.k_2 key) {
        return (TypedRequestBuilder) super.r(key);
    }

    @Override
    public e.e.a.s.a s(boolean flag) {
        return (TypedRequestBuilder) super.s(flag);
    }

    @Override
    public e.e.a.s.a u(e.e.a.o.q transformation) {
        // Routes to the inherited w with true as its second argument, matching ImageOptions.u.
        return (TypedRequestBuilder) w(transformation, true);
    }
}
