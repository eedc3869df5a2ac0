/*
 * Landscape-only screen for bill notification settings, shown under a dark-gradient toolbar with a
 * back arrow. It plugs into the shared base fragment through its binding inflater, its toolbar
 * overrides and its title. Results that reach it through SearchResultListener are passed on to
 * resultSubject as Unit. renderState accepts view-state updates and does nothing with them.
 */
package pt.raldalix.vvmultiservices.ui.settings.bills.fragment

import android.os.Bundle
import android.view.LayoutInflater

import io.reactivex.rxjava3.subjects.PublishSubject

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

import viewstate.ActivityViewState
import viewstate.ActivityViewStateModel
import viewstate.ActivityViewStateRenderer

import results.SearchResultListener

import databinding.FragmentSettingsBillsBinding

/**
 * The default inflate reference lets the fragment be built with no constructor arguments while
 * still supplying how its binding is created.
 */
class BillsSettingsFragment(override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentSettingsBillsBinding = FragmentSettingsBillsBinding::inflate) :
    BaseVVMultiservicesFragment<Any, ActivityViewState, FragmentSettingsBillsBinding>(), ActivityViewStateRenderer, SearchResultListener {

    override val toolbarColor: VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT
    override val toolbarHome = ToolbarHome.ARROW
    override val isLandscapeOnly: Boolean = true

    /**
     * Neither the result bundle nor the origin fragment is read; each call just emits one signal.
     */
    override fun onResultReceived(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        resultSubject.onNext(Unit)
    }

    override fun renderState(viewState: ActivityViewStateModel) {
    }

    /**
     * Title text comes from the notifications_bills string resource.
     */
    override fun getTitle2() = getString(R.string.notifications_bills)

    // Emits once for every result delivered to this fragment
    private val resultSubject: PublishSubject<Unit> = PublishSubject.create()
}
