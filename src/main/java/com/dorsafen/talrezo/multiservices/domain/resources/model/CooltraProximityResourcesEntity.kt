/*
 * Immutable value pair: a proximity-check flag and a Long radius.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.model

data class CooltraProximityResourcesEntity(
    val shouldValidateProximity: Boolean,
    val proximityRadius: Long
)
