/*
 * Full-screen consent prompt that renders an HTML message and offers an accept button and a
 * decline link. Launch it only through startActivity(Context, String), which puts the message in
 * the intent. onCreate pulls a shared consent manager from ConsentModule, so ConsentModule.init
 * must run before the screen opens. A click on either control first notifies the consent listeners
 * with a UserConsentEvent, then saves the boolean status, then closes the screen. The back button
 * is disabled, so leaving the screen requires one of the two choices.
 */
package com.ralvalor.sdk.adskit.internal.consent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvalor.sdk.adskit.R;
import com.ralvalor.sdk.adskit.consent.UserConsentEvent;

import ads.consent.ConsentComponent;

public class ConsentActivity extends AppCompatActivity {

    @SuppressWarnings("unused")
    private static final String TAG = "ConsentActivity";

    private static final String EXTRA_KEY_MESSAGE = "extra_key.message";

    private ConsentComponent presenter;

    /**
     * One listener serves both controls and tells them apart by view id; a click from any other
     * view id skips the notify and save steps but still finishes the activity.
     */
    private View.OnClickListener createOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.mwm_adskit_consent_validate) {
                    // presenter is always created as an ads.consent.ConsentModule in onCreate, so this cast
                    // holds.
                    final ads.consent.ConsentModule consentPresenter = (ads.consent.ConsentModule) presenter;
                    // Listeners receive the accept event before the true status is saved.
                    final UserConsentEvent event = new UserConsentEvent(UserConsentEvent.TYPE_CONSENT_SCREEN_BTN_ACCEPT_CLICKED);
                    consentPresenter.consentManager.notifyUserConsentListeners(event);
                    consentPresenter.consentManager.saveStatus(true);
                } else if (v.getId() == R.id.mwm_adskit_consent_decline) {
                    final ads.consent.ConsentModule consentPresenter = (ads.consent.ConsentModule) presenter;
                    // The decline branch mirrors the accept branch: listeners receive the decline
                    // event, then the false status is saved.
                    final UserConsentEvent event = new UserConsentEvent(UserConsentEvent.TYPE_CONSENT_SCREEN_BTN_DECLINE_CLICKED);
                    consentPresenter.consentManager.notifyUserConsentListeners(event);
                    consentPresenter.consentManager.saveStatus(false);
                }
                finish();
            }
        };
    }

    @Override
    public void onBackPressed() {
        // prevent the user to dismiss the consent page without invalidating
        // or validating.
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);

        // provideConsentManager throws IllegalStateException if ConsentModule.init has not been
        // called yet, which crashes the screen at creation.
        presenter = new ads.consent.ConsentModule(ConsentModule.provideConsentManager());

        final String message = getMessageFromIntent();

        final TextView description = findViewById(R.id.mwm_adskit_consent_description);
        description.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml turns markup in the message into styled text, and LinkMovementMethod, set
        // just above, makes links inside that text clickable.
        description.setText(Html.fromHtml(message));

        final TextView decline = findViewById(R.id.mwm_adskit_consent_decline);
        // OR-ing the underline flag into the existing paint flags keeps the text view's current
        // flags and adds an underline.
        final int newTextViewPaintFlags = decline.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG;
        decline.setPaintFlags(newTextViewPaintFlags);

        final View.OnClickListener listener = createOnClickListener();
        decline.setOnClickListener(listener);

        findViewById(R.id.mwm_adskit_consent_validate).setOnClickListener(listener);
    }

    @NonNull
    private String getMessageFromIntent() {
        final Bundle extras = getIntent().getExtras();
        // Fails fast when the activity was launched without the message extra, for example by a
        // plain intent that bypasses startActivity.
        if (extras == null || !extras.containsKey(EXTRA_KEY_MESSAGE))
            throw new IllegalStateException("You should start ConsentActivity by calling " +
                    "\"startActivity(Context, String)\"");
        return extras.getString(EXTRA_KEY_MESSAGE);
    }

    /**
     * Show the consent activity to get the user's consent.
     *
     * @param message the message of the consent.
     */
    public static void startActivity(@NonNull Context context, @NonNull String message) {
        final Intent intent = new Intent(context, ConsentActivity.class);
        intent.putExtra(EXTRA_KEY_MESSAGE, message);
        // A non-Activity context such as an application context has no task to join, so NEW_TASK
        // is required to start the activity from it; CLEAR_TOP is added along with it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
