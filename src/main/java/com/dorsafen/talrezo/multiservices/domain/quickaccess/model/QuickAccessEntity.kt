/*
 * Holds one quick access item; its order and isFavorite fields drive the sorting in
 * SortQuickAccessListUseCase.
 */
package com.dorsafen.talrezo.multiservices.domain.quickaccess.model

import java.io.Serializable

data class QuickAccessEntity(
    val id: Int,
    val type: QuickAccessTypeEntity?,
    val name: String,
    val description: String,
    val order: Int,
    val isFavorite: Boolean
): Serializable
