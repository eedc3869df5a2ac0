/*
 * A Throwable carrying an optional private error message and detail text.
 */
package pt.raldalix.domain.interactors.traffic_alerts.errors

class NoTrafficAlertsFoundException(
    private val errorMessage: String? = null,
    private val detail: String? = null,
) : Throwable()
