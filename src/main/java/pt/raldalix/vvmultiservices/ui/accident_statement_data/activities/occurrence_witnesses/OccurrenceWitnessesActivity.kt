/*
 * Lets the user state whether an occurrence had witnesses, edit each witness's name, phone and
 * email in a list, and return that list to the calling activity as a result. start() puts the
 * existing witnesses and a has-witnesses flag into the intent. onCreate builds the toolbar and
 * layout, then loadWitnesses fills the adapter and sets the group, whose listener shows or hides
 * the list. Each emission of the adapter's result runs updateWitnessList, which rebuilds the
 * validation scope that drives the save button. Save clicks are exposed as WitnessFormData, and a
 * Saved state returns the witnesses with RESULT_OK and finishes.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_witnesses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.subjects.PublishSubject
import occurrencewitnesses.OccurrenceWitnessesPresenter
import occurrencewitnesses.OccurrenceWitnessesView
import occurrencewitnesses.OccurrenceWitnessesViewState
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityOccurrenceWitnessesBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_witnesses.model.Witness
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import formvalidation.WitnessFormValidator
import witnessrequests.WitnessFormData
import witnessrequests.WitnessRequest
import viewscope.ViewScope
import viewscope.ValidationTrigger
import viewscope.bindValidation
import viewscope.create
import viewscope.dispose
import wi.o_2
import witnessesadapter.WitnessesAdapter
import ig.a
import navigation.ActivityNavigator

/**
 * Activity that lists and edits the witnesses of an occurrence
 */

class OccurrenceWitnessesActivity(override val viewBindingLayoutInflater : (LayoutInflater) -> ActivityOccurrenceWitnessesBinding = ActivityOccurrenceWitnessesBinding::inflate) : BaseVVMultiservicesActivity<OccurrenceWitnessesView, OccurrenceWitnessesPresenter, ActivityOccurrenceWitnessesBinding>(), OccurrenceWitnessesView, WitnessesAdapter.Listener {

    lateinit var witnessFormValidator: WitnessFormValidator

    /**
     * Holds the validation subscriptions of the forms shown now; updateWitnessList replaces it on
     * every rebuild, and the HideLoading state disposes it.
     */
    private var disposables: PublishSubject<ViewScope> = ViewScope.empty()

    /*******************************************************************************************
     ** Companion Object Area
     *******************************************************************************************/
    companion object {

        /**
         * Starts [OccurrenceWitnessesActivity].
         */
        fun start(activity: Activity, requestCode: Int, witnesses : List<Witness>?) {
            ActivityNavigator.startForResult(activity,
                    Intent(activity, OccurrenceWitnessesActivity::class.java).apply {
                        // The flag is true only for a non-null, non-empty list, so an empty list
                        // is still sent as an extra but opens with the group unchecked.
                        putExtra("EXTRA_HAS_WITNESSES", (!witnesses.isNullOrEmpty()))
                        witnesses?.let{
                            putParcelableArrayListExtra("EXTRA_WITNESSES", ArrayList(it))
                        }

                    },
                    requestCode)
        }
    }

    /*******************************************************************************************
     ** Lifecycle Area
     *******************************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup toolbar
        setupToolbar(viewBinding.tbVehicleDetailNotes, getString(R.string.witnesses))

        // Setup back arrow
        handleBackArrow(ToolbarHome.ARROW)

        // Setup layout
        setupLayout()

        // Load witnesses if are already created
        loadWitnesses()
    }

    /*******************************************************************************************
     ** Override Area
     *******************************************************************************************/

    override fun renderState(viewState: OccurrenceWitnessesViewState) {
        when (viewState) {
            is OccurrenceWitnessesViewState.Loading -> { /* EMPTY */
            }
            is OccurrenceWitnessesViewState.Saved -> {

                val resultIntent = Intent()

                val witnessList: ArrayList<Witness> = ArrayList()

                // With the group unchecked the result carries an empty list, even if the adapter
                // still holds rows from before.
                if (viewBinding.groupHasWitnesses.isGroupChecked()) {
                    witnessList.addAll(witnessesAdapter.items)
                }

                resultIntent.putParcelableArrayListExtra("EXTRA_WITNESSES", witnessList)

                setResult(Activity.RESULT_OK, resultIntent)

                finish()
            }
            is OccurrenceWitnessesViewState.HideLoading -> {
                hideLoading()
                // Dispose the validation subscriptions
                disposables.dispose()
            }
            is OccurrenceWitnessesViewState.Error -> {
                // Repeated Error states show at most one dialog at a time.
                if (!isShowingDialog()) {
                    showTwoButtonsDialog(R.string.error, R.string.witnesses_error)
                }
            }
        }
    }

