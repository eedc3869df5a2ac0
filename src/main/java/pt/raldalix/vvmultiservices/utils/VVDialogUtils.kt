/*
 * Builds and shows the app's alert dialogs from a fragment, an activity or a context. Most methods
 * are thin wrappers that fetch string resources and pass them to a Material dialog builder, the
 * library VVAlertDialog, or the fragment's showConfirmDialog. The nested GPS object sends both
 * location cases through one private confirm dialog. The two cases differ only in which settings
 * screen the positive button opens. Callers supply callbacks, each dialog is shown at once, and
 * several builders return the AlertDialog so the caller can keep a handle on it.
 */
package pt.raldalix.vvmultiservices.utils

import analytics.AnalyticsRepository
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.talrezo.library.ui.view.VVCheckBox
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.map.BaseMapFragment
import pt.raldalix.vvmultiservices.ui.main.MainActivity

object VVDialogUtils {

    object GPS {

        /**
         * Used when location permission was refused. The positive button offers the app settings
         * screen, and cancelling reports back to the map fragment through
         * onLocationDialogCancelled.
         */
        fun showPermissionRefusedDialog(baseMapFragment: BaseMapFragment<*, *, *>) {
            showAppSettingsDialog(baseMapFragment, { baseMapFragment.onLocationDialogCancelled() })
        }

        /**
         * Used when location services are off. The positive button leads to location settings
         * instead of app settings, and cancelling uses the same fragment callback.
         */
        fun showEnableGpsDialog(baseMapFragment: BaseMapFragment<*, *, *>) {
            showLocationSettingsDialog(baseMapFragment, { baseMapFragment.onLocationDialogCancelled() })
        }

        private fun showLocationSettingsDialog(
            baseFragment: BaseVVMultiservicesFragment<*, *, *>,
            onCancel: (() -> Unit)?,
            onLocationSettings: (() -> Unit)? = null
        ) {
            // The positive listener runs the optional hook first, then dismisses, then launches
            // the settings intent with the fragment's context. requireContext throws if the
            // fragment is no longer attached when the button is tapped.
            showGpsDialog(
                baseFragment,
                baseFragment.getString(R.string.settings),
                DialogInterface.OnClickListener { p0, p1 ->
                    onLocationSettings?.invoke()
                    p0.dismiss()
                    VVIntentUtils.canOpenLocationSettings(baseFragment.requireContext())
                },
                onCancel
            )
        }

        private fun showAppSettingsDialog(
            baseFragment: BaseVVMultiservicesFragment<*, *, *>,
            onCancel: (() -> Unit)?,
            onAppSettings: (() -> Unit)? = null
        ) {
            showGpsDialog(
                baseFragment,
                baseFragment.getString(R.string.settings),
                DialogInterface.OnClickListener { p0, p1 ->
                    onAppSettings?.invoke()
                    p0.dismiss()
                    VVIntentUtils.openAppSettings(baseFragment.requireContext())
                },
                onCancel
            )
        }

