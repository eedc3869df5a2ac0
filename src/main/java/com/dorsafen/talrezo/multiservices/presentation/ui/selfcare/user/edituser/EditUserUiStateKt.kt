/*
 * Stack helpers for the edit-user state: each one reads the state as `Data`, builds a new list,
 * and returns a copy whose size field matches that list.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser

/**
 * The new type is appended and `distinct()` then keeps the first occurrence. Adding a type that is
 * already in the stack leaves it unchanged: [USER_PROFILE, PARKING] plus PARKING stays at size 2.
 */
internal fun EditUserUiState.add(configViewType: EditUserViewType): EditUserUiState {
    val data = data
    val newList = data
        .viewTypeStack
        .toMutableList()
        .apply { add(configViewType) }
        .distinct()

    return data
        .copy(
            viewTypeStack = newList,
            viewTypeStackSize = newList.size
        )
}

/**
 * Calling `dropLast(1)` on a one-entry stack leaves it empty with size 0, and a further pop stays
 * empty.
 */
internal fun EditUserUiState.pop(): EditUserUiState {
    val data = data
    val newList = data
        .viewTypeStack
        .dropLast(1)

    return data
        .copy(
            viewTypeStack = newList,
            viewTypeStackSize = newList.size
        )
}

/**
 * This is an unchecked cast that throws on `Loading`.
 */
internal val EditUserUiState.data: EditUserUiState.Data
    get() = this as EditUserUiState.Data