    /**
     * Re-validates the witness forms when the list changes or the witnesses group is toggled.
     * When the list is hidden the save button is simply enabled.
     *
     */
    fun updateWitnessList() {
        // The old scope is disposed before a new one is created, so validations of forms that were
        // removed stop driving the save button.
        disposables.dispose()
        disposables = compositeDisposable.create()
        // The listener in setupLayout makes the list visible only while the group is checked, so
        // this branch runs only when witnesses are declared.
        if (viewBinding.rvWitnessesList.isVisible) {
            val listValidated = mutableListOf<o_2<*>>()
            // Each witness form in the adapter's result adds its validation streams into one list,
            // all tied to the new scope.
            witnessesAdapter.result.toList().forEach {
                listValidated.addAll(it.validate(witnessFormValidator,
                        disposables))
            }
            // Every stream starts with the initial trigger, so the save button's state is computed
            // at once, before the user types anything.
            compositeDisposable.bindValidation(listValidated.map { Pair(it, ValidationTrigger.initial()) }, this, viewBinding.btnSaveWitnesses)
        } else {
            // With no visible forms there is nothing to validate, so saving is always allowed.
            viewBinding.btnSaveWitnesses.isEnabled = true
        }
    }

    /**
     * Unchecks the witnesses group.
     *
     */
    override fun uncheckWitnesses() {
        viewBinding.groupHasWitnesses.setChecked(false)
    }

    override fun saveClicks(): o_2<WitnessFormData> {
        return viewBinding.btnSaveWitnesses
                .a()
                .f0 {
                    // The form data is read when the click happens, from the group state and the
                    // adapter's current items, and only name, phone and email are kept.
                    WitnessFormData(viewBinding.groupHasWitnesses.isGroupChecked(), witnessesAdapter.items.map {
                        WitnessRequest(name = it.name, phone = it.phone, email = it.email)
                    })
                }
    }

    /*******************************************************************************************
     ** Private Methods Area
     *******************************************************************************************/

    /**
     * Set layout.
     */
    private fun setupLayout() = with(viewBinding) {
        // Setup buttons
        btnAddWitness.setOnClickListener { onSaveClick() }
        // Setup lists
        rvWitnessesList.apply {
            adapter = witnessesAdapter
            layoutManager = LinearLayoutManager(this@OccurrenceWitnessesActivity)
            isNestedScrollingEnabled = false
        }

        // Setup group
        viewBinding.groupHasWitnesses.setOnCheckedChangeListener { isChecked ->
            val witnessesVisibility = if (isChecked) View.VISIBLE else View.GONE
            viewBinding.rvWitnessesList.visibility = witnessesVisibility
            viewBinding.btnAddWitness.visibility = witnessesVisibility

            // When the group is checked on an empty list, one blank witness is added so there is a
            // form to fill in. In every other case, the forms are validated again directly.
            val isEmptyList = witnessesAdapter.itemCount == 0

            if (isChecked && isEmptyList) {
                witnessesAdapter.insert(Witness(witnessesAdapter.position,
                        "", "", ""
                ))
            } else {
                updateWitnessList()
            }
        }
    }

    /**
     * Loads the witnesses passed in the intent.
     */
    private fun loadWitnesses() {
        // This is null when no witnesses were passed, and then the adapter stays empty.
        val witnesses = intent.getParcelableArrayListExtra<Witness>("EXTRA_WITNESSES")
        witnesses?.apply {
            witnessesAdapter.setItems(this)
        }
        // The group is set after the items are loaded, and the listener was attached earlier in
        // setupLayout. When a non-empty list is passed, the listener finds items and does not add
        // a blank row.
        viewBinding.groupHasWitnesses.setChecked(intent.getBooleanExtra("EXTRA_HAS_WITNESSES", false))
    }

    /**
     * Adds a new empty witness item.
     */
    private fun onSaveClick() {
        // Each press adds a blank witness whose first field is the adapter's current position.
        witnessesAdapter.insert(Witness(witnessesAdapter.position,
                "", "", ""
        ))
        // The 50 ms delay lets the new row be laid out before the scroll view scrolls to its end.
        viewBinding.svWitnesses.postDelayed({ this.scrollToEnd() }, 50)
    }

    /**
     * Scrolls to the bottom of the screen after a witness is added.
     */
    private fun scrollToEnd() {
        viewBinding.svWitnesses.smoothScrollToEnd(130)
    }


    /**
     * The adapter is created lazily, on its first use in setupLayout. Its result observer is
     * registered once, and because it uses observeForever it is not tied to the activity's
     * lifecycle.
     */
    private val witnessesAdapter by lazy {
        WitnessesAdapter(listener = this).apply {
            result.observeForever { updateWitnessList() }
        }
    }
}
