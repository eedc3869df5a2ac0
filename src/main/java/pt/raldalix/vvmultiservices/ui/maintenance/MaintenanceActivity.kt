/*
 * Shows a maintenance screen built around a contacts view, with taps on that view opening links.
 * render handles three view states. FieldsVisibleState fills the contacts view with a support URL
 * and social networks, Charging restarts the application, and ErrorMessageState changes nothing.
 * The base activity gets its initial stream from observeInitialState and its resume stream from a
 * subject that onResume feeds.
 */
package pt.raldalix.vvmultiservices.ui.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import databinding.ActivityMaintenanceBinding
import extensions.openURL
import helpers.start
import io.reactivex.rxjava3.subjects.PublishSubject
import maintenance.MaintenanceView
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.views.ContactsView
import wi.o_2

/**
 * The inflater defaults to the generated binding's inflate and reaches the base activity through
 * getViewBindingInflater.
 */
class MaintenanceActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityMaintenanceBinding =
        ActivityMaintenanceBinding::inflate
) :
        BaseVVMultiservicesActivity<MaintenanceView, AddAssociatedUserPresenter,
        ActivityMaintenanceBinding>(),
        MaintenanceView,
        ContactsView.ContactsListener {

    /**
     * Backs resumeIntent. A PublishSubject does not replay, so a subscriber attached after an
     * emission misses it.
     */
    private val resumeSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun getViewBindingInflater() = viewBindingLayoutInflater

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MaintenanceActivity::class.java)
            intent.start()
            context.startActivity(intent)
        }
    }

    override fun onSocialNetworkSelected(value: String) {
        openURL(value)
    }

    override fun onClientSupportUrlOpened(url: String) {
        openURL(url)
    }

    override fun render(model: AddAssociatedUserViewState) {
        when (model) {
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                viewBinding.contactsView.setupClientSupportUrl(model.clientSupportUrl)
                viewBinding.contactsView.setupSocialNetworkRecyclerView(model.socialNetworks)
            }
            is AddAssociatedUserViewState.Charging -> {
                restartApplication()
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {}
        }
    }

    override fun initialIntent(): o_2<Unit> = observeInitialState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taps on social networks and the support link come back through the two ContactsListener
        // callbacks above, which pass the value to openURL.
        viewBinding.contactsView.setListener(this)
        // The divider is hidden on this screen.
        viewBinding.contactsView.hideDivider()
    }

    override fun onResume() {
        super.onResume()
        // Emits only when isResumed is false once super.onResume has run, so a resume does not
        // always produce an event.
        if (isResumed.not()) {
            resumeSubject.onNext(Unit)
        }
    }

    override fun resumeIntent(): o_2<Unit> {
        return resumeSubject
    }
}
