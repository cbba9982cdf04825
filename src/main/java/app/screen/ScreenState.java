/*
 * Holds what one screen needs for its layout work: the action binder, the container, the manifest
 * layout, the inflater and the title, plus two mutable sets of view ids.
 */
package app.screen;

import android.view.ViewGroup;

import app.sollevik.binding.ActionBinder;
import app.patch.manifest.layout.ManifestLayoutInfo;
import app.sollevik.view.Inflatable;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class ScreenState {

  public final ActionBinder actionHandler;
  public final ViewGroup group;
  public final ManifestLayoutInfo manifestLayout;
  public final Inflatable inflatable;
  public final String screenTitle;
  /**
   * Both sets start empty and are not final, so they can be filled or replaced after construction.
   */
  public Set<Integer> shownIds = new HashSet<Integer>();
  public Set<Integer> hiddenIds = new HashSet<Integer>();

  public ScreenState(ActionBinder actionHandler,
                     ViewGroup group,
                     ManifestLayoutInfo manifestLayout,
                     Inflatable inflatable,
                     String screenTitle) {
    // Only the manifest layout is checked for null; the other arguments are stored as given.
    Objects.requireNonNull(manifestLayout, "Object can not be null");
    this.actionHandler = actionHandler;
    this.group = group;
    this.manifestLayout = manifestLayout;
    this.inflatable = inflatable;
    this.screenTitle = screenTitle;
  }

}
