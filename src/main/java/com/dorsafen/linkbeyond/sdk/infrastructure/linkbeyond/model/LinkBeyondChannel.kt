/*
 * Pairs a merchant id with an app id and prints both as one hyphen-joined label.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model

internal data class LinkBeyondChannel(
    val merchantId: String,
    val appId: String
) {
    override fun toString(): String {
        return "merchantid-$merchantId-appid-$appId"
    }
}
