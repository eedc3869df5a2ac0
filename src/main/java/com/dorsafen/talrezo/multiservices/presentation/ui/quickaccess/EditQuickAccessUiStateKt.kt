/*
 * Holds the pure state transitions for an edit screen that lets the user pick and reorder favorite
 * quick-access entries. Each function returns a new state, and only the ScreenData variant carries
 * data. The list reducer must run first to create ScreenData, since the add, remove and reorder
 * functions raise an error in any other state. Edits apply only to changedQuickAccessList, while
 * originalQuickAccessList stays as loaded so undo and change detection can compare against it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess

import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity

/**
 * Stores the loaded list as the original and copies it as the working list, with each
 * non-favorite's order set to Int.MAX_VALUE. Any non-ScreenData state is replaced by fresh
 * ScreenData with all flags cleared.
 */
internal fun EditQuickAccessUiState.reduce(
    quickAccessList: List<QuickAccessEntity>
): EditQuickAccessUiState {
    when (this) {
        is EditQuickAccessUiState.ScreenData -> {
            return copy(
                originalQuickAccessList = quickAccessList,
                changedQuickAccessList = quickAccessList.map {
                    it.copy(
                        order = if (it.isFavorite) it.order else Int.MAX_VALUE
                    )
                }
            )
        }
        else -> return EditQuickAccessUiState.ScreenData(
            originalQuickAccessList = quickAccessList,
            changedQuickAccessList = quickAccessList.map {
                it.copy(
                    order = if (it.isFavorite) it.order else Int.MAX_VALUE
                )
            },
            isUpdating = false,
            isCloseRequest = false,
            isRedirectToServiceRequest = null,
            isUpdateError = false
        )
    }
}

/**
 * Every flag has a default, so a call that passes only one flag resets the others to false or
 * null. undoChanges copies the original list back over the edits.
 */
internal fun EditQuickAccessUiState.reduce(
    isUpdating: Boolean = false,
    isCloseRequest: Boolean = false,
    isRedirectToServiceRequest: QuickAccessEntity? = null,
    isUpdateError: Boolean = false,
    undoChanges: Boolean = false,
): EditQuickAccessUiState {
    return when (this) {
        is EditQuickAccessUiState.ScreenData -> {
            copy(
                changedQuickAccessList = if (undoChanges) {
                    originalQuickAccessList
                } else {
                    changedQuickAccessList
                },
                isUpdating = isUpdating,
                isCloseRequest = isCloseRequest,
                isRedirectToServiceRequest = isRedirectToServiceRequest,
                isUpdateError = isUpdateError
            )
        }
        else -> this
    }
}

/**
 * The item is matched by equality, so it must equal an entry in the working list.
 */
internal fun EditQuickAccessUiState.removeFavorite(
    item: QuickAccessEntity
): EditQuickAccessUiState {
    return when (this) {
        is EditQuickAccessUiState.ScreenData -> {
            val currentIndex = changedQuickAccessList.indexOf(item)
            // Taken before removal: once the item, which sits before this index, is removed,
            // inserting here puts it right after the remaining favorites, e.g. [A*,B*,C*,D]
            // removing A gives [B*,C*,A,D].
            val favoriteLastIndex = changedQuickAccessList
                .indexOfLast { it.isFavorite } // this index will have the item removed
            val items = changedQuickAccessList.toMutableList()
            items.add(
                favoriteLastIndex,
                items.removeAt(currentIndex).copy(isFavorite = false)
            )

            copy(
                changedQuickAccessList = items
            )
        }
        else -> error("Cannot remove favorite in state $this")
    }
}

internal fun EditQuickAccessUiState.addFavorite(
    item: QuickAccessEntity
): EditQuickAccessUiState {
    return when (this) {
        is EditQuickAccessUiState.ScreenData -> {
            val currentIndex = changedQuickAccessList.indexOf(item)
            // The item is a non-favorite at or after this index, so removing it leaves the index
            // valid, e.g. [A*,B,C] adding C gives [A*,C*,B].
            val favoriteLastIndex = changedQuickAccessList
                .indexOfFirst { !it.isFavorite }
            val items = changedQuickAccessList.toMutableList()
            items.add(
                favoriteLastIndex,
                items.removeAt(currentIndex).copy(isFavorite = true)
            )

            copy(
                changedQuickAccessList = items
            )
        }
        else -> error("Cannot remove favorite in state $this")
    }
}

internal fun EditQuickAccessUiState.changeFavoriteOrder(fromIndex: Int, toIndex: Int): EditQuickAccessUiState {
    return when (this) {
        is EditQuickAccessUiState.ScreenData -> {
            val items = changedQuickAccessList.toMutableList()
            // toIndex counts positions after the removal, matching a drag from one slot to
            // another.
            items.add(toIndex, items.removeAt(fromIndex))

            copy(
                changedQuickAccessList = items
            )
        }
        else -> error("Cannot remove favorite in state $this")
    }
}

internal fun EditQuickAccessUiState.getChangedQuickAccessList(): List<QuickAccessEntity> {
    return when (this) {
        is EditQuickAccessUiState.ScreenData -> {
            changedQuickAccessList
        }
        else -> emptyList()
    }
}

/**
 * Searches the original list, not the edited one.
 */
internal fun EditQuickAccessUiState.getOriginalQuickAccessById(id: Int?): QuickAccessEntity? {
    return when (this) {
        is EditQuickAccessUiState.ScreenData -> {
            originalQuickAccessList.find { it.id == id }
        }
        else -> null
    }
}

/**
 * Compares only the favorites, in order, so moves among non-favorites never trigger an update.
 */
internal fun EditQuickAccessUiState.requiresUpdate(): Boolean {
    return when (this) {
        is EditQuickAccessUiState.ScreenData -> {
            changedQuickAccessList.filter { it.isFavorite } !=
                    originalQuickAccessList.filter { it.isFavorite }
        }
        else -> false
    }
}
