package app.http.result.json;

import g.k_2;
import g.p.b.l;
import g.p.c.h_2;
import g.p.c.i_2;

import h.a.k.d_2;

/**
 * Applied by parse to the builder before validation.
 */
public final class JsonConfigAction extends i_2 implements l {
    public static final JsonConfigAction DEFAULT = new JsonConfigAction();

    /**
     * Sets only field d; an argument that is not a d_2 throws ClassCastException.
     */
    @Override
    public Object d(Object obj) {
        d_2 builder = (d_2) obj;
        h_2.e(builder, "$this$Json");
        builder.d = true;
        return k_2.a;
    }

    public JsonConfigAction() {
        super(1);
    }
}
