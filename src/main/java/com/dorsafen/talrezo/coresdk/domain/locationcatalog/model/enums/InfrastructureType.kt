/*
 * Serializable enum with two values: underground or surface infrastructure.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.enums

import java.io.Serializable

enum class InfrastructureType : Serializable {
    UNDERGROUND,
    SURFACE
}
