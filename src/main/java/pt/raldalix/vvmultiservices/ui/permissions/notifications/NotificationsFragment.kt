/*
 * Shows a landscape-only screen that asks the user to turn on notifications, then hands the
 * Permissions model from the fragment arguments back to the host. Tapping btnAuthorize opens the
 * system notification settings for a result. On return, onResume finds notifications enabled and
 * posts a delayed dispatchPermissions on a main-thread Handler. btnIgnore and onViewCreatedHook
 * report the same model at once. The host context must implement PermissionsListener; the
 * reference is set in onAttach and cleared in onDetach.
 */
package pt.raldalix.vvmultiservices.ui.permissions.notifications

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import hn.ActivityNavigator
import hn.NotificationDelay
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.permissions.location.LocationFragment
import pt.raldalix.vvmultiservices.ui.walkthrough.models.Permissions
import s20.ActivityViewState
import s20.ActivityViewStateModel
import s20.ActivityViewStateRenderer
import vt.FragmentNotificationsBinding

class NotificationsFragment(
    private val viewBindingInflater: (LayoutInflater) -> FragmentNotificationsBinding = FragmentNotificationsBinding::inflate
) : BaseVVMultiservicesFragment<Any, ActivityViewState, FragmentNotificationsBinding>(),
    ActivityViewStateRenderer,
    View.OnClickListener {

    companion object

    /**
     * Read lazily from the EXTRA_START_MODEL argument on first use. Every caller unwraps it with
     * !!, so the fragment needs that Parcelable in its arguments or those calls throw
     * NullPointerException.
     */
    private val permissionsState by lazy { arguments?.getParcelable<Permissions>("EXTRA_START_MODEL") }

    private var listener: PermissionsListener? = null

    /**
     * The handler is bound to the main looper, so the delayed dispatch runs on the UI thread. One
     * instance serves every onResume, which is what lets removeCallbacksAndMessages cancel an
     * earlier post.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getBindingInflater(): (LayoutInflater) -> FragmentNotificationsBinding {
        return viewBindingInflater
    }

    override fun getToolbarColor() = VVColor.Toolbar.TRANSPARENT_DARK

    override fun getToolbarHome() = ToolbarHome.CROSS

    override fun usesCustomBack(): Boolean = true

    override fun isLandscapeOnly() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host implements PermissionsListener.
        listener = context as PermissionsListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.btnAuthorize.setOnClickListener(this)
        binding.btnIgnore.setOnClickListener(this)
        binding.tvTitle.text = getString(R.string.activate_notifications)
        binding.tvDescription.text = getString(R.string.activate_notifications_explanation)
        binding.btnAuthorize.text = getString(R.string.authorize_notifications)
        binding.btnIgnore.text = getString(R.string.leave_it_for_later)
    }

    override fun onViewCreatedHook() {
        listener?.onPermissionsSelected(permissionsState!!)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAuthorize -> {
                // requireActivity and requireContext throw IllegalStateException if the fragment
                // is not attached when the tap arrives.
                val activity = requireActivity()
                val intent = VVIntentUtils.createNotificationSettingsIntent(requireContext())
                // Opens the notification settings with request code 200
                ActivityNavigator.startForResult(activity, intent, 200)
            }

            R.id.btnIgnore -> {
                listener?.onPermissionsSelected(permissionsState!!)
            }

            else -> {
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        val noti = NotificationManagerCompat.from(requireContext())
        // This runs on every resume, including the return from the settings screen, so turning
        // notifications on there moves the flow forward; while they stay off, nothing is posted.
        if (noti.areNotificationsEnabled()) {
            // Any earlier pending call is removed first, so only one is ever queued.
            handler.removeCallbacksAndMessages(null)
            // The wait comes from NotificationDelay.delay for this context. If the callback runs
            // after onDetach, listener is null and the call does nothing.
            handler.postDelayed({ dispatchPermissions() }, NotificationDelay.delay(requireContext()))
        }
    }

    private fun dispatchPermissions() {
        listener?.onPermissionsSelected(permissionsState!!)
    }

    /**
     * Left empty: this screen changes nothing in response to activity view state.
     */
    override fun render(viewState: ActivityViewStateModel) {
    }

    /**
     * Extending DismissListener lets a single host take both the location dismissal and the
     * notifications result.
     */
    interface PermissionsListener : LocationFragment.DismissListener {
        fun onPermissionsSelected(permissions: Permissions)
    }
}
