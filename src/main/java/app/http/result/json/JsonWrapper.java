/*
 * Wraps one kotlinx.serialization JsonElement and reads keys from it when that element is a JSON
 * object. parse builds a Json instance configured by JsonConfigAction and wraps the parsed tree.
 * The strict lookups, getObject and getString, go through getElement, which throws for a wrapper
 * that is not an object or for a key that is absent. keys and hasKey answer with an empty set or
 * false instead.
 */
package app.http.result.json;

import app.http.result.JsonNode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;

import java.util.Set;

public final class JsonWrapper implements JsonNode {

    /**
     * May be any JSON element, not only an object.
     */
    public final JsonElement element;

    public JsonWrapper(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "jsonElement");
        this.element = element;
    }

    /**
     * Builds a new Json instance on every call rather than reusing one.
     */
    public static JsonNode parse(String jsonString) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        // The builder validates its own settings; parseToJsonElement throws on trailing content
        // after the first value instead of returning a partial result.
        Json json = JsonKt.Json(Json.Default, JsonConfigAction.DEFAULT);
        return new JsonWrapper(json.parseToJsonElement(jsonString));
    }

    /**
     * Wraps the value under key whatever its kind, so a string or array value passes here and only
     * fails, with IllegalArgumentException, on a later key lookup.
     */
    public JsonNode getObject(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        JsonElement element = getElement(key);
        return new JsonWrapper(element);
    }

    /**
     * Non-object elements give an empty set rather than null.
     */
    public Set<String> keys() {
        JsonElement element = this.element;
        if (!(element instanceof JsonObject)) {
            element = null;
        }
        JsonObject jsonObject = (JsonObject) element;
        Set<String> keys = (jsonObject == null) ? null : jsonObject.keySet();
        return keys == null ? SetsKt.emptySet() : keys;
    }

    /**
     * Example: for {"a":"x","n":5}, getString("a") gives x and getString("n") gives 5 as text,
     * while an object or array value throws from getJsonPrimitive.
     */
    public String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        JsonElement element = this.getElement(key);
        return JsonElementKt.getJsonPrimitive(element).getContent();
    }

    public final JsonElement getElement(String key) {
        JsonElement element = this.element;
        Intrinsics.checkNotNullParameter(element, "$this$jsonObject");
        JsonObject jsonObject = (element instanceof JsonObject) ? (JsonObject) element : null;
        if (jsonObject == null) {
            throw new IllegalArgumentException("Element " + element.getClass() + " is not a JsonObject");
        } else {
            JsonElement value = (JsonElement) jsonObject.get(key);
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
     * A key that is present with a JSON null value still counts.
     */
    public boolean hasKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        JsonElement jsonElement = this.element;
        if (!(jsonElement instanceof JsonObject)) {
            jsonElement = null;
        }
        JsonObject jsonObject = (JsonObject) jsonElement;
        return (jsonObject == null) ? false : jsonObject.containsKey(key);
    }
}
