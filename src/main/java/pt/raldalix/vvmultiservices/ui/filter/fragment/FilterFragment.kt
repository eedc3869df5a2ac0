/*
 * Gives every filter screen the same shell and exposes the user's actions as Rx streams for a
 * generic presenter. The outer layout has a state view, a container and an apply button, and each
 * subclass inflates its own form into that container through createBinding. A menu item triggers a
 * clear, the button triggers an apply, and results from the autocomplete search arrive through
 * onSearchResult. The initial model is read from the arguments once loading starts. When the
 * presenter reports the finished state, the current model goes back to the calling activity as its
 * result and that activity closes.
 */
package pt.raldalix.vvmultiservices.ui.filter.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.fragment.VVAutocompleteSearchFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.filter.model.FilterData
import filtermvi.FilterPresenter
import filtermvi.FilterView
import filtermvi.FilterViewState
import searchresult.SearchResultListener
import pt.raldalix.vvmultiservices.databinding.FragmentFilterBinding
import io.reactivex.rxjava3.core.Observable

abstract class FilterFragment<
        VIEW : FilterView<VIEW_STATE, FILTER_DATA>,
        PRESENTER : FilterPresenter<VIEW, VIEW_STATE, FILTER_DATA>,
        VIEW_STATE : FilterViewState<VIEW_STATE>,
        LAYOUT_VIEW_BINDING : ViewBinding,
        FILTER_DATA : FilterData
        >(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentFilterBinding = FragmentFilterBinding::inflate
) : BaseVVMultiservicesFragment<VIEW, PRESENTER, FragmentFilterBinding>(),
    FilterView<VIEW_STATE, FILTER_DATA>,
    SearchResultListener {

    // Holds the subclass's form; it is set in onCreateView and released in onDestroyView.
    private var binding: LAYOUT_VIEW_BINDING? = null
    // Publish subjects pass on only the events that arrive while the presenter is subscribed;
    // earlier events are lost.
    private val resultSubject = PublishSubject.create<Optional<VVAutocompleteSearchResult<*>>>()
    private val clearSubject = PublishSubject.create<Unit>()

    // Valid only between onCreateView and onDestroyView, while binding is set.
    @Suppress("UNCHECKED_CAST")
    protected val layoutBinding: LAYOUT_VIEW_BINDING get() = binding as LAYOUT_VIEW_BINDING

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.CROSS

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LAYOUT_VIEW_BINDING

    // Only results from the autocomplete search fragment are handled. An empty bundle emits an
    // empty Optional to clear the selection. A bundle without the parcelable under the key emits
    // nothing.
    override fun onSearchResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        if (origin is VVAutocompleteSearchFragment) {
            if (result.isEmpty) {
                resultSubject.onNext(Optional.empty())
            } else {
                result.getParcelable<VVAutocompleteSearchResult<*>>("EXTRA_START_MODEL")?.let {
                    resultSubject.onNext(Optional.of(it))
                }
            }
        }
    }

    // Clear requests made while the state view shows loading or error are dropped, so the form is
    // reset only when it is visible.
    override fun clearFilter(): Observable<Unit> = clearSubject
        .filter { viewBinding.msv.viewState == MultiStateView.ViewState.CONTENT }

    override fun applyFilter(): Observable<Unit> = viewBinding.btnApply.clicks()

    // The argument is read when the loading-state observable emits, and it must be present under
    // "EXTRA_START_MODEL" or the non-null assertion throws.
    override fun getInitialData(): Observable<FILTER_DATA> = viewBinding.msv.createLoadingStateObservable()
            .map { requireArguments().getParcelable<FILTER_DATA>("EXTRA_START_MODEL")!! }

    override fun searchResults(): Observable<Optional<VVAutocompleteSearchResult<*>>> = resultSubject

    override fun render(viewState: VIEW_STATE) {
        // Each branch compares viewState by equality with one of its own state constants, and the
        // first equal branch wins; any other state leaves the screen unchanged.
        when (viewState) {
            viewState.loadingState -> viewBinding.msv.viewState = MultiStateView.ViewState.LOADING
            viewState.contentState -> viewBinding.msv.viewState = MultiStateView.ViewState.CONTENT
            viewState.errorState -> viewBinding.msv.viewState = MultiStateView.ViewState.ERROR
            viewState.finishedState -> {
                // Uses the same key that FilterActivity reads, and returns the presenter's current
                // model, not the original argument.
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("EXTRA_START_MODEL", presenter.filterData())
                )
                requireActivity().finish()
            }
            else -> {
            }
        }
    }

    override val isLandscapeOnly: Boolean
        get() = true

    override val title: String
        get() = requireContext().getString(R.string.label_filters)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called and the clear item appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The outer binding is set first because viewBinding, and so llContainer, must exist
        // before the subclass form can be inflated into it.
        bindingOrNull = viewBindingLayoutInflater(inflater)
        binding = createBinding(inflater, viewBinding.llContainer)
        return requireNotNull(bindingOrNull).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after the base class cleanup so that layoutBinding does not keep a destroyed
        // view.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_filter_clear -> {
                clearSubject.onNext(Unit)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
