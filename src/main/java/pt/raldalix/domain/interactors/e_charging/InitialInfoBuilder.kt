/*
 * Assembles the service-activation start info from seven flags plus one remote-config text: the
 * title when the initial page is displayed, the description otherwise.
 */
package pt.raldalix.domain.interactors.e_charging

import pt.raldalix.domain.deprecated.repositories.account.model.InitialInfoServiceActivationEntity

internal class InitialInfoBuilder(
    private val interactor: EChargingInteractor,
) : (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> InitialInfoServiceActivationEntity {

    override fun invoke(
        isVVDLoaded: Boolean,
        displayInitialPage: Boolean,
        displayMobilityCard: Boolean,
        showMobilityAlert: Boolean,
        showPopupInfo: Boolean,
        hasMultipleContract: Boolean,
        isMissingInfo: Boolean
    ): InitialInfoServiceActivationEntity {
        // The constructor order differs from the parameter order, with showPopupInfo first and
        // isVVDLoaded third. Keep these all-Boolean arguments in this sequence, because a swap
        // still compiles.
        return InitialInfoServiceActivationEntity(
            showPopupInfo,
            displayInitialPage,
            isVVDLoaded,
            displayMobilityCard,
            showMobilityAlert,
            hasMultipleContract,
            isMissingInfo,
            if (displayInitialPage) interactor.remoteConfigRepository.getServiceActivationTitle() else interactor.remoteConfigRepository.getServiceActivationDescription()
        )
    }
}
