/*
 * Binds the filter activity's single intent: each startInitialLoading event becomes the fixed
 * StartInitialLoading state, which is passed through k with the base view-state class and rendered
 * through StateRenderer::renderState.
 */
package pt.raldalix.vvmultiservices.ui.filter.activity

import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import staterendering.StateRenderer
import filteractivity.FilterActivityIntent
import filteractivity.FilterActivityViewState

class FilterActivityPresenter : BaseVVMultiservicesPresenter<FilterActivityIntent, FilterActivityViewState>() {

   override fun bindIntents() {

      val startInitialLoadingIntent =
         intentOf(FilterActivityIntent::startInitialLoading)
            .f0 { FilterActivityViewState.StartInitialLoading }
            .k(FilterActivityViewState::class.java)

      render(
         startInitialLoadingIntent,
         StateRenderer::renderState
      )
   }
}
