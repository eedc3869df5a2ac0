/*
 * Turns a server error code and HTTP status into a domain exception. mapServiceManagement checks
 * the general table first, then the service-management table, and falls back to
 * GenericSnackBarErrorException, so it never returns null. An entry matches only when its string
 * equals the error code and the status is in its list.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.common

import com.dorsafen.commons.core.domain.exception.newInstance
import com.dorsafen.talrezo.multiservices.domain.exception.GenericSnackBarErrorException
import com.dorsafen.talrezo.multiservices.domain.exception.servicemanagement.DirectDebitRequiredException
import com.dorsafen.talrezo.multiservices.domain.exception.servicemanagement.RequestPendingException
import java.net.HttpURLConnection
import javax.inject.Inject

class ConvergenceCustomThrowableMapper @Inject constructor() {

    /**
     * Checked before the service-management table, so these win on a shared code. ERR006 matches
     * with 500 or 400, but with 502 it matches nothing here.
     */
    private val generalExceptions: Map<Pair<String, List<Int>>, GenericSnackBarErrorException> =
        mapOf(
            Pair(
                "ERR006",
                listOf(
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    HttpURLConnection.HTTP_BAD_REQUEST
                )
            ) to GenericSnackBarErrorException(),
            Pair(
                "ERR009",
                listOf(
                    HttpURLConnection.HTTP_INTERNAL_ERROR,
                    HttpURLConnection.HTTP_BAD_REQUEST
                )
            ) to GenericSnackBarErrorException(),
            Pair(
                "IRE003",
                listOf(
                    HttpURLConnection.HTTP_BAD_REQUEST
                )
            ) to GenericSnackBarErrorException(),
            Pair("SYS015", listOf(502)) to GenericSnackBarErrorException(),
            Pair("SYS016", listOf(502)) to GenericSnackBarErrorException()
        )

    /**
     * Example: "-667" with status 400 gives RequestPendingException; "-667" with 500 matches no
     * entry and ends as GenericSnackBarErrorException.
     */
    private val serviceManagementExceptions: Map<Pair<String, List<Int>>, Throwable> = mapOf(
        Pair(
            "-667",
            listOf(
                HttpURLConnection.HTTP_BAD_REQUEST
            )
        ) to RequestPendingException(),
        Pair(
            "-808",
            listOf(
                HttpURLConnection.HTTP_BAD_REQUEST
            )
        ) to DirectDebitRequiredException()
    )

    /**
     * A null errorCode never equals a key, so it always reaches the fallback.
     */
    fun mapServiceManagement(errorCode: String?, code: Int): Throwable {
        return mapGeneral(errorCode, code) ?: getThrowableFrom(
            map = serviceManagementExceptions,
            errorCode = errorCode,
            code = code
        ) ?: GenericSnackBarErrorException()
    }

    private fun mapGeneral(errorCode: String?, code: Int): Throwable? {
        return getThrowableFrom(
            map = generalExceptions,
            errorCode = errorCode,
            code = code
        )
    }

    /**
     * Scans keys in map order because each key pairs the code with a list of statuses, so lookup
     * by errorCode alone is impossible; the first match wins.
     */
    private fun getThrowableFrom(
        map: Map<Pair<String, List<Int>>, Throwable>,
        errorCode: String?,
        code: Int,
        errorMessage: String? = null
    ): Throwable? {
        // An empty list of codes matches any HTTP status
        val exception =
            map.keys.firstOrNull { (key, codes) ->
                errorCode == key && (codes.isEmpty() || code in codes)
            }

        // The stored exception is not thrown itself; newInstance is called on it with
        // errorMessage, which every shown caller leaves null.
        return exception?.let { map.getValue(it).newInstance(errorMessage) }
    }
}
