/*
 * Collects show conditions through setters and hands them to one InputAction in onFinishInflate.
 * Comma-separated ids fill two ordered sets, JSON text fills the single-choice pair and the
 * multi-choice map, and the children supply the filter. Setters must run before inflation
 * finishes, since the target id and the single-choice pair are read only then.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.Action;
import app.action.InputAction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shows its target only when conditions hold: every listed input image and input text is present
 * (comma-separated ids), the single-choice map's question {"question":"answer"} has that answer,
 * and each question of the multi-choice map {"question":count} has at least count answers.
 * Its attributes come from layout text only (SolleVikShowHideOnConditionsAttrAdapter).
 */
public class SolleVikShowHideOnConditionsActionView extends ViewGroup implements SolleVikActionView {

    private int targetResId;
    /**
     * LinkedHashSet keeps first-seen order and drops repeated ids. Repeated setter calls add to
     * the set rather than replace it.
     */
    private final Set<String> inputImageIds = new LinkedHashSet<>();
    private final Set<String> inputTextIds = new LinkedHashSet<>();
    private final Map<String, InputAction.IntValue> surveyMultiChoice = new HashMap<>();
    /**
     * Stays null when no single-choice map was given or it was an empty object.
     */
    private InputAction.StringPair surveySingleChoice;

    private InputAction action;

    public SolleVikShowHideOnConditionsActionView(Context context) {
        super(context);
    }

    @Override
    public Action getAction() {
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        action = new InputAction(targetResId, inputImageIds, inputTextIds, surveyMultiChoice, surveySingleChoice,
                SolleVikActionViewUtils.extractFilter(SolleVikActionViewUtils.collectChildren(this)));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setInputTextIds(String ids) {
        splitIds(ids, inputTextIds);
    }

    public void setInputImageIds(String ids) {
        splitIds(ids, inputImageIds);
    }

    /**
     * Only the first key the iterator yields is kept; for {} the previous pair, possibly null,
     * stays. Malformed JSON throws JSONException before anything changes.
     */
    public void setSurveySingleChoiceJsonMap(String json) throws JSONException {
        JSONObject map = new JSONObject(json);
        Iterator<String> keys = map.keys();
        if (keys.hasNext()) {
            String question = keys.next();
            surveySingleChoice = new InputAction.StringPair(question, map.getString(question));
        }
    }

    /**
     * Merges into the map, replacing a question seen again. getInt throws JSONException on a
     * non-numeric count, and keys read earlier stay in place.
     */
    public void setSurveyMultiChoiceJsonMap(String json) throws JSONException {
        JSONObject map = new JSONObject(json);
        Iterator<String> keys = map.keys();
        while (keys.hasNext()) {
            String question = keys.next();
            surveyMultiChoice.put(question, new InputAction.IntValue(question, map.getInt(question)));
        }
    }

    /**
     * Example: " a, b,,a " gives a and b, since blanks are skipped and each id is trimmed. Passing
     * null ids throws NullPointerException.
     */
    private static void splitIds(String ids, Set<String> into) {
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                into.add(id.trim());
            }
        }
    }
}
