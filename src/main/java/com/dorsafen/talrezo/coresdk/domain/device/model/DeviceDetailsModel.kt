/*
 * Holds the operating system, identifier and language of a device, all non-null.
 */
package com.dorsafen.talrezo.coresdk.domain.device.model

import java.io.Serializable

data class DeviceDetailsModel(
    val operatingSystem: String,
    val id: String,
    val language: String
): Serializable
