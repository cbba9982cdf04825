package app.http.result.json;

import app.http.result.JsonNode;

import ads.banner.e_2;

import g.l.k_2;
import g.p.c.h_2;

import h.a.k.d_2;
import h.a.k.f_2;
import h.a.k.g_2;
import h.a.k.i_2;
import h.a.k.r.c_2;
import h.a.k.r.n;
import h.a.k.r.p;

import java.util.Set;

/**
 * Wraps one parsed element; the key accessors need it to be an object.
 */
public final class JsonWrapper implements JsonNode {

    public final f_2 element;

    public JsonWrapper(f_2 element) {
        h_2.e(element, "jsonElement");
        this.element = element;
    }

    /**
     * Parses with the default configuration plus JsonConfigAction, then rejects builder settings
     * that the messages below describe.
     */
    public static JsonNode parse(String jsonString) {
        h_2.e(jsonString, "jsonString");
        h.a.k.a defaultJson = h.a.k.a.a;
        JsonConfigAction jsonConfigAction = JsonConfigAction.DEFAULT;
        h_2.e(defaultJson, "from");
        h_2.e(jsonConfigAction, "builderAction");
        d_2 builder = new d_2(defaultJson.b);
        jsonConfigAction.d(builder);

        // A discriminator other than "type" is refused when h is set.
        if (builder.h && !h_2.a(builder.i, "type")) {
            throw new IllegalArgumentException(
                    "Class discriminator should not be specified when array polymorphism is specified".toString());
        }
        if (!builder.e) {
            if (!h_2.a(builder.f, "    ")) {
                throw new IllegalArgumentException(
                        "Indent should not be specified when default printing mode is used".toString());
            }
        } else if (!h_2.a(builder.f, "    ")) {
            String indent = builder.f;
            int i = 0;
            boolean allWhitespace = true;
            while (true) {
                if (i >= indent.length()) {
                    break;
                }
                char charAt = indent.charAt(i);
                if (!(charAt == ' ' || charAt == '\t' || charAt == '\r' || charAt == '\n'
                )) {
                    allWhitespace = false;
                    break;
                }
                i++;
            }
            if (!allWhitespace) {
                throw new IllegalArgumentException(new StringBuilder()
                        .append("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ")
                        .append(builder.f)
                        .toString());
            }
        }

        c_2 configuration = new c_2(builder.a, builder.b,
                builder.c, builder.d, builder.e, builder.f, builder.g_3, builder.h, builder.i,
                builder.j, builder.k);
        i_2 jsonDecoder = new i_2(configuration);
        h_2.e(jsonString, "string");
        g_2 deserializer = g_2.b_3;
        h_2.e(deserializer, "deserializer");
        h_2.e(jsonString, "string");
        h.a.k.r.h_2 reader = new h.a.k.r.h_2(jsonString);
        Object result = new n(
                jsonDecoder,
                p.OBJ,
                reader
        ).z(deserializer);
        // Trailing content after the first value makes this throw instead of returning a partial
        // result.
        if (reader.b_3 == 12) {
            return new JsonWrapper((f_2) result);
        } else {
            throw new IllegalStateException(
                    ("Reader has not consumed the whole input: " + reader).toString());
        }
    }

    public JsonNode getObject(String key) {
        h_2.e(key, "key");
        f_2 element = getElement(key);
        return new JsonWrapper(element);
    }

    /**
     * Non-object elements give k_2.a rather than null.
     */
    public Set<String> keys() {
        f_2 element = this.element;
        if (!(element instanceof h.a.k.n)) {
            element = null;
        }
        h.a.k.n jsonObject = (h.a.k.n) element;
        Set<String> keys = (jsonObject == null) ? null : jsonObject.keySet();
        return keys == null ? k_2.a : keys;
    }

    public String getString(String key) {
        h_2.e(key, "key");
        f_2 element = this.getElement(key);
        return (String) e_2.a0(element).b();
    }

    public final f_2 getElement(String key) {
        f_2 element = this.element;
        h_2.e(element, "$this$jsonObject");
        h.a.k.n jsonObject = (element instanceof h.a.k.n) ? (h.a.k.n) element : null;
        if (jsonObject == null) {
            e_2.I(element, "JsonObject");
            throw null;
        } else {
            f_2 value = (f_2) jsonObject.get(key);
            if (value == null) {
                throw new NullPointerException(new StringBuilder()
                        .append("Fail to get key \"")
                        .append(key)
                        .append("\" from: ")
                        .append(this.element.toString())
                        .toString());
            } else {
                return value;
            }
        }
    }

    /**
     * Never throws for a missing key or a non-object element, so it can guard getElement.
     */
    public boolean hasKey(String key) {
        h_2.e(key, "key");
        f_2 jsonElement = this.element;
        if (!(jsonElement instanceof h.a.k.n)) {
            jsonElement = null;
        }
        h.a.k.n jsonObject = (h.a.k.n) jsonElement;
        return (jsonObject == null) ? false : jsonObject.containsKey(key);
    }
}
