/*
 * Marks analytics events: each carries a name and is Serializable.
 */
package com.dorsafen.talrezo.analyticssdk.domain.event

import java.io.Serializable

interface Event: Serializable {
    val name: String
}
