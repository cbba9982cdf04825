/*
 * Builds everything a screen needs to act from the ScreenServiceLocator's shared services. It
 * first gathers the callbacks, ids, manifest layout, input manager, analytics, permission host and
 * the container's active text lookup. It then builds the ActionHandler, using TextScreenCallbacks
 * as its UI controller, and an ActionBinder that uses that handler and ScreenVideoCallbacks. Both
 * callback classes cast the host to ScreenHolder, so host must be one. Finally it wraps the binder
 * in a ScreenState.
 */
package app.screen;

import android.app.Activity;
import android.view.ViewGroup;

import app.sollevik.binding.ActionBinder;
import app.screen2.ScreenTextLookup;
import app.screen2.ServiceContainer;
import app.action.Selectable;
import app.action.handler.ActionDispatcher;
import app.action.handler.ActionHandler;
import id.UniqueIds;
import input.InputManager;
import lib.dynamic.screen.sdk.core.internal.locator.ServiceLocator;
import app.patch.manifest.layout.ManifestLayoutInfo;
import app.permission.PermissionHost;
import app.sollevik.view.Inflatable;
import ui.screen.model.Analytics;
import ui.screen.model.Callback;
import ui.screen.model.InAppProduct;
import ui.screen.model.LoginListener;
import ui.screen.model.Tag;

import java.util.Objects;

/**
 * The {@code ScreenPresenter} class builds the action handler and the binder of a screen
 * from the shared services.
 */
public class ScreenPresenter {

  public final ScreenState state;
  public final ActionDispatcher actionHandler;

  public interface ScreenHost { }

  public ScreenPresenter(
    Activity activity,
    ScreenHost host,
    ViewGroup container,
    Inflatable inflater,
    String screenTitle,
    String pageId,
    String screenTag) {
    // Only these four arguments are null-checked; activity, host and inflater are passed through
    // as given.
    Objects.requireNonNull(container, "Object can not be null");
    Objects.requireNonNull(screenTitle, "Object can not be null");
    Objects.requireNonNull(pageId, "Object can not be null");
    Objects.requireNonNull(screenTag, "Object can not be null");
    // Each service is fetched once here and shared by the handler and the binder built below.
    final Callback actionContext =
      ServiceLocator.getInstance().callbackA;
    final Selectable actionExecutor =
      ServiceLocator.getActionSelector();
    final Tag actionQueuedListener =
      ServiceLocator.getInstance().tag;
    final LoginListener accountChangeCallback =
      ServiceLocator.getInstance().factory;
    final UniqueIds uniqueIds =
      ServiceLocator.getUniqueIds();
    final ManifestLayoutInfo manifestLayout =
      ServiceLocator.getManifestWrapper().getManifest();
    final InputManager inputManager =
      ServiceLocator.getInputManager();
    final Analytics analytics =
      ServiceLocator.getAnalytics();
    final PermissionHost permissionHost =
      ServiceLocator.getPermissionHost();
    // activeLookup is read once and captured, so a later change to it on the container does not
    // reach this screen. A null value goes unnoticed until a product id is resolved, and that call
    // then throws a NullPointerException.
    final ScreenTextLookup textLookup =
        ((ServiceContainer) ServiceLocator.getScreenNameHolder()).activeLookup;
    ActionHandler actionHandlerWrapped =
      new ActionHandler(activity,
        actionContext,
        actionExecutor,
        new TextScreenCallbacks(this, host),
        actionQueuedListener,
        accountChangeCallback,
        container,
        uniqueIds,
        ServiceLocator.getImageImporter(),
        inputManager,
        new ActionHandler.LoggerFactory() {
          @Override
          public InAppProduct createLogger(final CharSequence productId) {
            // Each call forwards the product id to the captured lookup at that moment and returns
            // its result unchanged.
            return textLookup.resolve(productId);
          }
        },
        analytics,
        permissionHost,
        ServiceLocator.getSurveyManager(),
        screenTitle,
        pageId,
        screenTag);
    // Assigned before the binder is built, because the binder takes this handler as an argument.
    actionHandler = actionHandlerWrapped;
    final ActionBinder.ActionListener actionListener =
      new ScreenVideoCallbacks(this, host);
    // This wraps the same captured lookup, so the handler and the binder resolve product ids the
    // same way.
    final ScreenTextLookup inAppHelper =
      new ScreenTextLookup() {
        @Override
        public InAppProduct resolve(final CharSequence productId) {
          return textLookup.resolve(productId);
        }
      };
    ActionBinder binder =
      new ActionBinder(activity,
        actionHandler,
        actionListener,
        analytics,
        container,
        inAppHelper,
        inputManager,
        ServiceLocator.getSurveyManager(),
        screenTitle,
        pageId);
    // Built last, from the binder and the container; ScreenState rejects a null manifest layout.
    state = new ScreenState(binder, container, manifestLayout, inflater, screenTitle);
  }

}
