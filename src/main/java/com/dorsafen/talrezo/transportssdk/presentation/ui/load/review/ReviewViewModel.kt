/*
 * Loads the card-load process for the card id taken from the navigation arguments and exposes it
 * as review screen state. loadData collects the use case's flow in viewModelScope. Each emitted
 * entity is turned into attribute items and reduced into Data. A failure is logged and stored as
 * Error. resetErrorState returns the state to Initializing.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.load.review

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.talrezo.transportssdk.domain.tip.GetLoadCardProcessEntityUseCase
import com.dorsafen.talrezo.transportssdk.presentation.navigation.getCardIdArgument
import com.dorsafen.talrezo.transportssdk.presentation.ui.informationitem.item.InformationItemBuilder

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class ReviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext
    val context: Context,
    private val getLoadCardProcessEntityUseCase: GetLoadCardProcessEntityUseCase,
    private val informationItemBuilder: InformationItemBuilder
): ViewModel() {

    private val _reviewUiState = MutableStateFlow<ReviewUiState>(ReviewUiState.Initializing)

    /**
     * This is read once at construction. checkNotNull throws IllegalStateException when the
     * argument is absent, so the view model cannot be built without a card id.
     */
    private val cardId: String = checkNotNull(savedStateHandle.getCardIdArgument())

    /**
     * This exposes a read-only view, so only this class can change the state.
     */
    val reviewUiState: StateFlow<ReviewUiState>
        get() = _reviewUiState.asStateFlow()

    private val currentState get() = _reviewUiState.value

    private fun updateState(state: ReviewUiState) {
        // The lambda ignores the previous value, so this simply sets the new state atomically.
        _reviewUiState.update { state }
    }

    /**
     * Every call launches a new collection, and nothing here cancels an earlier one.
     */
    fun loadData() {
        viewModelScope.launch {
            getLoadCardProcessEntityUseCase
                .execute(cardId)
                .catch { throwable ->
                    Timber.e(throwable)
                    // catch handles only failures thrown upstream of it, not those raised inside
                    // collect. After it runs the flow completes, so this call produces no further
                    // Data.
                    updateState(ReviewUiState.Error(throwable))
                }
                .collect { loadCardProcessEntity ->
                    updateState(
                        currentState.reduce(
                            loadCardProcessEntity = loadCardProcessEntity,
                            informationItems = informationItemBuilder
                                .createAttributeModelList(loadCardProcessEntity.messProductDataResponse)
                        )
                    )
                }
        }
    }

    fun resetErrorState() {
        updateState(currentState.removeError())
    }
}
