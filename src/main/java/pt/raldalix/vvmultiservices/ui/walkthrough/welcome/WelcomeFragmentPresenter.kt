/*
 * Presents the walkthrough welcome screen and serves two view intents. One saves the walkthrough
 * state through the boot interactor. The other builds a permissions result from the GPS state and
 * the notifications flag the view sends. Both streams are passed together to o_2.h0, and the
 * result is rendered through WelcomeIntents::renderState.
 */
package pt.raldalix.vvmultiservices.ui.walkthrough.welcome

import pg.o_2
import pt.raldalix.domain.interactors.boot.BootInteractor
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.walkthrough.models.Permissions
import walkthroughwelcome.WelcomeIntents
import walkthroughwelcome.WelcomeViewState

/**
 * The presenter for the Welcome feature.
 *
 * @property bootInteractor The [BootInteractor] interactor.
 * @property gpsStateInteractor The [GpsStateInteractor] interactor.
 */
class WelcomeFragmentPresenter(
	private val bootInteractor: BootInteractor,
	private val gpsStateInteractor: GpsStateInteractor,
) : BaseVVMultiservicesPresenter<WelcomeIntents, WelcomeViewState>() {

	/**
	 * notificationsState comes from the view and is copied into Permissions unchanged, while the
	 * GPS flag comes from the interactor. The p0 lambda puts false for GPS and keeps
	 * notificationsState, so a failing GPS check still yields a PermissionsResult instead of an
	 * error state.
	 */
	private fun checkPermissions(notificationsState: Boolean): o_2<WelcomeViewState> {
		return gpsStateInteractor.isGpsEnabled()
			.z()
			.f0 { gpsEnabled ->
				WelcomeViewState.PermissionsResult(permissions = Permissions(gpsEnabled, notificationsState))
			}
			.k(WelcomeViewState::class.java)
			.z0(WelcomeViewState.Idle)
			.p0 { WelcomeViewState.PermissionsResult(permissions = Permissions(false, notificationsState)) }
	}

	/**
	 * Unlike the GPS check, this p0 lambda yields SaveError carrying the failure, so the view can
	 * tell a failed save apart.
	 */
	private fun saveWalkthroughState(): o_2<WelcomeViewState> {
		return bootInteractor.saveWalkthroughState()
			.d(o_2.d0(WelcomeViewState.Saved))
			.k(WelcomeViewState::class.java)
			.z0(WelcomeViewState.Saving)
			.p0 { WelcomeViewState.SaveError(it) }
	}

	override fun bindIntents() {
		val saveWalkthroughStateIntent = intent(WelcomeIntents::saveIntent)
			.F0 {
				saveWalkthroughState()
			}

		val checkPermissionsIntent = intent(WelcomeIntents::permissionsIntent)
			.F0 {
				checkPermissions(it)
			}

		val intentList = o_2.h0(
			saveWalkthroughStateIntent,
			checkPermissionsIntent
		)

		render(intentList, WelcomeIntents::renderState)
	}
}
