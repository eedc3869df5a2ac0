/*
 * Serializable service descriptor where group and operatorId are required, while code and
 * presetValue default to null.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request

import java.io.Serializable

data class LBServiceInfo(
    val group: String,
    val code: String? = null,
    val operatorId: String,
    val presetValue: String? = null,
) : Serializable
