/*
 * Runs the change-email confirmation flow opened from a link URI. The link's token query parameter
 * is handed to the flow's first step as its start argument.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.change_email_confirmation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import extensions.openAppUri
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity

class ChangeEmailConfirmationActivity : StepActivity(R.navigation.navigation_change_email_confirmation) {

    /**
     * Returns null when there is no data URI or no token parameter. Otherwise the token goes in
     * under EXTRA_START_MODEL, so a link ending in ?token=abc gives abc.
     */
    override fun getInitialArguments(): Bundle? {
        return intent?.data?.getQueryParameter("token")?.let {
            val bundle = Bundle()
            bundle.putString("EXTRA_START_MODEL", it)
            bundle
        }
    }

    override fun onStepCompleted() {
    }

    companion object {

        fun launch(context: Context, uri: Uri) {
            context.openAppUri(ChangeEmailConfirmationActivity::class.java, uri)
        }
    }
}
