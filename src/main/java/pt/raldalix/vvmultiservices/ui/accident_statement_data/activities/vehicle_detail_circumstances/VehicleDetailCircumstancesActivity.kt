/*
 * Shows a list of accident circumstances for one vehicle, lets the user tick them, and returns the
 * ticked ids to the calling activity. The caller's current ids come in through the intent extra
 * written by start. observeCircumstances combines them with the initial-loading signal for the
 * presenter. render handles three view states: a loading indicator, the item list handed to the
 * adapter, or a message dialog whose dismissal closes the screen. Tapping save reads the checked
 * ids from the adapter and returns them as a Circumstances result with RESULT_OK.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_circumstances

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import contract.VehicleDetailCircumstancesView
import databinding.ActivityAccidentStatementVehicleDetailCircumstancesBinding
import decoration.addDecoration
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVDividerItemDecoration
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.vehicle_detail_circumstances.adapter.CircumstancesAdapter
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.dialog.showDialog
import reactive.combineLatest
import wi.o_2

class VehicleDetailCircumstancesActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityAccidentStatementVehicleDetailCircumstancesBinding = ActivityAccidentStatementVehicleDetailCircumstancesBinding::inflate,
) : BaseVVMultiservicesActivity<VehicleDetailCircumstancesView, VehicleDetailCircumstancesPresenter, ActivityAccidentStatementVehicleDetailCircumstancesBinding>(),
    VehicleDetailCircumstancesView,
    View.OnClickListener {

    companion object {
        /**
         * The list is copied into an ArrayList because putIntegerArrayListExtra only accepts that
         * type. The result reaches the caller under requestCode.
         */
        fun start(activity: Activity, requestCode: Int, vehicleDetailCircumstances: List<Int>) {
            ActivityNavigator.startForResult(
                activity = activity,
                intent = Intent(activity, VehicleDetailCircumstancesActivity::class.java).apply {
                    putIntegerArrayListExtra(
                        "EXTRA_VEHICLE_CIRCUMSTANCES",
                        ArrayList(vehicleDetailCircumstances)
                    )
                },
                requestCode = requestCode,
            )
        }
    }

    /**
     * This is null when the activity was started without the extra, for example when start was not
     * used.
     */
    private val vehicleDetailCircumstances: ArrayList<Int>? by lazy {
        intent.getIntegerArrayListExtra("EXTRA_VEHICLE_CIRCUMSTANCES")
    }

    /**
     * One adapter instance serves the whole screen. render replaces its items, and onClick reads
     * the checked ids back from it.
     */
    private val circumstancesAdapter by lazy {
        CircumstancesAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.run {
            tbVehicleDetailCircumstances.apply {
                setupToolbar(this, getString(R.string.accident_circumstances))
                setupToolbarHome(ToolbarHome.ARROW)
            }
            rvCircumstances.apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@VehicleDetailCircumstancesActivity)
                adapter = circumstancesAdapter

                // With includeLast set to true, a divider is also drawn below the final row.
                addDecoration(
                    view = this,
                    decoration = VVDividerItemDecoration.LINEAR.createDecoration(
                        this@VehicleDetailCircumstancesActivity,
                        includeLast = true,
                    )
                )
            }

            // The activity itself is the listener, and onClick picks the action by view id.
            btnSaveCircumstances.setOnClickListener(this@VehicleDetailCircumstancesActivity)
        }
    }

    override fun render(viewState: VehicleDetailCircumstancesViewState) {
        when (viewState) {
            is VehicleDetailCircumstancesViewState.Items -> {
                hideLoading()
                // The adapter ignores a list equal to the one it already holds, so an identical
                // Items state keeps the current rows as they are.
                circumstancesAdapter.setItems(viewState.items)
            }

            is VehicleDetailCircumstancesViewState.Charging -> showLoading()

            is VehicleDetailCircumstancesViewState.Dialog -> {
                hideLoading()
                // Dismissing the dialog finishes the screen without calling setResult, so the
                // caller receives Android's default RESULT_CANCELED.
                showDialog(this, viewState.message) { onDialogDismissed(it) }
            }
        }
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSaveCircumstances -> {
                // The result reuses the input's extra key, but here it carries a Circumstances
                // object rather than an integer list. Only the ids ticked at this moment are
                // included.
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra(
                            "EXTRA_VEHICLE_CIRCUMSTANCES",
                            AccidentStatementData.Vehicle.Circumstances(
                                circumstancesAdapter.getCheckedIds(),
                                true,
                            )
                        )
                    }
                )
                // finishAfterTransition plays any exit transition before the activity closes.
                finishAfterTransition()
            }
        }
    }

    override fun observeCircumstances(): o_2<List<Int>> {
        // The map step casts each combined emission to List<Int> so it matches the view contract's
        // return type.
        return getInitialLoading().combineLatest(vehicleDetailCircumstances).map { it as List<Int> }
    }
}
