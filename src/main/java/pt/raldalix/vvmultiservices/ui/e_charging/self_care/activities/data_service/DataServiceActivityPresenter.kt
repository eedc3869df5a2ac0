/*
 * Drives the data service screen. A start-initial-loading intent triggers one interactor fetch of
 * electric info, and StateRenderer renders the resulting states. The fetch is handed to
 * withLoadingState together with the Loading and LoadingFinished states. The presenter also
 * reports its Loaded class to the base presenter.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.self_care.activities.data_service

import dataservice.DataServiceIntent
import dataservice.DataServiceViewState

import pg.o_2

import pt.raldalix.domain.interactors.e_charging.EChargingInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter

import rendering.StateRenderer

class DataServiceActivityPresenter(
    private val eChargingInteractor: EChargingInteractor
) : BaseVVMultiservicesPresenter<DataServiceIntent, DataServiceViewState>() {

    override fun bindIntents() {
        val initialLoading = intent(DataServiceIntent::startInitialLoadingIntent)
            .F0 { startInitialLoading() }

        render(initialLoading,StateRenderer::render)
    }

    /**
     * The Error lambda is attached to what withLoadingState returns, not inside the wrapped fetch.
     * It builds an Error state from its argument.
     */
    private fun startInitialLoading(): o_2<DataServiceViewState> {
        return withLoadingState(
            eChargingInteractor.getVVMElectricInfo()
                .s { DataServiceViewState.Loaded(it) }
                .z()
                .k(DataServiceViewState::class.java),
            DataServiceViewState.Loading,
            DataServiceViewState.LoadingFinished
        ).p0 { DataServiceViewState.Error(it) }
    }

    // The state class that holds the loaded content
    override fun loadedStateClass(): Class<DataServiceViewState.Loaded> {
        return DataServiceViewState.Loaded::class.java
    }

}
