/*
 * First step of adding an associated user: it collects name, email, phone and the chosen digital
 * services, and it validates them reactively. onViewCreated hides the footer, attaches the service
 * list and binds validation. The three text fields and toggleSubject each feed a validation stream
 * that gates stepFooter.button. Button clicks become AssociatedUser values through
 * addAssociatedUserClicks. Presenter view states come back through renderViewState, which drives
 * the footer and the MultiStateView and either moves to the second step with an AssociatedUserStep
 * or pops back when finished.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.first_step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentAddAssociatedUserFirstStepBinding
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.digital_service.DigitalServiceLayoutManager
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalService
import pt.raldalix.vvmultiservices.ui.digital_service.view.DigitalServiceView
import stepfragment.BaseStepFragment
import validator.AssociatedUserFormValidator
import addassociateduser.AddAssociatedUserView
import formvalidation.FormEvent
import formvalidation.bindTextChanges
import formvalidation.bindValidation
import formvalidation.emit
import formvalidation.validate
import digitalservices.DigitalServiceRecyclerViewAdapter

import io.reactivex.rxjava3.core.Observable

class AddAssociatedUserFirstStepFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentAddAssociatedUserFirstStepBinding = FragmentAddAssociatedUserFirstStepBinding::inflate
) :
    BaseStepFragment<AddAssociatedUserView, AddAssociatedUserFirstStepPresenter, FragmentAddAssociatedUserFirstStepBinding>(),
    AddAssociatedUserView,
    DigitalServiceView.DigitalServiceSelectionListener {

    @Inject
    lateinit var associatedUserFormValidator: AssociatedUserFormValidator

    /**
     * Carries the adapter's isSelectionEnabled into the toggle validation. Because it is a
     * PublishSubject, values pushed before setupFormValidation subscribes are not replayed.
     */
    private val toggleSubject = PublishSubject.create<Boolean>()

    /**
     * Shared by all three bindTextChanges calls and emitted into on the Submitted state.
     */
    private val textChangeSubject = FormEvent.create()

    /**
     * Created on first access, which is setupRecyclerView, and kept for the fragment's lifetime
     * rather than the view's.
     */
    private val digitalServiceRecyclerViewAdapter by lazy {
        DigitalServiceRecyclerViewAdapter(
            this,
            true
        )
    }

    private fun setupRecyclerView() {
        digitalServiceRecyclerViewAdapter.addListener(this)
        with(binding.rvDigitalServices) {
            layoutManager = DigitalServiceLayoutManager(requireContext())
            adapter = digitalServiceRecyclerViewAdapter
        }
    }

    /**
     * The chosen service is ignored; only whether selection is enabled is forwarded to validation.
     */
    override fun onDigitalServiceSelected(digitalService: DigitalService) {
        toggleSubject.onNext(digitalServiceRecyclerViewAdapter.isSelectionEnabled)
    }

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.TRANSPARENT_GREEN

    override val title: String
        get() = requireContext().getString(R.string.screen_add_associated_user)

    override fun renderViewState(viewState: AddAssociatedUserFirstStepViewState) {
        when (viewState) {
            is AddAssociatedUserFirstStepViewState.Loading ->
                binding.msv.viewState = MultiStateView.ViewState.LOADING
            is AddAssociatedUserFirstStepViewState.Error -> {
                binding.msv.viewState = MultiStateView.ViewState.ERROR
                showErrorDialog(viewState.throwable)
            }
            is AddAssociatedUserFirstStepViewState.Content -> {
                // Skip-next needs both isSingleContractAllowed() and enabled, so enabled=true with
                // single contract disallowed leaves skip disabled.
                stepFooter.updateState(
                    submitting = false,
                    canSubmitCurrentStep = viewState.enabled,
                    skipNextEnabled = isSingleContractAllowed() && viewState.enabled
                )

                stepFooter.show()
                // Re-pushes the current selection state so the toggle validation reflects the list
                // once content is shown.
                toggleSubject.onNext(digitalServiceRecyclerViewAdapter.isSelectionEnabled)
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }
            is AddAssociatedUserFirstStepViewState.Items -> {
                // Unlike Content, skip-next here simply mirrors enabled.
                stepFooter.updateState(
                    submitting = false,
                    canSubmitCurrentStep = viewState.enabled,
                    skipNextEnabled = viewState.enabled
                )

                stepFooter.show()
                digitalServiceRecyclerViewAdapter.setServices(viewState.services)
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }
            is AddAssociatedUserFirstStepViewState.Submitted -> {
                stepFooter.showContent()
                emit(textChangeSubject)
            }
            is AddAssociatedUserFirstStepViewState.Processing -> stepFooter.showLoading()
            is AddAssociatedUserFirstStepViewState.Finished -> {
                // Logs the event, then leaves the step via popBackStack.
                analyticsRepository.logEvent()
                popBackStack()
                stepFooter.showContent()
            }
            is AddAssociatedUserFirstStepViewState.Failure -> {
                // A dialog appears only when the throwable has a message, but the footer is
                // restored either way.
                viewState.throwable.localizedMessage?.let { showMessageDialog(it) }
                stepFooter.showContent()
            }
            is AddAssociatedUserFirstStepViewState.Navigation -> {
                // The AssociatedUserStep from the state becomes the second step's argument.
                val action = AddAssociatedUserFirstStepFragmentDirections.actionAddAssociatedUserFirstStepFragmentToAddAssociatedUserSecondStepFragment(
                    viewState.associatedUserStep
                )
                navigateTo(action)
                stepFooter.showContent()
            }
        }
    }

    override fun setupFormValidation() {
        // All four validation streams target stepFooter.button. Each switchMap drops any in-flight
        // validation when a newer event arrives, so only the latest text or toggle value decides a
        // field's result.
        compositeDisposable.bindValidation(
            bindTextChanges(binding.etName, textChangeSubject)
                .switchMap {
                    associatedUserFormValidator.validateName(
                        name = binding.etName.text,
                        event = it.text()
                    ).validate(binding.etName)
                },
            bindTextChanges(binding.etEmail, textChangeSubject)
                .switchMap {
                    associatedUserFormValidator.validateEmail(
                        email = binding.etEmail.text,
                        textComponent = it.text()
                    ).validate(binding.etEmail)
                },
            bindTextChanges(binding.etPhone, textChangeSubject)
                .switchMap {
                    associatedUserFormValidator.validatePhone(
                        phone = binding.etPhone.text,
                        textComponent = it.text()
                    ).validate(binding.etPhone)
                },
            toggleSubject.switchMap {
                // Validates the list as a whole from the isSelectionEnabled flag, not from the
                // selected services.
                associatedUserFormValidator.validateToggle(it).validate(binding.rvDigitalServices)
            },
            context = this,
            target = stepFooter.button
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the adapter listener is registered before validation subscribes, and any
        // selection emitted before that subscription is lost by the PublishSubject.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        setupFormValidation()
    }

    override fun onDestroyView() {
        // Detaches the fragment-scoped adapter from the RecyclerView being destroyed before the
        // base class tears the view down.
        binding.rvDigitalServices.adapter = null
        super.onDestroyView()
    }

    /**
     * Keeps the step footer hidden until a Content or Items state calls show().
     */
    private fun setupToolbar() = stepFooter.gone()

    /**
     * Each footer click snapshots the three fields and the adapter's current selection at that
     * moment. The result always has selected=true and isOwner=false.
     */
    override fun addAssociatedUserClicks(): Observable<AssociatedUser> = stepFooter.buttonClicks.map {
        val (name, email, phone) = with(binding) {
            Triple(
                etName.text.toString(),
                etEmail.text.toString(),
                etPhone.text.toString()
            )
        }

        val services = digitalServiceRecyclerViewAdapter.selectedServices

        AssociatedUser(
            selected = true,
            name = name,
            email = email,
            phone = phone,
            services = services,
            isOwner = false
        )
    }

    /**
     * Retry comes from the MultiStateView's error layout, not from the footer.
     */
    override fun retryClicks(): Observable<Unit> = binding.msv.retryButtonClicks()
}
