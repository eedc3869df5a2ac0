/*
 * Identifies a service by its required group, code and operatorId strings.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision

data class ECServiceInfo(
    val group: String,
    val code: String,
    val operatorId: String
)
