package app.action;

import java.util.Objects;

import filter.Filter;
import imageimport.ImportMetadata;

/**
 * Wraps a required location and minimum width and height into an ImportMetadata. The two sizes are
 * passed on as given.
 */
public class RangedAction extends AbstractAction {
    public final ImportMetadata range;

    public RangedAction(int priority, String location, int minWidth, int minHeight, Filter filter) {
        super(priority, filter);
        this.range = new ImportMetadata(Objects.requireNonNull(location, "Object can not be null"), minWidth, minHeight);
    }
}
