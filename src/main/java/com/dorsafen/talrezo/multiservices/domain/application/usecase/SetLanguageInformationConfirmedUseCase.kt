/*
 * Sets the language confirmation flag by a direct synchronous call that returns nothing, with no
 * dispatcher switch.
 */
package com.dorsafen.talrezo.multiservices.domain.application.usecase

import com.dorsafen.talrezo.multiservices.domain.application.repository.IApplicationRepository
import javax.inject.Inject

class SetLanguageInformationConfirmedUseCase @Inject constructor(
    private val repository: IApplicationRepository
) {
    fun execute() = repository.setLanguageInformationConfirmed()
}
