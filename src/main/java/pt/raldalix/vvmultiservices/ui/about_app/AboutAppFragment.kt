/*
 * Shows the About screen: four tappable rows for the technical sheet, rating the app, terms of use
 * and privacy policies. State objects arrive through renderState. It switches the MultiStateView
 * between loading and content, and on the content state it stores the AboutAppInfoEntity whose
 * URLs the terms and privacy rows open. The rows are wired once in onViewCreated. The two URL rows
 * depend on that entity having been rendered first, while the technical sheet and rate rows work
 * without it.
 */
package pt.raldalix.vvmultiservices.ui.about_app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import aboutapp.AboutAppFragmentDirections
import aboutapp.AboutAppView
import databinding.FragmentAboutAppBinding
import entities.AboutAppInfoEntity
import extensions.openUrl
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

class AboutAppFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentAboutAppBinding = FragmentAboutAppBinding::inflate
) : BaseVVMultiservicesFragment<AboutAppView, AboutAppPresenter, FragmentAboutAppBinding>(), AboutAppView {
    /**
     * Set only by renderState. Because openTermsOfUse and openPrivacyPolicies read it, a tap on
     * those rows before the content state arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var aboutAppInfoEntity: AboutAppInfoEntity

    override val toolbarHome = ToolbarHome.ARROW
    /**
     * A getter, so every read calls createStateObservable again rather than reusing one
     * observable.
     */
    override val events
        get() = createStateObservable()

    override val title: String
        get() = getString(R.string.about_app)
    override val toolbarColor = VVColor.Toolbar.DARK_GRADIENT

    /**
     * Returns the function given to the constructor, which is FragmentAboutAppBinding::inflate
     * unless another is passed in.
     */
    override val bindingInflater: (LayoutInflater) -> FragmentAboutAppBinding
        get() = viewBindingLayoutInflater

    override val isLandscapeOnly = true

    override fun renderState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                // Only reports the error; the MultiStateView keeps whatever layer it was already
                // showing.
                showError(viewState.error)
            }
            is AddAssociatedUserViewState.Charging -> {
                // The loading layer stays up until an ErrorMessageState arrives, since only that
                // branch switches back to content.
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
                // This is the sole place the entity is assigned; a later state of this kind
                // replaces it.
                aboutAppInfoEntity = viewState.aboutAppInfoEntity
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSections()
    }

    private fun setupSections() {
        // When the fragment has no context, the whole setup is skipped and the rows get neither
        // titles nor click handlers.
        context?.let { context ->
            with(viewBinding) {
                technicalSheetSection.apply {
                    title = context.getString(R.string.technical_sheet)
                    setArrowClickListener(true) { navigateToTechnicalSheet(it) }
                }
                rateAppSection.apply {
                    title = context.getString(R.string.rate_app)
                    setArrowClickListener(true) { rateApp(it) }
                }
                termsOfUseSection.apply {
                    title = context.getString(R.string.terms_of_use)
                    setArrowClickListener(true) { openTermsOfUse(it) }
                }
                privacyPoliciesSection.apply {
                    title = context.getString(R.string.privacy_policies)
                    // The context captured here supplies the title string that is passed to
                    // openUrl along with the privacy URL.
                    setArrowClickListener(true) { openPrivacyPolicies(context, it) }
                }
            }
        }
    }

    private fun navigateToTechnicalSheet(view: View) {
        navigateTo(AboutAppFragmentDirections.actionAboutAppFragmentToTechnicalSheetFragment())
    }

    private fun rateApp(view: View) {
        VVIntentUtils.openMarket(
            requireContext(),
            requireActivity().packageName ?: ""
        )
    }

    private fun openTermsOfUse(view: View) {
        openUrl(aboutAppInfoEntity.termsUrl)
    }

    private fun openPrivacyPolicies(context: Context, view: View) {
        openUrl(
            aboutAppInfoEntity.privacyUrl,
            context.getString(R.string.privacy_policies)
        )
    }
}
