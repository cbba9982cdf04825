/*
 * Display operations the presenter drives: an optional drawable resource icon, a style name and a
 * prompt text.
 */
package app.home.transformation.cell;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Cell screen abstraction.
 */
public interface CellScreen {

    void showIcon(@DrawableRes @Nullable Integer icon);

    void showStyleName(@NonNull String text);

    void showPrompt(@NonNull String text);
}
