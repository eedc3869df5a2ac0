/*
 * Hosts the add-associated-user flow through StepActivity with its navigation graph; completing a
 * step does nothing here.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.add.activity

import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity

class AddAssociatedUserActivity : StepActivity(R.navigation.navigation_add_associated_user) {

    override fun onStepCompleted() = Unit

    companion object
}
