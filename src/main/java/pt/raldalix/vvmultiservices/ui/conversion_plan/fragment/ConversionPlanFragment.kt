/*
 * Routes the user away from the conversion plan screen once the presenter delivers content; it
 * never renders the list itself. Loading switches the multi-state view to its spinner. Content
 * with a list that passes hasSingleElement opens the vehicle screen with that one item. Any other
 * list opens the filter screen with a null first argument.
 */
package pt.raldalix.vvmultiservices.ui.conversion_plan.fragment

import android.view.LayoutInflater
import conversionplan.ConversionPlanView
import io.reactivex.rxjava3.core.Observable
import listutils.hasSingleElement
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentConversionPlanBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment

class ConversionPlanFragment(
    private val bindingInflater: (LayoutInflater) -> FragmentConversionPlanBinding = FragmentConversionPlanBinding::inflate
) : BaseVVMultiservicesFragment<ConversionPlanView, ConversionPlanPresenter, FragmentConversionPlanBinding>(), ConversionPlanView {

    override fun renderViewState(viewState: ConversionPlanViewState) {
        when (viewState) {
            is ConversionPlanViewState.Loading -> binding.msv.setViewState(MultiStateView.ViewState.LOADING)
            is ConversionPlanViewState.Content -> {
                // single() is only reached when hasSingleElement holds, so the vehicle screen
                // receives the list's one element.
                if (viewState.list.hasSingleElement()) {
                    navigateTo(
                        ConversionPlanFragmentDirections.actionConversionPlanFragmentToVehicle(
                            viewState.list.single(),
                            true
                        )
                    )
                } else {
                    navigateTo(
                        ConversionPlanFragmentDirections.actionFragmentConversionPlanToFilterFragment(
                            null,
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * Retry taps come from the loadingObservable helper bound to the same multi-state view that
     * renderViewState drives.
     */
    override fun retryClicks(): Observable<Unit> = loadingObservable(binding.msv)

    /**
     * The default from the constructor is FragmentConversionPlanBinding::inflate, and a caller can
     * pass another inflater in its place.
     */
    override fun getBindingInflater() = bindingInflater

}
