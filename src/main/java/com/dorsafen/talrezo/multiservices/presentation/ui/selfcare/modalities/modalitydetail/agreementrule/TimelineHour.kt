/*
 * An hour and minute on a timeline; the minute defaults to zero.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule

data class TimelineHour(
    val hour: Long,
    val minute: Long = 0
)
