/*
 * Settings screen that switches a MultiStateView between loading, error and content, and on
 * content reveals the notification entries enabled in NotificationSections. Each entry navigates
 * to its own settings screen. Reload requests reach the view through observeViewRestored, which
 * merges loading-state emissions with reloadSubject. reloadSubject fires whenever a search result
 * is delivered to this fragment.
 */
package pt.raldalix.vvmultiservices.ui.settings.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentSettingsBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

import settings.SettingsView

import results.SearchResultListener

import sections.NotificationSections

/**
 * getBindingInflater returns this function, so FragmentSettingsBinding::inflate is used unless
 * another inflater is passed in.
 */
class SettingsFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentSettingsBinding = FragmentSettingsBinding::inflate
) : BaseVVMultiservicesFragment<SettingsView, SettingsPresenter, FragmentSettingsBinding>(), SettingsView, SearchResultListener {

    /**
     * A PublishSubject delivers only to current subscribers; a result arriving before
     * observeViewRestored is subscribed triggers no reload.
     */
    private val reloadSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Any result triggers a reload, whatever the bundle holds or which fragment sent it.
     */
    override fun onResultReceived(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        reloadSubject.onNext(Unit)
    }

    /**
     * Only enabled flags are handled; a disabled flag leaves its view untouched rather than hiding
     * it.
     */
    private fun bindNotificationSections(sections: NotificationSections) = with(binding) {
        if(sections.billing) {
            svBillingNotifications.setTitle(getString(pt.talrezo.clientes.R.string.tickets_notifications))
            svBillingNotifications.setOnClickListener { navigateToBills() }
            svBillingNotifications.show()
        }
        if(sections.gdpr) {
            svGDPR.setTitle(getString(pt.talrezo.clientes.R.string.gdpr_data_protection))
            svGDPR.setOnClickListener { navigateToGdpr() }
            svGDPR.show()
        }
        if(sections.traffic) {
            svTrafficNotifications.setTitle(getString(pt.talrezo.clientes.R.string.traffict_notifications))
            svTrafficNotifications.setOnClickListener { navigateToTraffic() }
            svTrafficNotifications.show()
        }
    }

    override fun render(viewState: ScheduleVehicleInspectionViewState) {
        when (viewState) {
            is ScheduleVehicleInspectionViewState.Error -> showError(viewState.error())
            is ScheduleVehicleInspectionViewState.Loading -> binding.msvRoot.setViewState(MultiStateView.ViewState.LOADING)
            is ScheduleVehicleInspectionViewState.Content -> {
                // Sections are bound before switching to CONTENT, so entries already have titles
                // and listeners when they become visible.
                bindNotificationSections(viewState.sections())
                binding.msvRoot.setViewState(MultiStateView.ViewState.CONTENT)
            }
        }
    }

    override fun observeViewRestored(): Observable<Unit> {
        // Ignore emissions while the view state is being restored
        return binding.msvRoot.createLoadingStateObservable()
            .filter { !isRestoringViewState }
            .mergeWith(reloadSubject)
    }

    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW

    override fun getToolbarColor(): VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT

    override fun getTitle(): String {
        return getString(pt.talrezo.clientes.R.string.settings)
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentSettingsBinding = viewBindingLayoutInflater

    private fun navigateToBills() = navigate(SettingsFragmentDirections.actionToBillsSettingsFragment())

    /**
     * The boolean argument is passed straight to the generated GDPR action.
     */
    private fun navigateToGdpr() = navigate(SettingsFragmentDirections.actionToGdprSettingsFragment(true))

    private fun navigateToTraffic() = navigate(SettingsFragmentDirections.actionToTrafficSettingsFragment())

    override fun isLandscapeOnly(): Boolean = true
}
