/*
 * Key names for OS name and device identifier metadata.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api

const val OS_NAME_KEY = "osname"
const val DEVICE_ID_KEY = "deviceid"
