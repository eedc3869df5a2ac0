/*
 * Serializable holder for modality-downgrade data; every field is nullable and defaults to null,
 * so any subset can be built.
 */
package pt.raldalix.vvmultiservices.ui.cancel_modality_change.models

import java.io.Serializable
import pt.raldalix.vvmultiservices.ui.cancel_modality_change.view.CancelModalityChangeOverlayView

data class DowngradeInfo(

        val canCancelDowngrade: Boolean? = null,

        val modalityTitle: String? = null,

        val newModalityTitle: String? = null,

        val IAI: Long? = null,

        var actionType: CancelModalityChangeOverlayView.ActionType? = null
) : Serializable
