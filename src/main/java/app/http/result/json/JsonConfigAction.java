/*
 * Configuration block that JsonWrapper.parse passes to the kotlinx Json builder; it turns on
 * structured map keys and leaves every other setting at its default.
 */
package app.http.result.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigAction extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every parse.
     */
    public static final JsonConfigAction DEFAULT = new JsonConfigAction();

    /**
     * Sets only allowStructuredMapKeys; an argument that is not a JsonBuilder throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setAllowStructuredMapKeys(true);
        return Unit.INSTANCE;
    }

    public JsonConfigAction() {
        super(1);
    }
}
