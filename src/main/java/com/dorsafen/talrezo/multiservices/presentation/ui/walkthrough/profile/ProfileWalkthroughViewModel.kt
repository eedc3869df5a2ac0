/*
 * Holds the walkthrough state, starting at Pager, and moves it to Complete once the completion use
 * case's flow emits.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.multiservices.domain.application.usecase.SetProfileWalkthroughCompletedUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile.state.ProfileWalkthroughUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ProfileWalkthroughViewModel @Inject constructor(
	private val setProfileWalkthroughCompletedUseCase: SetProfileWalkthroughCompletedUseCase
) : ViewModel() {

	private val _profileWalkthroughUiState =
		MutableStateFlow<ProfileWalkthroughUiState>(ProfileWalkthroughUiState.Pager)
	val profileWalkthroughUiState = _profileWalkthroughUiState.asStateFlow()

	internal fun updateState(state: ProfileWalkthroughUiState) {
		_profileWalkthroughUiState.value = state
	}

	fun complete() {
		// A failure in the use case flow is logged and swallowed, which leaves the state at Pager,
		// so the pager stays on screen and the button can be pressed again; a flow that finishes
		// without emitting also leaves the state there.
		viewModelScope.launch {
			setProfileWalkthroughCompletedUseCase.execute()
				.catch { throwable -> Timber.e(throwable) }
				.collect {
					// Repeated calls each launch their own collection, but setting Complete again
					// does not re-emit, since a StateFlow ignores a value equal to its current
					// one.
					updateState(ProfileWalkthroughUiState.Complete)
				}
		}
	}
}
