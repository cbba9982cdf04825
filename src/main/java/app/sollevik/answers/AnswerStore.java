/*
 * Declares the answer store and its per-question change callback interface.
 */
package app.sollevik.answers;

public interface AnswerStore {
    interface ChangeListener {
        void onChanged(String questionId);
    }
}
