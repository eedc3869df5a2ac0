/*
 * Hosts a walkthrough of step pages in a ViewPager2 and decides where to go once the walkthrough
 * completes. It is launched through start with a Permissions model. Each page selection is
 * reported to analytics as a screen. The page fragments call next, previous or onFinished, and
 * back presses step the pager back one page until the first. The ignore button and onFinished both
 * call actionSubject.d(Unit), and that same subject is returned from exitPending. A Completed view
 * state then opens auth or permissions depending on the two flags in the model.
 */
package pt.raldalix.vvmultiservices.ui.walkthrough.steps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import stepsadapter.StepsPagerAdapter
import stepsview.StepsView
import rj.a_2
import wi.o_2
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityStepsBinding
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.dialog.showDialog
import pt.raldalix.vvmultiservices.ui.permissions.permissions.PermissionsActivity
import pt.raldalix.vvmultiservices.ui.walkthrough.models.Permissions
import pt.raldalix.vvmultiservices.ui.walkthrough.steps.generic_step.GenericStepFragment

class StepsActivity(override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityStepsBinding = ActivityStepsBinding::inflate) :
    BaseVVMultiservicesActivity<StepsView, StepsPresenter, ActivityStepsBinding>(), StepsView, GenericStepFragment.Listener,
    View.OnClickListener {

    private val actionSubject = a_2.Q0<Unit>()

    /**
     * Read lazily, only on the first Completed render. The !! throws if the activity was started
     * without the extra, so launch it through start.
     */
    private val permissionsState: Permissions by lazy {
        intent.getParcelableExtra<Permissions>(EXTRA_START_MODEL)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.btnIgnore.setOnClickListener(this)

        val stepsAdapter = StepsPagerAdapter(this, this)
        binding.vpSteps.adapter = stepsAdapter
        val pageChange = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        }

        // Fires for user swipes and for the programmatic moves made by next and previous alike. A
        // position whose fragment is null is not tracked.
        binding.vpSteps.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                stepsAdapter.getFragment(position)?.let {
                    analyticsRepository.trackScreen(it::class.java, it)
                }
            }
        })

        binding.dotsIndicator.f(binding.vpSteps)

        // Trigger init on viewpager
        binding.vpSteps.post { pageChange.onPageSelected(binding.vpSteps.currentItem) }
    }

    override fun render(viewState: StepsViewState) {
        when (viewState) {
            is StepsViewState.ErrorDialogState -> {
                showDialog(viewState.message)
            }
            is StepsViewState.ErrorMessageState -> {
            }
            is StepsViewState.Completed -> {
                // Auth opens only when both flags are true. For example, locationOk=true with
                // notificationsOk=false opens PermissionsActivity, carrying the same model.
                if (permissionsState.locationOk && permissionsState.notificationsOk)
                    openAuth()
                else
                    openPermissions(permissionsState)
            }
        }
    }

    override fun onBackPressed() {
        // On the first page, back leaves the activity as usual. Otherwise it animates one page
        // back, for example from page 2 to page 1.
        if (binding.vpSteps.currentItem == 0) {
            super.onBackPressed()
        } else {
            binding.vpSteps.setCurrentItem(binding.vpSteps.currentItem - 1, true)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnIgnore -> actionSubject.d(Unit)
        }
    }

    private fun openPermissions(permissions: Permissions) =
        PermissionsActivity.start(this, permissions)

    private fun openAuth() = AuthActivity.start(this)

    /**
     * Returns the same subject that onClick and onFinished feed, so ignoring the walkthrough and
     * finishing the last step produce the same signal.
     */
    override fun exitPending(): o_2<Unit> = actionSubject

    override fun onFinished() {
        actionSubject.d(Unit)
    }

    override fun next() {
        // ViewPager2 clamps the index to the adapter's range, so calling this on the last page
        // leaves the pager where it is.
        binding.vpSteps.setCurrentItem(binding.vpSteps.currentItem + 1, true)
    }

    override fun previous() {
        // Shares the back-press logic, so previous on the first page closes the activity.
        onBackPressed()
    }

    companion object Launcher {
        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"

        /**
         * The only place EXTRA_START_MODEL is written, which permissionsState depends on.
         */
        fun start(context: Context, permissionsState: Permissions) {
            val intent = Intent(context, StepsActivity::class.java).apply {
                putExtra(EXTRA_START_MODEL, permissionsState)
            }
            context.startActivity(intent)
        }
    }
}
