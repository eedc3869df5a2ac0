/*
 * Groups a non-null list of ECServiceData entries under one serviceDate value.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision

data class ECHistory(
    val serviceData: List<ECServiceData>,
    val serviceDate: Long
)
