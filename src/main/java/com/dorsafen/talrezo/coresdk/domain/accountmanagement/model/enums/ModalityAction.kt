/*
 * Serializable kinds of modality action: adhering to a modality, changing modality, or adding an
 * additive.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums

import java.io.Serializable

enum class ModalityAction: Serializable {
    MODALITY_ADHESION,
    CHANGE_MODALITY,
    ADD_ADDITIVE
}
