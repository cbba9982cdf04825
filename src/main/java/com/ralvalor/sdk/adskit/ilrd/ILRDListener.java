/*
 * Callback with one method for impression data and one for failure.
 */
package com.ralvalor.sdk.adskit.ilrd;

import androidx.annotation.NonNull;

public interface ILRDListener {

    void onImpressionData(@NonNull ILRDEventImpressionData event);

    void onImpressionError(@NonNull ILRDEventError event);
}
