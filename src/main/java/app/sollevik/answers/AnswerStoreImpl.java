/*
 * Keeps each question's ordered list of answer ids in memory and mirrors the whole map to
 * SharedPreferences as one JSON string. Every public read or write first calls loadAnswers, which
 * fills the map from storage only once. Each mutator then rewrites the full JSON through
 * saveAnswers and notifies registered listeners with the question id, synchronously and in
 * registration order.
 */
package app.sollevik.answers;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerStoreImpl implements AnswerStore {

    public final SharedPreferences preferences;
    /**
     * Question id to answer ids; addAnswer and removeAnswer change these lists in place, which is
     * why getAnswers hands out copies.
     */
    public final Map<String, List<String>> answers = new HashMap<>();
    public final List<ChangeListener> listeners = new ArrayList<>();

    /**
     * Set only after a successful parse, so a failed load is tried again on the next call.
     */
    public boolean loaded;

    public AnswerStoreImpl(SharedPreferences preferences) {
        Objects.requireNonNull(preferences, "Object can not be null");
        this.preferences = preferences;
        this.loaded = false;
    }

    public void addAnswer(String questionId, String answerId) {
        loadAnswers();

        List<String> currentAnswers;

        // A missing key or a null list starts a fresh single-item list through setAnswer, which
        // saves and notifies by itself, hence the early return.
        if (!this.answers.containsKey(questionId) || (currentAnswers = this.answers.get(questionId)) == null) {
            setAnswer(questionId, answerId);
            return;
        }

        // Removing then adding moves an existing id to the end instead of duplicating it: [a, b]
        // plus a gives [b, a], and [a, b] plus c gives [a, b, c].
        currentAnswers.remove(answerId);
        currentAnswers.add(answerId);
        this.answers.put(questionId, currentAnswers);

        saveAnswers();

        for (ChangeListener listener : this.listeners) {
            listener.onChanged(questionId);
        }
    }

    public List<String> getAnswers(String questionId) {
        loadAnswers();

        List<String> answerIds = new ArrayList<>();

        // An absent question or a null list yields a new empty list; otherwise the caller gets a
        // copy and can't change the stored list.
        if (!this.answers.containsKey(questionId)) {
            return answerIds;
        }

        List<String> sourceList = this.answers.get(questionId);
        if (sourceList == null) {
            return answerIds;
        }

        return new ArrayList<>(sourceList);
    }

    public final void loadAnswers() {
        if (this.loaded) {
            return;
        }

        Map<String, List<String>> questionIdsToAnswerIds = this.answers;
        // The stored value is a JSON object mapping question ids to string arrays; a missing
        // preference parses as an empty object.
        String string = this.preferences.getString("question_id_to_answer_ids", "{}");

        Map<String, List<String>> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(string);
            Iterator<String> keysIterator = json.keys();
            while (keysIterator.hasNext()) {
                String questionId = keysIterator.next();

                List<String> answerIds = new ArrayList<>();
                JSONArray answersJson = json.getJSONArray(questionId);
                for (int index = 0; index < answersJson.length(); index++) {
                    String answerId = answersJson.getString(index);
                    answerIds.add(answerId);
                }
                map.put(questionId, answerIds);
            }
        } catch (JSONException e) {
            // Malformed JSON, or a value that isn't an array, surfaces as IllegalStateException
            // and leaves loaded false.
            throw new IllegalStateException(e);
        }

        // Merges into the existing map, so in-memory entries for ids that are not in storage
        // survive the load.
        questionIdsToAnswerIds.putAll(map);

        this.loaded = true;
    }

    public void removeAnswer(String questionId, String answerId) {
        loadAnswers();

        // Unknown question: nothing is saved and no listener runs.
        if (!this.answers.containsKey(questionId)) {
            return;
        }

        List<String> currentAnswers = this.answers.get(questionId);
        if (currentAnswers == null) {
            return;
        }

        // Drops only the first matching id; an emptied list keeps its key and is saved as an empty
        // array.
        currentAnswers.remove(answerId);
        this.answers.put(questionId, currentAnswers);

        saveAnswers();

        for (ChangeListener listener : this.listeners) {
            listener.onChanged(questionId);
        }
    }

    /**
     * Writes the whole map, so callers load first; saving before a load would replace stored
     * entries with only the in-memory ones.
     */
    public final void saveAnswers() {
        SharedPreferences.Editor editor = this.preferences.edit();
        Map<String, List<String>> questionIdsToAnswerIds = this.answers;
        JSONObject json = new JSONObject();

        for (String questionId : questionIdsToAnswerIds.keySet()) {
            List<String> answerIds = questionIdsToAnswerIds.get(questionId);

            if (answerIds == null) {
                continue;
            }

            JSONArray answerIdsJson = new JSONArray();
            for (String answerId : answerIds) {
                answerIdsJson.put(answerId);
            }

            try {
                json.put(questionId, answerIdsJson);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        // apply() updates the preference in memory at once and writes it to disk asynchronously.
        editor.putString("question_id_to_answer_ids", json.toString()).apply();
    }

    public void setAnswer(String questionId, String answerId) {
        loadAnswers();

        ArrayList<String> answerIds = new ArrayList<>();
        answerIds.add(answerId);
        this.answers.put(questionId, answerIds);

        saveAnswers();

        for (ChangeListener listener : this.listeners) {
            listener.onChanged(questionId);
        }
    }

    public void addListener(ChangeListener listener) {
        // Listeners equal to one already registered are ignored, so each one is notified once per
        // change.
        if (this.listeners.contains(listener)) {
            return;
        }

        this.listeners.add(listener);
    }

}
