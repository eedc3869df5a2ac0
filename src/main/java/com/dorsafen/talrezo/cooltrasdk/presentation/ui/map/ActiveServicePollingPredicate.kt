package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus

// Polling stops once the scooter became active after an activation, or is gone otherwise.
internal fun MapViewModel.activeServicePollingPredicate(activeScooterModel: ActiveScooterModel?): Boolean {
    // && binds tighter than ||, so this reads (active and activating) or (no status and not
    // activating).
    return activeScooterModel?.status == ActiveScooterStatus.ACTIVE && isActivation ||
            activeScooterModel?.status == null && !isActivation
}
