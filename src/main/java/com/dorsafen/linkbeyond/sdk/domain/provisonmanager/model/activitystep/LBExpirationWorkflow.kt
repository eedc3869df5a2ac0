/*
 * Groups four Long values, an LBLangText warning, an LBTimeCounterType and the lastMinuteBar flag
 * into one Serializable value; equality compares all seven fields.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBTimeCounterType
import java.io.Serializable

data class LBExpirationWorkflow(
    val maxTime: Long,
    val extensionDelay: Long,
    val closeDelay: Long,
    val warning: LBLangText,
    val timeCounterType: LBTimeCounterType,
    val lastMinuteBar: Boolean,
    val nearEnd: Long
): Serializable
