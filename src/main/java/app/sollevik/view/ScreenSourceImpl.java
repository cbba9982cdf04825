/*
 * Immutable ScreenSource holding an enabled flag, a required description, optional portrait and
 * landscape layout text, and an optional layout resource id. fromDefinition builds one from a
 * ScreenConfig with both layout texts null, so SolleVikInflater falls back to the resource id for
 * such a source.
 */
package app.sollevik.view;

import ui.screen.model.ForceOrientation;
import ui.screen.model.ScreenConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ScreenSourceImpl implements ScreenSource {

    public final boolean              enabled;
    public final ForceOrientation description;
    public final String               portLayout;
    public final String               landLayout;
    public final Integer              layoutResId;

    public ScreenSourceImpl(
            boolean enabled,
            ForceOrientation description,
            String portLayout,
            String landLayout,
            Integer layoutResId,
            Map<String, String> extras
    ) {
        // Only the description is checked; the layouts and the resource id may be null.
        Objects.requireNonNull(description, "Object can not be null");

        this.enabled = enabled;
        this.description = description;
        this.portLayout = portLayout;
        this.landLayout = landLayout;
        this.layoutResId = layoutResId;
        new HashMap<>(extras);
    }

    public static ScreenSource fromDefinition(ScreenConfig definition) {
        Objects.requireNonNull(definition, "Object can not be null");

        // The definition's priority field becomes the layout resource id.
        return new ScreenSourceImpl(
              definition.enabled,
                definition.orientation,
                null,
                null,
                definition.priority,
                new HashMap<>(definition.extras));
    }

    @Override
    public Integer getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public String getLayoutForOrientation(Orientation orientation) {
        final String layout;

        // A null orientation throws NullPointerException from the enum switch; each of the two
        // constants maps to its own layout, which may be null.
        switch (orientation) {
            case PORT:
                layout = this.portLayout;
                break;
            case LAND:
                layout = this.landLayout;
                break;

            default:
                throw new IllegalStateException("Undefined orientation: " + orientation);
        }

        return layout;
    }

    @Override
    public ForceOrientation getDescription() {
        return this.description;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

}
