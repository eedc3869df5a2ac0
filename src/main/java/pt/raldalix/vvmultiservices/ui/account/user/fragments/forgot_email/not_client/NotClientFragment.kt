/*
 * Shows a static screen whose only action is a button that opens the URL held by urlRepository in
 * a browser. When the view is created, the inherited header is hidden and the button's click
 * listener is attached. The view-state renderer ignores every state, so nothing the presenter
 * emits changes this screen.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.forgot_email.not_client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import base.BaseBindingFragment
import databinding.FragmentNotClientBinding
import extensions.openInBrowser
import notclient.NotClientPresenter
import notclient.NotClientViewState
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import renderers.ActivityViewStateRenderer
import repository.UrlRepository

class NotClientFragment(
    private val viewBindingInflater: (LayoutInflater) -> FragmentNotClientBinding = FragmentNotClientBinding::inflate
) : BaseBindingFragment<Any, NotClientPresenter, FragmentNotClientBinding>(), ActivityViewStateRenderer {

    /**
     * The title is resolved from resources on each read, so it needs the fragment to be attached
     * to a context.
     */
    override val title: String get() = requireContext().getString(R.string.forgot_email)

    /**
     * urlRepository must be assigned before the button is tapped. Reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var urlRepository: UrlRepository

    override fun getBindingInflater(): (LayoutInflater) -> FragmentNotClientBinding =
        viewBindingInflater

    override fun renderViewState(viewState: NotClientViewState) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        getHeaderView().gone()
        binding.enableQuickAccessBtn.setOnClickListener { openUrl() }
    }

    private fun openUrl() {
        openInBrowser(this, urlRepository.url)
    }
}
