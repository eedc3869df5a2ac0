/*
 * Extension helpers turn a Data state into updated copies, each setting the updating, error and
 * completion flags for one step.
 */
@file:JvmName("TransportsWalkthroughUiStateKt")

package com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough

// These helpers expect the Data state; any other state fails the cast.
fun TransportsWalkthroughUiState.setUpdatingPreference(): TransportsWalkthroughUiState =
    (this as TransportsWalkthroughUiState.Data).copy(isUpdating = true, isError = false)
/**
 * Leaves isComplete unchanged.
 */
fun TransportsWalkthroughUiState.setErrorUpdating(): TransportsWalkthroughUiState =
    (this as TransportsWalkthroughUiState.Data).copy(isUpdating = false, isError = true)
/**
 * The result is still Data with isComplete true, not the Complete object.
 */
fun TransportsWalkthroughUiState.setComplete(): TransportsWalkthroughUiState =
    (this as TransportsWalkthroughUiState.Data).copy(isUpdating = false, isError = false, isComplete = true)
