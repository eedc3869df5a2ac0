/*
 * Runs the registration navigation graph through StepActivity. A launch helper passes an optional
 * start string under "EXTRA_START_MODEL", the key RegisterFragment reads from its arguments to
 * prefill the NIF field.
 */
package pt.raldalix.vvmultiservices.ui.register.activity

import android.content.Context
import android.content.Intent
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity

class RegisterActivity : StepActivity(R.navigation.navigation_register) {

    // region System handlers
    override fun onNavigationFinished() = Unit
    // endregion

    companion object {
        /**
         * With no startModel, the extra is still put but holds null.
         */
        fun launch(context: Context, startModel: String? = null) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra("EXTRA_START_MODEL", startModel)
            context.startActivity(intent)
        }
    }
}
