/*
 * Stack operations on the add-user navigation state. Both assume the state is Data, because
 * getData casts it and throws ClassCastException for any other state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser

fun AddUserUiState.add(configViewType: AddUserViewType): AddUserUiState = getData().run {

    val localViewTypeStack = viewTypeStack.toMutableList()
    localViewTypeStack.add(configViewType)

    copy(
        viewTypeStack = localViewTypeStack.distinct(),
        viewTypeStackSize = localViewTypeStack.distinct().size,
    )
}

fun AddUserUiState.pop(): AddUserUiState = getData().run {
    // Popping [ADD_USER] gives an empty stack of size 0.
    copy(
        viewTypeStack = viewTypeStack.dropLast(1),
        viewTypeStackSize = viewTypeStack.dropLast(1).size,
    )
}

fun AddUserUiState.getData() = this as AddUserUiState.Data
