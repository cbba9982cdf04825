package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The Google sign-in button of login screens; its label comes from ds_loginGoogleText.
 */
public class SolleVikLoginGoogleButton extends Button {

    public SolleVikLoginGoogleButton(Context context) {
        super(context);
    }

    public SolleVikLoginGoogleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        super.setText(text);
    }
}
