/*
 * Turns driver-license update clicks into DriverLicenseViewState values for rendering. bindIntents
 * observes DriverLicenseIntent::updateDriverLicenseClicks and passes updateDriverLicense as the
 * lambda of F0. updateDriverLicense maps the form data with DriverLicenseMapper, calls
 * AccountInteractor.updateDriverLicense and then yields Success. Loading is handed to z0, and any
 * Throwable becomes ErrorUpdate.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.driver_license

import mappers.DriverLicenseMapper
import driverlicense.DriverLicenseIntent
import driverlicense.DriverLicenseViewState
import licenses.UpdateDriverLicenseData
import pg.o_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderers.StateRenderer

class DriverLicenseFragmentPresenter(
    private val accountInteractor: AccountInteractor
) : BaseVVMultiservicesPresenter<DriverLicenseIntent, DriverLicenseViewState>() {

    /**
     * DriverLicenseMapper is referenced without a constructor call, so this field holds that
     * shared instance rather than a new mapper per presenter.
     */
    private val driverLicenseMapper = DriverLicenseMapper

    /**
     * The interactor receives the output of driverLicenseMapper.map, never the raw
     * UpdateDriverLicenseData.
     */
    private fun updateDriverLicense(u: UpdateDriverLicenseData):
            o_2<DriverLicenseViewState> =
        accountInteractor.updateDriverLicense(driverLicenseMapper.map(u))
            .d(o_2.d0(DriverLicenseViewState.Success))
            .k(DriverLicenseViewState::class.java)
            .z0(DriverLicenseViewState.Loading)
            .p0 { throwable: Throwable ->
                DriverLicenseViewState.ErrorUpdate(throwable)
            }

    override fun bindIntents() {
        val updateDriverLicenseAction: o_2<UpdateDriverLicenseData> =
            this.observeIntent(DriverLicenseIntent::updateDriverLicenseClicks)

        // The resulting DriverLicenseViewState stream is handed to StateRenderer::render.
        this.renderViewState(updateDriverLicenseAction.F0 { action: UpdateDriverLicenseData ->
            this.updateDriverLicense(action)
        }, StateRenderer::render)
    }
}
