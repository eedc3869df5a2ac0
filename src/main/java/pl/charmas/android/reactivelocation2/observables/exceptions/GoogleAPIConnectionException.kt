package pl.charmas.android.reactivelocation2.observables.exceptions

import com.google.android.gms.common.ConnectionResult

/**
 * Represents connection error
 */
class GoogleAPIConnectionException(message: String?, private val connectionResult: ConnectionResult) : RuntimeException(message)
