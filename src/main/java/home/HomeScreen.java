/*
 * Display contract to which the home presenter hands its finished row list.
 */
package home;

import androidx.annotation.NonNull;

import java.util.List;

public interface HomeScreen {
    void setRows(@NonNull List<?> rows);
}
