/*
 * Adds two suspend shortcuts on SheetState: one shows the sheet, the other expands it.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.material3.SheetState

suspend fun SheetState.showDiscountBenefitsSheet() = show()
suspend fun SheetState.expandCollaboratorDiscountSheet() = expand()
