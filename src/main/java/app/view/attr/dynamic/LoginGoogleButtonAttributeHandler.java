/*
 * Sets the label of a sign-in button view: the one handled name is parsed as a string and passed
 * to setText, and every other name returns false without touching the view.
 */
package app.view.attr.dynamic;

import android.content.Context;
import android.view.View;

import ads.banner.AttributeParser;
import app.view.attr.ViewAttrHandler;
import com.ralvalor.android.sdk.dynamic_screen.view.SolleVikLoginGoogleButton;

public final class LoginGoogleButtonAttributeHandler implements ViewAttrHandler {
    @Override
    public boolean isApplicable(View view) {
        return view instanceof SolleVikLoginGoogleButton;
    }

    @Override
    public boolean applyAttribute(View view, String keyName, String attrValue) {
        // Casting assumes isApplicable already accepted this view.
        SolleVikLoginGoogleButton view2 = (SolleVikLoginGoogleButton) view;
        Context context = view2.getContext();
        switch (keyName) {
            case "app:ds_loginGoogleText":
                view2.setText(AttributeParser.parseString(context, attrValue));
                break;
            default:
                return false;
        }

        return true;
    }
}
