/*
 * States the instruction screen can show; only Complete carries data, the activity step id.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.state

sealed class InstructionsStatusUIState {
    data object Finalize: InstructionsStatusUIState()
    data object CarDisconnect: InstructionsStatusUIState()
    data class Complete(val activityStepId: String): InstructionsStatusUIState()
    data object Error: InstructionsStatusUIState()
}
