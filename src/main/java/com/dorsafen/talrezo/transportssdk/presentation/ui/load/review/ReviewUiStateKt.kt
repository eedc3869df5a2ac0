/*
 * Defines the state transitions that the review view model applies to its current ReviewUiState.
 */
@file:JvmName("ReviewUiStateKt")

package com.dorsafen.talrezo.transportssdk.presentation.ui.load.review

import com.dorsafen.talrezo.tipsdk.models.request.data.AttributeModel
import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity

/**
 * The receiver is ignored, so any current state, Error included, is replaced by a new Data.
 */
fun ReviewUiState.reduce(
    loadCardProcessEntity: LoadCardProcessEntity,
    informationItems: List<AttributeModel>
): ReviewUiState {
    return ReviewUiState.Data(
        loadCardProcessEntity,
        informationItems
    )
}

/**
 * The result is Initializing from every state, so calling this while in Data also discards the
 * loaded data.
 */
fun ReviewUiState.removeError(): ReviewUiState {
    return ReviewUiState.Initializing
}
