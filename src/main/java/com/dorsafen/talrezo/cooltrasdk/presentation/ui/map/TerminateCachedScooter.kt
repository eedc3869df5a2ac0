/*
 * Returns the use case's flow for the activity step id unchanged, so its emitted booleans and
 * errors reach the caller as they are.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import kotlinx.coroutines.flow.Flow

internal fun MapViewModel.terminateCachedScooter(
    scooterTransactions: PageEntity<List<ScooterTransactionModel>>,
    activityStepId: String,
): Flow<Boolean> {
    return terminateCachedScooterUseCase.execute(activityStepId = activityStepId)
}
