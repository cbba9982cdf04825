package app.home.separator;

/**
 * Stateless marker item with no equals override, so any two instances are distinct.
 */
public final class ResultPhotoSeparatorItem {
    public ResultPhotoSeparatorItem() {
    }
}