        private fun showGpsDialog(
            baseFragment: BaseVVMultiservicesFragment<*, *, *>,
            positiveText: String,
            listener: DialogInterface.OnClickListener,
            onCancel: (() -> Unit)?
        ) {

            // Title, message and cancel label are fixed here, so both GPS dialogs look the same
            // apart from the positive action. The negative listener dismisses before invoking
            // onCancel, so the callback runs with the dialog already closing.
            baseFragment.showConfirmDialog(
                title = baseFragment.getString(R.string.no_location),
                message = baseFragment.getString(R.string.activate_location_message),
                positiveText = positiveText,
                positiveListener = listener,
                negativeText = baseFragment.getString(R.string.cancel_label),
                negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    onCancel?.invoke()
                }
            )
        }

    }

    fun showSimpleAlertDialog(
        context: Context,
        title: String,
        message: String,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        okButton: Int? = null,
        isCancelable: Boolean? = null,
    ): AlertDialog {
        // Null arguments fall back to defaults: cancelable true and the standard OK label. The
        // positive button only dismisses, so any follow-up work belongs in onDismissListener,
        // which fires for the button and for a back press alike.
        return MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable ?: true)
            .setPositiveButton(okButton ?: R.string.ok) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .apply {
                // The dismiss listener is attached only when one is provided; otherwise the
                // builder is left as it was.
                onDismissListener?.also {
                    this.setOnDismissListener(it)
                }
            }.show()
    }

    fun showAlertDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonText: String,
        onPositiveButtonClick: DialogInterface.OnClickListener,
        negativeButtonText: String,
        onNegativeButtonClick: DialogInterface.OnClickListener,
        onShow: ((dialog: AlertDialog) -> Unit)? = null,
        onCancelShouldTriggerPositive: Boolean? = true
    ): AlertDialog {
        // create() is used instead of show() so the cancel and show listeners can be set on the
        // dialog itself before it appears. Both must be in place before the final show().
        return MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, onPositiveButtonClick)
            .setNegativeButton(negativeButtonText, onNegativeButtonClick)
            .create().apply {
                setOnCancelListener {
                    // A null flag leaves cancellation with no callback at all. Otherwise
                    // cancelling is routed to one of the two button listeners, passing this dialog
                    // and the matching button constant just as a real click would.
                    when (onCancelShouldTriggerPositive) {
                        true -> {
                            onNegativeButtonClick.onClick(this, DialogInterface.BUTTON_NEGATIVE)
                        }
                        false -> {
                            onPositiveButtonClick.onClick(this, DialogInterface.BUTTON_POSITIVE)
                        }
                        else -> {

                        }
                    }

                }

                // The show listener is registered only when onShow is given. It receives this
                // dialog, which lets callers reach its buttons once they exist.
                onShow?.also {
                    setOnShowListener {
                        onShow(this)
                    }
                }
            }.also {
                it.show()
            }
    }

    /**
     * Simple alert dialog to signal an invalid password message
     */
    fun showInvalidPasswordDialog(context: Context, onDismissListener: DialogInterface.OnDismissListener) {
        // Only the dismiss listener is passed on, so the dialog is cancelable and uses the default
        // OK label.
        showSimpleAlertDialog(
            context = context,
            title = context.getString(R.string.validation_invalid_password),
            message = context.getString(R.string.please_insert_current_password),
            onDismissListener = onDismissListener
        )
    }

    /**
     * Simple alert dialog to signal when the user is not eligible for conversion transfer.
     */
    fun showConversionIneligibleDialog(context: Context) {
        val title = context.getString(R.string.conversion_plan_ineligible_title)
        val message = context.getString(R.string.conversion_plan_ineligible_message)
        showSimpleAlertDialog(context, title, message)
    }

    fun showCameraWarningDialog(activity: Activity, onPositiveButtonClick: () -> Unit) {
        val title = activity.getString(R.string.camera_warning_dialog_title)
        val message = activity.getString(R.string.camera_warning_dialog_text)
        showCheckBoxAlertDialog(activity, title, message, onPositiveButtonClick)
    }

    fun showEchargingWarningDialog(activity: Activity, onPositiveButtonClick: () -> Unit) {
        val title = activity.getString(R.string.echarging_warning_dialog_title)
        val message = activity.getString(R.string.echarging_warning_dialog_text)
        showCheckBoxAlertDialog(activity, title, message, onPositiveButtonClick)
    }

    private fun showCheckBoxAlertDialog(activity: Activity, title: String, message: String, onPositiveButtonClick: () -> Unit) {
        // The checkbox is created here and captured by the response lambda, so its state is read
        // at the moment the user answers.
        val checkBoxView = VVCheckBox(activity)
        checkBoxView.setPadding(
            activity.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_3x),
            activity.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_3x),
            activity.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2x),
            activity.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_1x)
        )
        // Every caller of this helper gets the same checkbox label string.
        checkBoxView.text = activity.getString(R.string.camera_check_box_text)
        VVAlertDialog().createDialog(
            context = activity,
            title = title,
            message = message,
            positiveText = activity.getString(R.string.ok),
            view = checkBoxView
        ) { response ->
            when (response) {
                VVAlertDialog.Response.POSITIVE -> {
                    // The callback runs only for a positive answer with the box ticked. An
                    // unticked OK, or any other response, does nothing.
                    if (checkBoxView.isBoxChecked()) {
                        onPositiveButtonClick()
                    }
                }
                else -> {}
            }
        }
    }

    private fun openAppDetails(context: Context, view: View) {
        // Opens the store page for this app's own package name.
        val packageName: String = context.packageName
        VVIntentUtils.openMarket(context, packageName)
    }

    fun showServiceActivationDialog(
        activity: Activity,
        analyticsRepository: AnalyticsRepository
    ) {
        VVAlertDialog().createDialog(
            context = activity,
            title = activity.getString(R.string.service_not_activated),
            message = activity.getString(R.string.service_not_activated_message),
            positiveText = activity.getString(R.string.activate),
            neutralText = activity.getString(R.string.cancel_label)
        ) { response ->
            when (response) {
                // Only the positive answer acts: it logs the activation event first, then starts
                // MainActivity from the deep-link URI stored as a string resource. The neutral
                // cancel button falls through to the empty branch.
                VVAlertDialog.Response.POSITIVE -> {
                    analyticsRepository.logServiceActivation()
                    MainActivity.startFromUri(activity, Uri.parse(activity.getString(R.string.deep_link_associated_user_detail)))
                }
                else -> {}
            }
        }
    }

    /**
     * A mandatory update gets a different title and no "next time" button.
     */
    fun showUpdateAppDialog(context: Context, mandatory: Boolean, onCancel: () -> Unit): AlertDialog {
        return MaterialAlertDialogBuilder(context)
            .setTitle(if (mandatory) R.string.update_app_title_mandatory else R.string.update_app_title)
            .setMessage(R.string.update_app_message)
            .setPositiveButton(R.string.update_app_action_button, null)
            .apply { if (!mandatory) this.setNegativeButton(R.string.update_app_next_time, null) }
            .setOnDismissListener { onCancel() }
            .show()
            .apply {
                // The positive click is replaced after show(), since getButton returns the button
                // only once the dialog is shown. A listener set this way on the view skips the
                // builder's auto-dismiss, so the dialog stays open while the store opens. The
                // dismiss listener therefore calls onCancel only for the "next time" button, a
                // back press or another dismissal.
                this.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                    openAppDetails(context, it)
                }
            }

    }

    fun showActivationSuccessDialog(context: Context, onDismissListener: () -> Unit): AlertDialog {
        return MaterialAlertDialogBuilder(context)
            .setTitle(R.string.activate_mobility_account_success_dialog_title)
            .setMessage(R.string.activate_mobility_account_success_dialog_content)
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }.apply {
                // onDismissListener runs after OK and after any other dismissal, such as a back
                // press.
                setOnDismissListener { onDismissListener() }
            }.show()
    }
}
