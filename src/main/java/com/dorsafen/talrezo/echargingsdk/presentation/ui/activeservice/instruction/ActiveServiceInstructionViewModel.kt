/*
 * Tracks one activity step for the instruction screen and exposes its progress as a StateFlow of
 * InstructionsStatusUIState. On construction it reads the step id from saved state, then collects
 * activity updates in viewModelScope until the ViewModel is cleared. Updates for other step ids
 * are ignored. Matching statuses move the state from Finalize to CarDisconnect or Complete.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActivityUpdatesUseCase
import com.dorsafen.talrezo.echargingsdk.presentation.extension.removeActivityStepIdArgument
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.state.InstructionsStatusUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The step id is kept under this key once the navigation argument is consumed, so a recreated
 * ViewModel still finds it.
 */
private const val ACTIVITY_STEP_ID_KEY = "active_service_instruction_activity_step_id"

@HiltViewModel
internal class ActiveServiceInstructionViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getActivityUpdatesUseCase: GetActivityUpdatesUseCase
) : ViewModel() {
    /**
     * Starts at Finalize until a matching update arrives, and only updateState writes it
     * afterwards.
     */
    private val _instructionUiState = MutableStateFlow<InstructionsStatusUIState>(InstructionsStatusUIState.Finalize)

    /**
     * A getter, so each read wraps the same flow in a new read-only view.
     */
    val instructionsUIState get() = _instructionUiState.asStateFlow()

    /**
     * Throws IllegalStateException during construction when no activity step id argument is
     * present. The id is removed from the navigation argument as it is read and kept under its own
     * key, so a restored screen reads it from there.
     */
    private val activityStepId: String = checkNotNull(
        savedStateHandle.removeActivityStepIdArgument()
            ?.also { savedStateHandle[ACTIVITY_STEP_ID_KEY] = it }
            ?: savedStateHandle[ACTIVITY_STEP_ID_KEY]
    )

    /**
     * This block must stay below the activityStepId declaration, because initializers run in
     * source order and the collector compares against that field.
     */
    init {
        registerStatusObserver()
    }

    private fun updateState(state: InstructionsStatusUIState) {
        // StateFlow skips values equal to the current one, so a repeated Complete for the same id
        // does not notify collectors again.
        _instructionUiState.update { state }
    }

    private fun registerStatusObserver() {
        viewModelScope.launch {
            getActivityUpdatesUseCase.execute().collect {lbActivityStep ->
                if(lbActivityStep.activityStepId == activityStepId) {
                    // TERMINATED and CLOSED both map to Complete. Any other status only logs a
                    // warning and leaves the state unchanged.
                    when(lbActivityStep.status) {
                        LBActivityStepStatus.PENDING_TERMINATE -> updateState(InstructionsStatusUIState.CarDisconnect)
                        LBActivityStepStatus.TERMINATED -> updateState(InstructionsStatusUIState.Complete(activityStepId))
                        LBActivityStepStatus.CLOSED -> updateState(InstructionsStatusUIState.Complete(activityStepId))
                        else -> {
                            Timber.w("${this@ActiveServiceInstructionViewModel::class.java.name}: Current state: ${lbActivityStep.status}")
                        }
                    }
                }
            }
        }
    }
}
