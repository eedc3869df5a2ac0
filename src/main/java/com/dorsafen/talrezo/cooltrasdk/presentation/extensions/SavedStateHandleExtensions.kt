/*
 * These helpers read navigation arguments out of a SavedStateHandle by removing them, so each
 * value is consumed once. A second call for the same key returns null, or false for the boolean
 * flags. The keys are the constants shared with the route builders.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.extensions

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.COOLTRA_ACTIVITY_STEP_ID_ARGUMENT
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.COOLTRA_INVALID_DOCUMENTS_ARGUMENT
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.COORDINATES_ARGUMENT
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.DISPLAY_TERMINATION_DIALOG_ARGUMENT
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.OFFERS_ARGUMENT

internal fun SavedStateHandle.removeCoordinatesArgument(): String? {
    return remove<String>((COORDINATES_ARGUMENT))
}

internal fun SavedStateHandle.removeOffersArgument(): String? {
    return remove<String>((OFFERS_ARGUMENT))
}

internal fun SavedStateHandle.removeIsTerminateArgument(): Boolean {
    // Flags travel as strings, and toBoolean is true only for "true" in any letter case. Anything
    // else, including a missing key, gives false.
    return remove<String>((DISPLAY_TERMINATION_DIALOG_ARGUMENT))?.toBoolean() ?: false
}

internal fun SavedStateHandle.removeActivityStepIdArgument(): String? {
    return remove<String>((COOLTRA_ACTIVITY_STEP_ID_ARGUMENT))
}

internal fun SavedStateHandle.removeShowInvalidDocumentsArgument(): Boolean {
    return remove<String>((COOLTRA_INVALID_DOCUMENTS_ARGUMENT))?.toBoolean() ?: false
}
