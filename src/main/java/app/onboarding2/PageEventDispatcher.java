package app.onboarding2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the listeners of page events.
 */
public class PageEventDispatcher implements PageEvents {
    /**
     * The list is iterated directly, so changing it mid-dispatch throws
     * ConcurrentModificationException.
     */
    public List<PageEventListener> listeners = new ArrayList<>();
}
