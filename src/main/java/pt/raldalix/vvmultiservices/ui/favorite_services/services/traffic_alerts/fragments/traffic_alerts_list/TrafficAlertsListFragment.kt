/*
 * Lists traffic alerts and lets the user add, edit or cancel them, driven by a presenter that
 * reads two Rx streams and calls back renderState. onCreate reads toolbar colours from the start
 * model before any view exists, and onViewCreated then wires the new-alert button and the
 * RecyclerView. The refresh stream fires once on subscription, and again each time refreshSubject
 * emits. Navigation to the new/edit screen passes the same two colours on.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.fragments.traffic_alerts_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import trafficalerts.TrafficAlertsListPresenter

import extensions.applyItemDecoration

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.fragments.traffic_alerts_list.adapters.TrafficAlertsAdapter
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.fragments.traffic_alerts_list.adapters.TrafficAlertsRowView
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.fragments.traffic_alerts_new_edit.TrafficAlertsNewEditFragment
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlert
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlertsFragmentsStartModel

import search.SearchResultListener

import databinding.FragmentTrafficAlertsListBinding

/**
 * The inflater defaults to the generated binding's inflate but can be swapped through the
 * constructor; bindingInflater returns it.
 */
class TrafficAlertsListFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentTrafficAlertsListBinding = FragmentTrafficAlertsListBinding::inflate
) : BaseVVMultiservicesFragment<TrafficAlertsListPresenter, TrafficAlertsListFragmentPresenter, FragmentTrafficAlertsListBinding>(),
    TrafficAlertsListPresenter,
    TrafficAlertsRowView.AlertListener,
    SearchResultListener, View.OnClickListener {
    /**
     * A PublishSubject, so emissions made before the presenter subscribes are lost.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    override val refreshStream: Observable<Unit>
        get() = Observable.merge(Observable.just(Unit), refreshSubject) //Refresh on creation

    /**
     * Fed by onCancelAlert and exposed read-only as searchStream.
     */
    private val searchSubject = PublishSubject.create<String>()
    override val searchStream: Observable<String>
        get() = searchSubject

    /**
     * These hold the start model's toolbar and gradient colours; getToolbarColor uses them and
     * both navigation paths forward them.
     */
    private var startLabel: String? = null
    private var endLabel: String? = null

    private val adapter = TrafficAlertsAdapter(listener = this)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.btnNewAlert.setOnClickListener(this)
        setupList()
    }

    private fun setupList() {
        // Hidden here and shown only by a Success state, so the button does not appear before the
        // first successful load.
        binding.btnNewAlert.gone()

        with(binding.recyclerView) {
            // The this@ qualifier is needed because inside with(recyclerView) the bare name
            // adapter refers to the RecyclerView's own property.
            this.adapter = this@TrafficAlertsListFragment.adapter

            applyItemDecoration(
                VVDividerItemDecoration.LINEAR.createDecoration(
                    requireContext(),
                    lastLineVisible = true
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no start model both colours stay null, and getToolbarColor turns
        // them into empty strings via orEmpty.
        arguments?.let {
            val startModel =
                it.getParcelable<TrafficAlertsFragmentsStartModel>("EXTRA_START_MODEL")
            if (startModel != null) {
                startLabel = startModel.toolbarColor ?: ""
                endLabel = startModel.toolbarGradientColor ?: ""
            }
        }
    }

    override fun getTitle(): String {
        return getString(R.string.traffic_alerts_list_title)
    }

    override fun renderState(viewState: TrafficAlertsListViewState) {
        when (viewState) {
            is TrafficAlertsListViewState.Content -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                // Besides showing content, this emits on refreshSubject, which the presenter
                // receives as another refreshStream item.
                refreshSubject.onNext(Unit)
            }

            is TrafficAlertsListViewState.Error -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.ERROR
                showError(viewState.error)
            }

            is TrafficAlertsListViewState.Loading -> binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            is TrafficAlertsListViewState.Success -> {

                binding.btnNewAlert.show()
                // An empty list shows the EMPTY view and does not touch the adapter, so the
                // previous rows stay submitted behind it.
                if (viewState.data.alerts.isNotEmpty()) {
                    showAlerts(viewState.data.alerts)
                    binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                } else {
                    binding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
                }
            }
        }
    }

    override fun getToolbarHome(): ToolbarHome {
        return ToolbarHome.ARROW
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return VVColor.Toolbar.CUSTOM_GRADIENT.fromCustomColors(startLabel.orEmpty(), endLabel.orEmpty())
    }

    override fun isLandscapeOnly() = true


    private fun showAlerts(list: List<TrafficAlert>) {
        adapter.submitList(list)
    }

    override fun onResultReceived(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        when (origin) {
            is TrafficAlertsNewEditFragment -> {
                val refresh =
                    result.getBoolean("EXTRA_REFRESH_TRAFFIC_ALERTS_REQUIRED", false)
                // Only results whose origin is TrafficAlertsNewEditFragment reach here; each of
                // them emits a reload on refreshSubject.
                refreshSubject.onNext(Unit)
            }
        }
    }


    override val bindingInflater: (LayoutInflater) -> FragmentTrafficAlertsListBinding
        get() = viewBindingLayoutInflater

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.btnNewAlert -> {
                navigate(
                    TrafficAlertsListFragmentDirections.actionTrafficAlertsListFragment(
                        TrafficAlertsFragmentsStartModel(
                            startLabel,
                            endLabel
                        )
                    )
                )
            }
        }
    }

    override fun onCancelAlert(alert: TrafficAlert) {
        // Sends the alert's id to the presenter through searchStream; a null id is sent as an
        // empty string.
        searchSubject.onNext(alert.alertId ?: "")
    }

    override fun onChangeAlert(alert: TrafficAlert) {
        // Same destination as the new-alert button, but the model also carries the tapped alert as
        // trafficAlertToEdit.
        val direction = TrafficAlertsListFragmentDirections.actionTrafficAlertsListFragment(
            TrafficAlertsFragmentsStartModel(
                startLabel,
                endLabel,
                trafficAlertToEdit = alert
            )
        )
        navigate(direction)
    }


}
