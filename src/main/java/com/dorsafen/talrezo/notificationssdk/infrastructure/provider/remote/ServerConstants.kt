/*
 * Names and fixed values sent to the push server, including the metadata key prefixes the data
 * provider joins with values.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote

const val USER_IDENTIFIER_HEADER = "user-identifier"
const val CHANNEL_ID = "via-verde"
const val OS_NAME = "Android"
const val SDK_VERSION = "sdk-version"
const val DEVICE_ID_KEY = "deviceid"
const val OS_NAME_KEY = "osname"
const val METADATA_KEY = "metadata"
