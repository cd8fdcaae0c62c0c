// Stands in for Simple Location Tracker 4.x (fr.quentinklein.slt), which no registry serves:
// listens to Android's LocationManager on the chosen providers and passes each position to its
// listeners; a chosen provider that is off is reported to them as a ProviderError.
package fr.quentinklein.slt

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

class LocationTracker(
    val minTimeBetweenUpdates: Long = 5 * 60 * 1000L,
    val minDistanceBetweenUpdates: Float = 100f,
    val shouldUseGPS: Boolean = true,
    val shouldUseNetwork: Boolean = true,
    val shouldUsePassive: Boolean = true
) {
    interface Listener {
        fun onLocationFound(location: Location)
        fun onProviderError(providerError: ProviderError)
    }

    private val listeners = mutableSetOf<Listener>()
    private var locationManager: LocationManager? = null

    var isListening = false
        private set

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            listeners.toList().forEach { it.onLocationFound(location) }
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    /** Needs ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION (SecurityException otherwise). */
    @SuppressLint("MissingPermission")
    fun startListening(context: Context) {
        val manager = locationManager
            ?: (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).also { locationManager = it }
        val providers = listOfNotNull(
            LocationManager.GPS_PROVIDER.takeIf { shouldUseGPS },
            LocationManager.NETWORK_PROVIDER.takeIf { shouldUseNetwork },
            LocationManager.PASSIVE_PROVIDER.takeIf { shouldUsePassive }
        )
        if (isListening) return
        providers.forEach { provider ->
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, minTimeBetweenUpdates, minDistanceBetweenUpdates,
                    locationListener, Looper.getMainLooper())
            } else {
                listeners.toList().forEach { it.onProviderError(ProviderError(provider, "Provider `$provider` is not enabled")) }
            }
        }
        isListening = true
    }

    fun stopListening(clearListeners: Boolean = false) {
        if (isListening) {
            locationManager?.removeUpdates(locationListener)
            isListening = false
        }
        if (clearListeners) listeners.clear()
    }
}

class ProviderError(val provider: String, message: String) : Throwable(message)
