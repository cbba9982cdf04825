/*
 * Fetches the ConnectivityManager from AppComponents' app context lazily, on first access;
 * AppComponents.instance must be set by then.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import app.di.AppComponents

class ConnectivityManagerProvider {
    @JvmField
    val connectivityManager = lazy {
        val components = AppComponents.instance!!
        components.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
