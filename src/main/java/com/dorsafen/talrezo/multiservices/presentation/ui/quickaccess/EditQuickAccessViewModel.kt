/*
 * Holds the state of a screen that edits a quick-access list and turns user actions into new
 * states. Each action reads the latest state from one MutableStateFlow, asks that state to derive
 * a successor, and writes the result back. The screen observes only the read-only StateFlow.
 * Saving writes the changed list through the update use case only when the state reports changes,
 * and in every case ends with a close or redirect request.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.GetQuickAccessListUseCase
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.SortQuickAccessListUseCase
import com.dorsafen.talrezo.multiservices.domain.quickaccess.usecase.UpdateQuickAccessListUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class EditQuickAccessViewModel @Inject constructor(
    private val getQuickAccessListUseCase: GetQuickAccessListUseCase,
    private val updateQuickAccessListUseCase: UpdateQuickAccessListUseCase,
    private val sortQuickAccessListUseCase: SortQuickAccessListUseCase
) : ViewModel() {

    /**
     * Starts as ScreenLoading, so observers see a loading state before any list arrives.
     */
    private val _editQuickAccessUiStateFlow:
            MutableStateFlow<EditQuickAccessUiState> = MutableStateFlow(EditQuickAccessUiState.ScreenLoading)

    val editQuickAccessUiStateFlow: StateFlow<EditQuickAccessUiState> = _editQuickAccessUiStateFlow.asStateFlow()

    init {
        initialize()
    }

    fun initialize() {
        viewModelScope.launch {
            // onStart resets to loading on each call. catch logs the error and shows
            // ScreenLoadingError, which ends the flow without failing the coroutine. Each emitted
            // list is merged into the current state through reduce.
            getQuickAccessListUseCase.execute()
                .onStart {
                    updateState(EditQuickAccessUiState.ScreenLoading)
                }
                .catch {
                    Timber.e(it)

                    updateState(
                        EditQuickAccessUiState.ScreenLoadingError
                    )
                }.collect { data ->
                    updateState(
                        currentState.reduce(
                            quickAccessList = data
                        )
                    )
                }
        }
    }

    fun removeFromFavorites(item: QuickAccessEntity) {
        viewModelScope.launch {
            updateState(
                currentState.removeFavorite(
                    item = item
                )
            )
        }
    }

    fun addToFavorites(item: QuickAccessEntity) {
        viewModelScope.launch {
            updateState(
                currentState.addFavorite(
                    item = item
                )
            )
        }
    }

    fun changeFavoriteOrder(fromIndex: Int, toIndex: Int) {
        viewModelScope.launch {
            updateState(
                currentState.changeFavoriteOrder(
                    fromIndex = fromIndex,
                    toIndex = toIndex
                )
            )
        }
    }

    /**
     * Passes no arguments, so the new state depends only on reduce's defaults.
     */
    fun resetRedirect() {
        viewModelScope.launch {
            updateState(
                currentState.reduce()
            )
        }
    }

    /**
     * The order matters: the first update restores the original data, and the second reads that
     * restored state. A null target means a close request. Otherwise the target is looked up by id
     * among the original entries, not taken from the caller's object.
     */
    fun undoChanges(serviceToRedirect: QuickAccessEntity? = null) {
        viewModelScope.launch {
            updateState(
                currentState.reduce(
                    undoChanges = true
                )
            )

            updateState(
                currentState.reduce(
                    isCloseRequest = serviceToRedirect == null,
                    isRedirectToServiceRequest = currentState.getOriginalQuickAccessById(serviceToRedirect?.id)
                )
            )
        }
    }

    fun save(serviceToRedirect: QuickAccessEntity? = null) {
        viewModelScope.launch {
            // With no changes, nothing is written, and the screen goes straight to closing (null
            // target) or redirecting.
            if (!currentState.requiresUpdate()) {
                updateState(
                    currentState.reduce(
                        isCloseRequest = serviceToRedirect == null,
                        isRedirectToServiceRequest = serviceToRedirect
                    )
                )
                return@launch
            }

            // Only the changed list is sorted, and the sorted result is what gets written.
            val sortedQuickAccessList = sortQuickAccessListUseCase.execute(
                list = currentState.getChangedQuickAccessList()
            )

            updateQuickAccessListUseCase.execute(sortedQuickAccessList)
                .catch {
                    // Even on failure the close or redirect request is still set, with
                    // isUpdateError marking the failure.
                    Timber.e(it)

                    updateState(
                        currentState.reduce(
                            isCloseRequest = serviceToRedirect == null,
                            isRedirectToServiceRequest = serviceToRedirect,
                            isUpdateError = true
                        )
                    )
                }.onStart {
                    // Runs before the update flow starts emitting, so the screen can show
                    // progress.
                    updateState(
                        currentState.reduce(
                            isUpdating = true
                        )
                    )
                }.collect {
                    // Each emission from the update flow sets the same close or redirect request
                    // as the no-change path.
                    updateState(
                        currentState.reduce(
                            isCloseRequest = serviceToRedirect == null,
                            isRedirectToServiceRequest = serviceToRedirect,
                        )
                    )
                }
        }
    }

    /**
     * Read fresh on every access, so the second reduce in undoChanges sees the first update's
     * result.
     */
    private val currentState: EditQuickAccessUiState
        get() = _editQuickAccessUiStateFlow.value

    private fun updateState(state: EditQuickAccessUiState) {
        // StateFlow drops a value equal to the current one, so an unchanged state emits nothing.
        _editQuickAccessUiStateFlow.value = state
    }
}
