/*
 * Presents the walkthrough steps screen: the view's saveWalkthroughState intent starts the boot
 * interactor's save, and the resulting StepsViewState values are rendered back through
 * StepsIntents::renderState.
 */
package pt.raldalix.vvmultiservices.ui.walkthrough.steps

import pg.o_2
import pt.raldalix.domain.interactors.boot.BootInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import walkthroughsteps.StepsIntents
import walkthroughsteps.StepsViewState

/**
 * The presenter for the Steps feature.
 *
 * @property bootInteractor The [BootInteractor] interactor.
 */
class StepsActivityPresenter(
	private val bootInteractor: BootInteractor,
) : BaseVVMultiservicesPresenter<StepsIntents, StepsViewState>() {

	/**
	 * The save call is chained with Saving, a Saved value wrapped by o_2.d0, and a p0 lambda that
	 * wraps the failure in StepsViewState.Error.
	 */
	private fun saveWalkthroughState(): o_2<StepsViewState> {
		return bootInteractor.saveWalkthroughState()
			.d(o_2.d0(StepsViewState.Saved))
			.k(StepsViewState::class.java)
			.z0(StepsViewState.Saving)
			.p0 { StepsViewState.Error(it) }
	}

	override fun bindIntents() {
		val saveWalkthroughStateIntent = intent(StepsIntents::saveWalkthroughState)
			.F0 {
				saveWalkthroughState()
			}

		render(saveWalkthroughStateIntent, StepsIntents::renderState)
	}
}
