/*
 * Presenter for the first step of adding an associated user, turning view intents into
 * AssociatedUserViewState values for StateRenderer::render. The initial-loading intent fetches
 * digital services and two in-progress flags, storing them in contractsLoaded and
 * vehicleIdentifiersLoaded. The add intent validates the form and reads those same fields to
 * choose between handing the user on as a StepReady step and creating it here. Both fields start
 * false, so an add request handled before the initial load reports anything takes the StepReady
 * branch.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.first_step

import android.content.Context
import associateduser.AssociatedUserIntent
import associateduser.AssociatedUserViewState
import digitalservice.DigitalServiceFilter
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.common.AddAssociatedUserStepFragmentPresenter
import pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.common.model.AssociatedUserStep
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import render.StateRenderer
import validation.AssociatedUserFormValidator

class AddAssociatedUserFirstStepFragmentPresenter(
    context: Context,
    mobilityInteractor: MobilityInteractor,
    contractInteractor: ContractInteractor,
    vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val associatedUserFormValidator: AssociatedUserFormValidator
) : AddAssociatedUserStepFragmentPresenter<AssociatedUserIntent, AssociatedUserViewState>(
    context,
    mobilityInteractor,
    contractInteractor,
    vehicleIdentifierInteractor
) {

    /**
     * Set by the initial-load lambda as the negation of its in-progress flag; read through
     * hasPendingLoads and copied into AssociatedUserStep.
     */
    private var contractsLoaded = false
    private var vehicleIdentifiersLoaded = false

    private fun startInitialLoading(): o_2<AssociatedUserViewState> = v_2.H(
        mobilityInteractor.getDigitalServices(DigitalServiceFilter.Default),
        contractInteractor.deviceAllocationsInProgress,
        vehicleIdentifierInteractor.getAtomic(),
        { digitalServiceList, contractsLoadInProgress, vehicleIdentifierLoadInProgress ->
            contractsLoaded = !contractsLoadInProgress
            // Example: contracts not in progress but identifiers still in progress gives
            // contractsLoaded true and vehicleIdentifiersLoaded false, so the InitialState below
            // gets hasPendingLoads true.
            vehicleIdentifiersLoaded = !vehicleIdentifierLoadInProgress

            AssociatedUserViewState.InitialState(
                hasPendingLoads,
                digitalServiceList
            )
        }
    )
        .z()
        .k(AssociatedUserViewState::class.java)
        .z0(AssociatedUserViewState.Loaded)
        .p0 { AssociatedUserViewState.InitialLoadError(it) }

    override fun bindIntents() {
        val startInitialLoadingIntent =
            intent(AssociatedUserIntent::initialLoadingIntent)
                .F0 { startInitialLoading() }

        val addAssociatedUserIntent = intent(AssociatedUserIntent::addAssociatedUserIntent)
            .F0 { user -> addAssociatedUser(user) }

        // Both intent-driven state streams go to a single subscribeViewState call, rendered by
        // StateRenderer::render.
        val states = o_2.h0(startInitialLoadingIntent, addAssociatedUserIntent)
        subscribeViewState(states, StateRenderer::render)
    }

    /**
     * Name, email and phone validation come first; the final lambda maps a ValidationException to
     * ValidationError and any other error to SubmitError.
     */
    private fun addAssociatedUser(user: AssociatedUser): o_2<AssociatedUserViewState> {
        return associatedUserFormValidator
            .validateName(user.name)
            .c(associatedUserFormValidator.validateEmail(user.email))
            .c(associatedUserFormValidator.validatePhoneNumber(user.phoneNumber))
            .d(
                if (hasPendingLoads) {
                    // hasPendingLoads is read when addAssociatedUser is called, because Kotlin
                    // evaluates this if while building the argument, so the flags copied into
                    // AssociatedUserStep are the values at that moment.
                    o_2.d0<Any>(AssociatedUserViewState.Loading(true))
                        .k(AssociatedUserViewState::class.java)
                        .z0(
                            AssociatedUserViewState.StepReady(
                                AssociatedUserStep(
                                    user,
                                    contractsLoaded,
                                    vehicleIdentifiersLoaded
                                )
                            )
                        )
                } else {
                    // Reached only when contractsLoaded and vehicleIdentifiersLoaded are both
                    // true; the user is created in this step, and the stream also carries the
                    // Pending and Done states.
                    createAssociatedUser(user)
                        .d(o_2.d0(AssociatedUserViewState.Pending))
                        .k(AssociatedUserViewState::class.java)
                        .z0(AssociatedUserViewState.Done)
                }
            )
            .p0 { error ->
                if (error is ValidationException)
                    AssociatedUserViewState.ValidationError
                else
                    AssociatedUserViewState.SubmitError(error)
            }
    }

    // True unless both contracts and vehicle identifiers have been loaded.
    private val hasPendingLoads get() = !(contractsLoaded && vehicleIdentifiersLoaded)

}
