/*
 * String constants for HTTP header names and a few fixed header values. Those without a modifier
 * are public, while the `internal` ones are visible only inside this module. USER_HEADER and
 * UNDEFINED are used by LinkBeyondHeaderValidatorInterceptor to reject a user header that carries
 * no real value.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api

const val APP_ID_HEADER = "AppId"
const val APP_VERSION_HEADER = "AppVersion"
const val API_VERSION_HEADER = "ApiVersion"
const val SDK_VERSION = "sdk-version"
const val BEARER_HEADER = "Bearer"

const val VERSION_NAME_HEADER = "VersionName"

internal const val VOICE_LANG_HEADER = "VoiceLang"
internal const val LABEL_LANG_HEADER = "LabelLang"
internal const val CONTENT_LANG_HEADER = "ContentLang"

internal const val API_KEY_HEADER = "APIKey"
internal const val MERCHANT_HEADER = "Merchant"
internal const val CONNECTION_HEADER = "Connection"
internal const val CONTENT_TYPE_HEADER = "Content-Type"
internal const val AUTHORIZATION_HEADER = "Authorization"
internal const val OS_NAME_HEADER = "osName"
/**
 * A header value, not a header name.
 */
internal const val OS_NAME = "Android"
internal const val OS_VERSION_HEADER = "osVersion"
internal const val USER_TOKEN_HEADER = "userToken"
internal const val DEVICE_HEADER = "device"
internal const val COMMUNICATIONS_HEADER = "communications"
internal const val USER_HEADER = "user"
internal const val TYPE_HEADER = "type"
internal const val MAKE_HEADER = "make"
internal const val MODEL_HEADER = "model"
internal const val NETWORK_HEADER = "network"
/**
 * Must stay all upper case, because the validator upper-cases the incoming value before comparing
 * it with this.
 */
internal const val UNDEFINED = "UNDEFINED"
internal const val USER_IDENTIFIER_HEADER = "user-identifier"
