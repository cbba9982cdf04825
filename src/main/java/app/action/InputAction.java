/*
 * Holds the required and optional key sets, an IntValue for each key, and an optional StringPair.
 * setVisible shows or hides a view.
 */
package app.action;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import filter.Filter;

public class InputAction extends AbstractAction {
    public final Set<String> requiredKeys;
    public final Set<String> optionalKeys;
    /**
     * The entries are copied into this action's own map, so later changes to the caller's map are
     * not seen; the two key sets are kept by reference.
     */
    public final Map<String, IntValue> actionsByKey = new HashMap<>();
    public final StringPair pair;

    public InputAction(int priority, Set<String> requiredKeys, Set<String> optionalKeys, Map<String, IntValue> actionsByKey, StringPair pair, Filter filter) {
        super(priority, filter);
        this.requiredKeys = Objects.requireNonNull(requiredKeys, "Object can not be null");
        this.optionalKeys = Objects.requireNonNull(optionalKeys, "Object can not be null");
        this.actionsByKey.putAll(Objects.requireNonNull(actionsByKey, "Object can not be null"));
        // pair is not checked and may be null, unlike the other arguments.
        this.pair = pair;
    }

    public final void setVisible(View v, boolean visible) {
        // INVISIBLE hides the view but keeps its layout space, unlike GONE.
        v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static class StringPair {
        public final String key;
        public final String value;

        public StringPair(String key, String value) {
            this.key = Objects.requireNonNull(key, "Object can not be null");
            this.value = Objects.requireNonNull(value, "Object can not be null");
        }
    }

    public static class IntValue {
        public final int value;

        /**
         * The key argument is accepted but not stored; only the number is kept.
         */
        public IntValue(String key, int value) {
            this.value = value;
        }
    }
}
