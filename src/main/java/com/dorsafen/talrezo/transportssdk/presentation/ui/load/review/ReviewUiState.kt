/*
 * Models the review screen as one of three states: still initializing, failed with the caught
 * throwable, or loaded with the card-load process and the attribute items built from it.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.review

import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeModel
import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity

sealed class ReviewUiState {
    data class Data(
        val loadCardProcessEntity: LoadCardProcessEntity,
        val informationItems: List<AttributeModel>
    ) : ReviewUiState()

    data class Error(val throwable: Throwable) : ReviewUiState()

    data object Initializing : ReviewUiState()
}
