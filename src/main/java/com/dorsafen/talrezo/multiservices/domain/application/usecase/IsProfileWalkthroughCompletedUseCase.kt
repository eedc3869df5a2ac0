/*
 * Gives the profile walkthrough completion state only when at least one digital service has more
 * than one profile; otherwise the flow fails.
 */
package com.dorsafen.talrezo.multiservices.domain.application.usecase

import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.talrezo.multiservices.domain.application.exception.SingleDigitalServiceException
import com.dorsafen.talrezo.multiservices.domain.application.repository.IApplicationRepository
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetDigitalServicesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

class IsProfileWalkthroughCompletedUseCase @Inject constructor(
    private val repository: IApplicationRepository,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase
) {

     // Fails with SingleDigitalServiceException when no digital service offers more than one profile.
     fun execute() =  getDigitalServicesUseCase.execute().flatMapConcat { digitalServices ->
         val allSingle = digitalServices.all { digitalService -> digitalService.availableProfiles.isSingle() }
         if (allSingle) {
             // Thrown inside the flow, so it reaches the collector as a flow failure, not as a
             // failure of execute.
             throw SingleDigitalServiceException()
         } else {
             // The result is null when the repository has no stored preference model.
             repository.isProfileWalkthroughCompleted.map { it?.isCompleted }
         }
     }


}
