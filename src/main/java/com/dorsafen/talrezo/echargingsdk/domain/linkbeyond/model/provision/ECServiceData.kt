/*
 * Links a required shortName to an optional ECActivityStep and an optional ECOperatorData.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision

data class ECServiceData(
    val shortName: String,
    val activityStep: ECActivityStep?,
    val operatorData: ECOperatorData?
)
