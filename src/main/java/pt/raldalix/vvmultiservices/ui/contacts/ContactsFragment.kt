/*
 * Shows a contacts screen. Each AddAssociatedUserViewState passed to renderViewState switches the
 * MultiStateView between loading, error and content. For content, ContactsView is first filled
 * with a client support URL and a social network list. After the view is created, the fragment
 * registers itself as the ContactsView listener, and both of its callbacks open the chosen URL.
 * Title, toolbar style, landscape-only mode and toolbar colour come from property overrides of the
 * base fragment.
 */
package pt.raldalix.vvmultiservices.ui.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import view.AddAssociatedUserView

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.views.ContactsView

import databinding.FragmentContactsBinding

import wi.o_2

import extensions.openUrl

class ContactsFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentContactsBinding = FragmentContactsBinding::inflate
) : BaseVVMultiservicesFragment<AddAssociatedUserView,
        AddAssociatedUserPresenter,
        FragmentContactsBinding>(),
    AddAssociatedUserView,
    ContactsView.ContactsListener {

    override val title: String
        get() = getString(R.string.contacts)
    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    /**
     * The getter calls createStateObservable() each time this property is read.
     */
    override val lifecycleFlow: o_2<Unit>
        get() = createStateObservable()

    override val isLandscapeOnly: Boolean
        get() = true

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.Charging -> binding.multiStateView.viewState =
                    MultiStateView.ViewState.LOADING
            is AddAssociatedUserViewState.ErrorMessageState -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.ERROR
                // The error message is shown on top of the error layout, so the user sees both.
                showErrorMessage(viewState.message)
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                // The view is filled before CONTENT is shown, so the content is never visible
                // empty.
                with(binding.contactsView) {
                    setupClientSupportUrl(viewState.url)
                    setupSocialNetworkRecyclerView(viewState.socialNetworks)
                }

                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment to receive taps from ContactsView, which then reach the two
        // callbacks below.
        binding.contactsView.setListener(this@ContactsFragment)
    }

    override fun onClientSupportUrlOpened(url: String) {
        openUrl(url)
    }

    override fun onSocialNetworkSelected(url: String) {
        openUrl(url)
    }
}
