/*
 * Defines a log tag string for the tip SDK.
 */
package com.dorsafen.talrezo.tipsdk

val SDK_LOG_TAG = "TIP_SDK"
