/*
 * Supplies the shared intent wiring for filter screens and leaves state production to subclasses.
 * bindIntents builds streams from four view streams: initial data, autocomplete results, apply and
 * clear. It appends the subclass's extra streams, passes the list to o_2.g0 and renders the
 * outcome with StateRenderer::renderState.
 */
package pt.raldalix.vvmultiservices.ui.filter.fragment

import pg.o_2
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import staterendering.StateRenderer
import filterfragment.FilterView
import filterfragment.FilterViewState

abstract class FilterFragmentPresenter<
      VIEW : FilterView<VIEW_STATE, FILTER_DATA>,
      VIEW_STATE : FilterViewState<VIEW_STATE>,
      FILTER_DATA : FilterData>
   : BaseVVMultiservicesPresenter<VIEW, VIEW_STATE>() {

   /**
    * Unset until the initial data stream first emits, and reading it earlier throws
    * UninitializedPropertyAccessException; each later emission replaces it, and it is stored
    * before loadFilterState runs.
    */
   lateinit var filterData: FILTER_DATA

   /**
    * In this class it is used only to call loading(), error(), idle() and applied().
    */
   abstract val viewStateFactory: VIEW_STATE

   abstract val clearFilterState: o_2<VIEW_STATE>

   /**
    * Additional view state streams, merged with the filter's own intents.
    *
    * Example:
    * val additionalViewState = intentOf(View::additionalIntents).F0 {
    *      //ADD FLATMAP INTENT IMPL HERE
    * }
    *
    * return listOf(additionalViewState)
    */
   abstract fun getAdditionalIntentList(): List<o_2<VIEW_STATE>>

   abstract fun loadFilterState(filterData: FILTER_DATA): o_2<VIEW_STATE>

   abstract fun mapAutoCompleteResult(it: VVAutocompleteSearchResult<*>): o_2<VIEW_STATE>

   override fun bindIntents() {
      val startInitialLoadingIntent =
         intentOf { it.getInitialDataStream() }
            .F0 { data ->
               filterData = data

               loadFilterState(data)
                  .z0(viewStateFactory.loading())
                  .p0 { viewStateFactory.error() }
            }

      val autoCompleteSearchResultIntent = intentOf { it.getSearchResultStream() }
         .F0 { optional ->
            when (optional.isPresent) {
               true -> mapAutoCompleteResult(optional.get())
               else -> o_2.d0(viewStateFactory.idle())
            }
         }

      val applyFilterIntent = intentOf { it.getApplyFilterStream() }.F0 { o_2.d0(viewStateFactory.applied()) }

      val clearFilterIntent =
         intentOf { it.getClearFilterStream() }.F0 { clearFilterState.z0(viewStateFactory.idle()) }

      val observables = listOf<o_2<VIEW_STATE>>(
         startInitialLoadingIntent,
         autoCompleteSearchResultIntent,
         applyFilterIntent,
         clearFilterIntent
      ).plus(getAdditionalIntentList())

      render(
         o_2.g0(observables),
         StateRenderer::renderState
      )
   }
}
