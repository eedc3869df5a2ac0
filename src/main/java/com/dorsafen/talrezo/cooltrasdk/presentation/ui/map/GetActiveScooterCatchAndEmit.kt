package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

// Replaces any upstream error with the given fallback value.
internal fun Flow<ActiveScooterModel?>.getActiveScooterCatchAndEmit(
    emitValue: ActiveScooterModel?
): Flow<ActiveScooterModel?> =
    catch { emit(emitValue) }
