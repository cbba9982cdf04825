/*
 * Holds the onboarding dependencies and records completion. complete() persists a flag through the
 * SharedPreferences-backed state and then notifies each registered FinishAction callback in list
 * order. Both renderer fields start as one OnboardingTextRenderer, which looks up products through
 * this manager's tracker. state must be a SharedPrefsOnBoardingState, because complete casts it.
 */
package app.onboarding;

import android.content.SharedPreferences;

import app.navigation.finish.FinishAction;
import app.patch.manifest.layout.ManifestWrapper;
import app.sollevik.answers.AnswerStore;
import app.sollevik.model.ScreenHolder;
import id.UniqueIds;
import inapp.InAppResolver;
import onboarding.prefs.OnBoardingState;
import onboarding.prefs.SharedPrefsOnBoardingState;
import onboarding.prefs.legacy.LegacyPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OnboardingManager implements OnboardingListener {
   /**
    * Nothing in this class adds to the list, so callers register callbacks directly; every
    * complete() call notifies them again.
    */
   public final List<FinishAction.Callback> listeners = new ArrayList<>();
   public TextRenderer defaultRenderer;
   public TextRenderer renderer;
   public final ScreenHolder config;
   public final UniqueIds pageStore;
   public final InAppResolver tracker;
   public final OnBoardingState state;
   public final ManifestWrapper animator;
   public final OnboardingHost callback;

   /**
    * state and host are not null-checked, and complete dereferences state unless hideOnboarding is
    * set.
    */
   public OnboardingManager(ScreenHolder config, UniqueIds pageStore, InAppResolver tracker, OnBoardingState state, LegacyPrefs legacyPrefs, ManifestWrapper animator, AnswerStore answers, OnboardingHost host) {
      super();
      Objects.requireNonNull(config, "Object can not be null");
      Objects.requireNonNull(pageStore, "Object can not be null");
      Objects.requireNonNull(tracker, "Object can not be null");
      Objects.requireNonNull(animator, "Object can not be null");
      Objects.requireNonNull(answers, "Object can not be null");
      // The renderer gets this before the fields below are assigned, which works because it reads
      // owner.tracker only when resolve is called.
      this.defaultRenderer = this.renderer = new OnboardingTextRenderer(this);
      this.config = config;
      this.pageStore = pageStore;
      this.tracker = tracker;
      this.state = state;
      this.animator = animator;
      this.callback = host;
   }

   public void complete() {
      // With hideOnboarding set, no flag is written and no callback runs.
      if (this.config.screen.hideOnboarding) {
         return;
      }

      SharedPrefsOnBoardingState prefsState = (SharedPrefsOnBoardingState) this.state;
      prefsState.load();
      prefsState.onBoardingComplete = true;
      SharedPreferences.Editor editor = prefsState.preferences.edit();
      editor.putBoolean("key.key_on_boarding_complete", prefsState.onBoardingComplete);
      // apply writes to disk asynchronously, so callbacks may run before the value is stored
      // there, although the in-memory preferences already hold it.
      editor.apply();

      for (FinishAction.Callback listener : this.listeners) {
         listener.onAction();
      }
   }

    /**
     * Has no methods; NullOnboardingHost implements it.
     */
    public interface OnboardingHost {
    }
}
