/*
 * Binds one license plate to the removal callback, giving a no-argument click action that reports
 * which plate to remove.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.LicensePlate

internal class LicensePlateRemoveAction(
    private val onRemoveLicensePlateClick: (LicensePlate) -> Unit,
    private val licensePlate: LicensePlate
) : () -> Unit {
    override fun invoke() {
        onRemoveLicensePlateClick(licensePlate)
    }
}
