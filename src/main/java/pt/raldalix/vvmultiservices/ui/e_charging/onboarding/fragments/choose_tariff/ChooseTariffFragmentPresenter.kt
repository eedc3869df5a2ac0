/*
 * Loads the tariff lookups for the view and emits Loading, then Tariff, or Error on failure. It
 * also keeps the last loaded tariff in echargingTariff.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.fragments.choose_tariff

import android.content.Context
import c50.EChargingTariff
import io.reactivex.Observable
import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import s10.StateRenderer
import x40.ChooseTariffFragmentIntent
import x40.ChooseTariffFragmentViewState
import x40.ChooseTariffFragmentViewState.Error
import x40.ChooseTariffFragmentViewState.Loading
import x40.ChooseTariffFragmentViewState.Tariff
import b50.TariffRequest

class ChooseTariffFragmentPresenter(private val context: Context,
                                    private val interactor: EChargingInteractor
) : BaseVVMultiservicesPresenter<ChooseTariffFragmentIntent, ChooseTariffFragmentViewState>() {

    /**
     * Set only inside the map in startInitialLoading, so reading it before a load succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var echargingTariff: EChargingTariff

    override fun bindIntents() {

        // Each trigger from the view starts a fresh lookup.
        val startInitialLoading = intent { it.startInitialLoading() }.flatMap { startInitialLoading() }
        subscribeViewState(startInitialLoading, StateRenderer::render)

    }

    // Anchor
    // Bind intents end

    // Anchor
    // intent resolvers - Start

    private fun startInitialLoading(): Observable<ChooseTariffFragmentViewState> {
        return interactor.getVVElectricLookups(TariffRequest(context))
            .map {
                // Stored before Tariff is emitted, so the field already holds the same tariff when
                // that state reaches the renderer. A later successful load overwrites it.
                echargingTariff = it
                Tariff(it)
            }
            .toObservable()
            .ofType(ChooseTariffFragmentViewState::class.java)
            .startWith(Loading)
            .onErrorReturn(::Error)
    }
}
