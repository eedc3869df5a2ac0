/*
 * Hosts the e-charging onboarding step flow and passes the activation data it was started with to
 * the steps. On create it inflates the onboarding navigation graph and gives it to StepActivity.
 * It serves that data to OnBoardingListener callers through getInitialInfo. Start it through the
 * companion start method, which puts the data in the intent extra read here.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import onboardingflow.OnBoardingListener
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.account.user.models.InitialInfoServiceActivation
import pt.raldalix.vvmultiservices.ui.step.activity.StepActivity

class OnBoardingActivity : StepActivity(R.navigation.navigation_echarging_onboarding), OnBoardingListener {

    /**
     * Lazy, so the intent is read on the first getInitialInfo call. A missing extra, or a
     * Parcelable of another type, throws at that point.
     */
    private val _initialInfoServiceActivation: InitialInfoServiceActivation by lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_START_MODEL)!! as InitialInfoServiceActivation
    }

    private fun setupNavGraph() {
        val inflater = getNavHostFragment().navController.navInflater
        val navGraph = inflater.inflate(R.navigation.navigation_echarging_onboarding)

        setNavGraph(navGraph)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupNavGraph()
    }

    override fun getInitialInfo(): InitialInfoServiceActivation = _initialInfoServiceActivation

    override fun onOnBoardingFinished() {

    }

    companion object {
        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"

        fun start(context: Context?, initialInfoServiceActivation: InitialInfoServiceActivation) {
            // A null context starts nothing.
            context?.let { it.startActivity(Intent(it, OnBoardingActivity::class.java).putExtra(EXTRA_START_MODEL, initialInfoServiceActivation)) }
        }
    }
}
