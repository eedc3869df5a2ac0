/*
 * Lists the three states a split-bill alert can be in.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.model

enum class SplitBillAlertType {
    TO_ACTIVATE,
    PENDING,
    ACTIVE
}
