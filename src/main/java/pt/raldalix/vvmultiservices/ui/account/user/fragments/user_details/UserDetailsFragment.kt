/*
 * Shows the user's profile inside a multi-state view and routes taps from its sections to other
 * activities or navigation destinations. The presenter emits UserDetailsViewState values into
 * renderViewState. A Content state fills every section through bindProfile. Each section receives
 * this fragment as its listener, so taps come back through onContentActionSelected. The personal
 * data view's edit request navigates to EditUserDetailsFragment. Results sent back from that
 * fragment reach onResultReceived, which may forward the user to the search filter screen. Retry
 * taps on the multi-state view are exposed as the retry event stream.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.user_details

import android.os.Bundle
import android.view.LayoutInflater
import ck.k_2
import databinding.FragmentUserDetailsBinding
import listeners.SearchResultListener
import models.AccountContent
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.repositories.account.models.CustomerBusinessProfileEntity
import pt.raldalix.vvmultiservices.ui.account.user.activities.change_email.ChangeEmailActivity
import pt.raldalix.vvmultiservices.ui.account.user.activities.change_password.ChangePasswordActivity
import pt.raldalix.vvmultiservices.ui.account.user.activities.change_user_type.ChangeUserTypeActivity
import pt.raldalix.vvmultiservices.ui.account.user.enums.UserType
import pt.raldalix.vvmultiservices.ui.account.user.fragments.edit_user_details.EditUserDetailsFragment
import pt.raldalix.vvmultiservices.ui.account.user.fragments.user_details.view.UserSectionView
import pt.raldalix.vvmultiservices.ui.account.user.models.DeprecatedAccount
import pt.raldalix.vvmultiservices.ui.account.user.models.DriverLicenseStartModel
import pt.raldalix.vvmultiservices.ui.account.user.models.GenericContent
import pt.raldalix.vvmultiservices.ui.account.user.models.GenericContentType
import pt.raldalix.vvmultiservices.ui.account.user.views.PersonalDataView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import views.ScheduleVehicleInspectionView
import wi.o_2

class UserDetailsFragment(
    private val viewBindingInflater: (LayoutInflater) -> FragmentUserDetailsBinding = FragmentUserDetailsBinding::inflate
) : BaseVVMultiservicesFragment<ScheduleVehicleInspectionView, UserDetailsPresenter, FragmentUserDetailsBinding>(),
    ScheduleVehicleInspectionView,
    UserSectionView.ContentActionListener, SearchResultListener,
    PersonalDataView.ActionListener {

    override val toolbarColor: VVColor.Toolbar = VVColor.Toolbar.DARK_GRADIENT
    override val toolbarHome: ToolbarHome = ToolbarHome.ARROW
    override val isLandscapeOnly = true
    override val title: String get() = getString(R.string.profile)

    override fun getBindingInflater(): (LayoutInflater) -> FragmentUserDetailsBinding =
        viewBindingInflater

    override fun onPause() {
        super.onPause()
        // Only renderViewState switches the view out of LOADING. After a pause, the loader stays
        // visible until the next Content or Error state arrives.
        binding.msv.viewState = MultiStateView.ViewState.LOADING
    }

    override fun getRetryEvents(): o_2<k_2> = retryClicks(binding.msv)

    override fun renderViewState(viewState: UserDetailsViewState) {
        when (viewState) {
            is UserDetailsViewState.Loading -> binding.msv.viewState = MultiStateView.ViewState.LOADING
            is UserDetailsViewState.Content -> {
                bindProfile(viewState.content, viewState.businessProfile)
                // The sections are always bound, but CONTENT is revealed only when navigation is
                // not suppressed. Otherwise the multi-state view keeps its previous state, such as
                // LOADING after onPause.
                if (!isSuppressNavigation) {
                    binding.msv.viewState = MultiStateView.ViewState.CONTENT
                }
            }
            is UserDetailsViewState.Error -> {
                // On error, the view switches to CONTENT so the error is shown over whatever was
                // bound last rather than over a loader.
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
                showError(viewState.error)
            }
        }
    }

    private fun bindProfile(content: AccountContent, businessProfile: CustomerBusinessProfileEntity) {
        binding.inspectionTypeHeader.setContent(content)
        // Every section gets the same account content and business profile. The GenericContentType
        // tag decides what each section shows and which type it reports back to
        // onContentActionSelected when tapped.
        binding.accountType.bindContent(content, businessProfile, GenericContent(type = GenericContentType.USER_TYPE), this)
        binding.emailSection.bindContent(content, businessProfile, GenericContent(type = GenericContentType.EMAIL), this)
        binding.passwordSection.bindContent(content, businessProfile, GenericContent(type = GenericContentType.PASSWORD), this)
        // Only LOYALTY users get the personal data and driver licence sections. For any other user
        // type, both sections are hidden.
        if (content.userType == UserType.LOYALTY) {
            binding.personalDataSection.bind(content, this)
            binding.driverLicenseSection.bindContent(content, businessProfile, GenericContent(type = GenericContentType.DRIVER_LICENSE), this)
        } else {
            binding.personalDataSection.gone()
            binding.driverLicenseSection.gone()
        }
    }

    override fun onContentActionSelected(contentType: GenericContentType, account: DeprecatedAccount?) {
        when (contentType) {
            GenericContentType.USER_TYPE -> ChangeUserTypeActivity.launch(context)
            GenericContentType.EMAIL -> ChangeEmailActivity.launch(context)
            GenericContentType.PASSWORD -> ChangePasswordActivity.launch(requireContext())
            // The possibly null account is wrapped in DriverLicenseStartModel and passed as the
            // navigation argument to the driver licence start destination.
            GenericContentType.DRIVER_LICENSE -> navigateTo(
                UserDetailsFragmentDirections.actionUserDetailsFragmentToDriverLicenseStart(
                    DriverLicenseStartModel(account)))
            else -> {}
        }
    }

    override fun onResultReceived(data: Bundle, sender: BaseVVMultiservicesFragment<*, *, *>) {
        // Results are acted on only when the sender is EditUserDetailsFragment.
        if (sender is EditUserDetailsFragment) {
            // A missing key defaults to false, so the user is redirected only when the editor
            // explicitly set the flag to true.
            if (data.getBoolean("EXTRA_REDIRECT_TO_MESSAGES", false)) {
                navigateTo(UserDetailsFragmentDirections.actionUserDetailsFragmentToSearchFilterFragment(null))
            }
        }
    }

    override fun onEditRequested() {
        // This is the callback from the personal data section. Any redirect requested by the edit
        // screen comes back through onResultReceived.
        navigateTo(UserDetailsFragmentDirections.actionUserDetailsFragmentToEditUserDetailsFragment())
    }
}
