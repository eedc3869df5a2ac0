/*
 * Hosts the accident sketch editor: it reads an optional SketchResult and a vehicles list from the
 * launching Intent, shows the vehicles and a horizontal list of drawable resources, and returns
 * the current sketch as a RESULT_OK extra. The presenter's Loaded state fills the tab selector
 * with roads, signs, cars and directions, and the sketch state picks how the drawing board is set
 * up. Tab changes come back through the show methods, which swap the resource list and mark the
 * selected tab. The sketch property is the working copy: it is refreshed from the board on pause
 * and before the comment screen opens, and its comment comes from that screen's result and is
 * merged into every copy taken from the board.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.ActivitySketchBinding

import navigation.ActivityNavigator

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.raldalix.domain.interactors.accident_statement.model.SketchState
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.drawables.SketchResource
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.drawables.SketchResourcesAdapter
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.adapter.vehicles.model.Vehicle
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model.SketchDirection
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model.SketchResult
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model.SketchRoadSign
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model.SketchRoadType
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.model.SketchCar
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.view.drawing.model.SketchDrawingElement
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch_comment.SketchCommentActivity
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

import rj.a_2
import sketchresources.ResourceClickListener
import sketchscreen.SketchTabListener
import sketchscreen.SketchView
import sketchscreen.TabSelector
import sketchvehicles.VehiclesAdapter
import snapping.SketchSnapHelper
import wi.o_2

/**
 * SketchActivity class responsible for creating Sketches.
 *
 * **Accepts params:**
 *
 *  * **EXTRA_SKETCH_VEHICLES**: List<Vehicle> - receives Vehicles list
 *  * **EXTRA_SKETCH_RESULT**: SketchResult - receives a SketchResult
 *
 *
 *
 * **Returns extras:**
 *
 *  * **EXTRA_SKETCH_RESULT**: SketchResult - SketchResult object
 *
 */
