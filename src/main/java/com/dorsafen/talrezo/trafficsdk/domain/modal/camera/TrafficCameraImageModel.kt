/*
 * Wraps a single optional camera image string, which is null when absent.
 */
package com.dorsafen.talrezo.trafficsdk.domain.modal.camera

import java.io.Serializable

data class TrafficCameraImageModel(val image: String? = null) : Serializable
