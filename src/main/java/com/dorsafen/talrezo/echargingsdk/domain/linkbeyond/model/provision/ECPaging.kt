/*
 * Paging window where skip is required and limit defaults to 10, so ECPaging(skip = 20) gives
 * limit 10.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision

data class ECPaging(val limit: Long = 10, val skip: Long)