class SketchActivity(
        private val viewBindingLayoutInflater: (LayoutInflater) -> ActivitySketchBinding = ActivitySketchBinding::inflate
) : BaseVVMultiservicesActivity<SketchView, SketchPresenter, ActivitySketchBinding>(),
        SketchView, ResourceClickListener, SketchTabListener, View.OnClickListener {

    /**
     * First assigned in onCreate from the Intent, and every later read, including onPause and
     * onBackPressed, relies on that. Its state is only as fresh as the last readSketchFromBinding
     * call, so onBackPressed sees the state from the last pause or comment click, not the live
     * board.
     */
    private lateinit var sketch: SketchResult

    private val sketchReadTrigger: a_2<Unit> = a_2.Q0()

    /**
     * Falls back to an empty list when the launcher supplied no vehicles extra, so the adapter and
     * observeVehicles never receive null.
     */
    private val vehicles: List<Vehicle> by lazy {
        intent.getParcelableArrayListExtra(EXTRA_SKETCH_VEHICLES) ?: arrayListOf()
    }

    private val resourcesAdapter by lazy {
        SketchResourcesAdapter(clickListener = this)
    }

    private val vehiclesAdapter by lazy {
        VehiclesAdapter(vehicles)
    }

    private val tabSelector by lazy {
        TabSelector(tabListener = this)
    }

    private val snapHelper by lazy {
        SketchSnapHelper()
    }

    /**
     * The lambda supplies the lazily read vehicles list, so the list is first resolved from the
     * Intent when this or the adapter needs it.
     */
    override fun observeVehicles(): o_2<List<Vehicle>> {
        return sketchReadTrigger.f0 { vehicles }
    }

    private fun readSketchFromBinding() {
        // The copy replaces the comment in the board's sketch with the one kept in this property,
        // because that comment is edited on a separate screen and arrives through
        // onActivityResult. When the board returns null the working copy is left unchanged.
        viewBinding.sketchDrawingBoard.getSketch()?.let { sketch = it.copy(comment = sketch.comment) }
    }

    private fun finishWithResult() {
        val resultIntent = Intent().apply {
            // The result is read straight from the drawing board with the comment of the sketch
            // property, and is null when getSketch returns null.
            putExtra(EXTRA_SKETCH_RESULT, viewBinding.sketchDrawingBoard.getSketch()?.copy(comment = sketch.comment))
        }
        // RESULT_OK is set even when the extra is null, so a caller can receive a successful
        // result that carries no sketch.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun showSelectedTab(tab: Int) {
        viewBinding.ivSelectedTabOne.setVisibilityState(tab == 1)
        viewBinding.ivSelectedTabTwo.setVisibilityState(tab == 2)
        viewBinding.ivSelectedTabThree.setVisibilityState(tab == 3)
        viewBinding.ivSelectedTabFour.setVisibilityState(tab == 4)

        // A separator is hidden when it borders the selected tab
        viewBinding.separatorOne.setVisibilityState(tab != 1 && tab != 2)
        viewBinding.separatorTwo.setVisibilityState(tab != 2 && tab != 3)
        viewBinding.separatorThree.setVisibilityState(tab != 3 && tab != 4)

        // The last separator borders only the fourth tab. Example: with tab 2, separators one and
        // two are hidden and three and four are shown. With tab 4, three and four are hidden. A
        // value outside 1 to 4 shows every separator and no selection marker.
        viewBinding.separatorFour.setVisibilityState(tab != 4)
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivitySketchBinding = viewBindingLayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.sketchToolbar, getString(R.string.scheme))
        setToolbarHomeIcon(ToolbarHome.ARROW)
        toolbarTitle = getString(R.string.scheme)

        // A missing or null extra, which launch allows, yields a default SketchResult, and its
        // state then decides the board setup in renderViewState.
        sketch = intent.getParcelableExtra(EXTRA_SKETCH_RESULT) ?: SketchResult()

        viewBinding.rvVehicles.run {
            adapter = vehiclesAdapter
            layoutManager = LinearLayoutManager(this@SketchActivity, RecyclerView.HORIZONTAL, false)
        }
        viewBinding.sketchResourcesList.run {
            adapter = resourcesAdapter
            layoutManager = LinearLayoutManager(this@SketchActivity, RecyclerView.HORIZONTAL, false)
            // The snap helper is attached only to the resources list, not to the vehicles list.
            snapHelper.attachToRecyclerView(this)
        }
        viewBinding.sketchTabLayout.addTabSelectedListener(tabSelector)

        viewBinding.sketchTabMessages.setOnClickListener(this)
        viewBinding.btnSaveSketch.setOnClickListener(this)

        sketchReadTrigger.d(Unit)
    }

    override fun onDestroy() {
        // The tab listener is removed before super.onDestroy, so the tab layout stops holding this
        // activity's selector.
        viewBinding.sketchTabLayout.removeTabSelectedListener(tabSelector)

        super.onDestroy()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.sketchTabMessages -> {
                // The board is read first so the working copy is current when the comment screen
                // opens and when that screen's result is later merged in.
                readSketchFromBinding()
                SketchCommentActivity.launch(this, sketch.comment)
            }
            R.id.btnSaveSketch -> finishWithResult()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with RESULT_OK and non-null data is handled here. A missing comment
        // extra becomes an empty string, and the early return keeps this result from also reaching
        // the base class. Any other result, including a cancelled one, goes to super and leaves
        // the comment as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val commentValue = data.getStringExtra("EXTRA_COMMENT")
            sketch = sketch.copy(comment = commentValue ?: "")
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        // Captures the board after super.onPause so the working copy, including its state, is kept
        // while another screen such as the comment screen is in front.
        readSketchFromBinding()
    }

    override fun onBackPressed() {
        // Only an INCOMPLETE sketch prompts. Any other state goes straight to the base back
        // handling without setting a result here.
        if (sketch.state == SketchState.INCOMPLETE) {
            VVAlertDialog().show(this,
                    getString(R.string.warning),
                    getString(R.string.accident_statement_sketch_incomplete),
                    getString(R.string.save),
                    getString(R.string.cancel_label)
            ) {
                when (it) {
                    VVAlertDialog.Response.POSITIVE -> {
                        // Saving returns the board's current sketch, not the possibly stale
                        // working copy.
                        finishWithResult()
                    }

                    // The labelled super is required because a plain super inside the dialog
                    // lambda would not refer to the activity's superclass. Any other response
                    // keeps the screen open.
                    VVAlertDialog.Response.NEGATIVE -> super@SketchActivity.onBackPressed()

                    else -> Unit
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onResourceClick(resourceClicked: SketchResource, position: Int, clickedView: View) {
        // Only road types change the board here: they become its background, sized to the board's
        // measured dimensions, which are 0 until the board has been laid out. Signs, cars and
        // directions are ignored by this handler.
        if (resourceClicked is SketchRoadType) {
            viewBinding.sketchDrawingBoard.setResourceBackground(
                    SketchDrawingElement(resourceId = resourceClicked.getResourceIdValue(),
                            width = viewBinding.sketchDrawingBoard.measuredWidth, height = viewBinding.sketchDrawingBoard.measuredHeight)
            )
        }
    }

    override fun renderViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Idle -> {
            }
            is ViewState.Loaded -> {
                // While navigation is suppressed the Loaded state is ignored entirely, so neither
                // the tabs nor the board are filled.
                if (!isNavigationSuppressed()) {
                    with(tabSelector) {
                        setRoads(viewState.data.roads)
                        setSigns(viewState.data.signs)
                        setCars(viewState.data.cars)
                        setDirections(viewState.data.directions)
                    }

                    // COMPLETE clears the board before loading the saved sketch. NEW builds from
                    // the loaded roads and elements. INCOMPLETE fills the sketch with the loaded
                    // elements. Any other state leaves the board as it is.
                    when (sketch.state) {
                        SketchState.COMPLETE -> {
                            viewBinding.sketchDrawingBoard.resetBoard()
                            viewBinding.sketchDrawingBoard.loadSketch(sketch)
                        }
                        SketchState.NEW -> {
                            viewBinding.sketchDrawingBoard.beginSketch(sketch, viewState.data.roads, viewState.data.elements)
                        }
                        SketchState.INCOMPLETE -> {
                            viewBinding.sketchDrawingBoard.fillSketchWithResult(sketch, viewState.data.elements)
                        }
                        else -> Unit
                    }
                }
            }
            is ViewState.Empty -> {
            }
        }
    }

    override fun showRoads(roads: List<SketchRoadType>) {
        // Each show method replaces the resource list and marks a fixed tab index: roads 1, signs
        // 2, cars 3, directions 4, matching the values that showSelectedTab checks.
        resourcesAdapter.items = roads
        showSelectedTab(1)
    }

    override fun showSigns(signs: List<SketchRoadSign>) {
        resourcesAdapter.items = signs
        showSelectedTab(2)
    }

    override fun showCars(cars: List<SketchCar>) {
        resourcesAdapter.items = cars
        showSelectedTab(3)
    }

    override fun showDirections(directions: List<SketchDirection>) {
        resourcesAdapter.items = directions
        showSelectedTab(4)
    }

    companion object {
        const val EXTRA_SKETCH_VEHICLES = "EXTRA_SKETCH_VEHICLES"

        const val EXTRA_SKETCH_RESULT = "EXTRA_SKETCH_RESULT"

        /**
         * A null sketch is accepted and becomes a default SketchResult in onCreate. The vehicles
         * are put in as an ArrayList, and requestCode is passed to ActivityNavigator unchanged.
         */
        fun launch(activity: Activity, sketch: SketchResult?, vehicles: List<Vehicle>, requestCode: Int) {
            val intent = Intent(activity, SketchActivity::class.java).apply {
                putExtra(EXTRA_SKETCH_RESULT, sketch)
                putExtra(EXTRA_SKETCH_VEHICLES, ArrayList(vehicles))
            }
            ActivityNavigator.navigate(activity, intent, requestCode)
        }
    }

}
