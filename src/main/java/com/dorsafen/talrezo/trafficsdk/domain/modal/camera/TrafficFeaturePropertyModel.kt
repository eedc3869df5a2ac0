/*
 * Camera properties where every field except cameraId is nullable and defaults to null, so partial
 * data can still be constructed.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.camera

import java.io.Serializable

data class TrafficFeaturePropertyModel(
    val cameraId: Long,
    val name: String? = null,
    val locationId: String? = null,
    val serviceTypeId: Int? = null,
    val image: String? = null
) : Serializable
