/*
 * Connection kinds that providers report; UNDEFINED covers having no network as well as
 * unrecognised types.
 */
package com.dorsafen.commons.core.infrastructure.system.connectivity

import java.io.Serializable

enum class ConnectivityType: Serializable {
    GSM, WIFI, UNDEFINED
}
