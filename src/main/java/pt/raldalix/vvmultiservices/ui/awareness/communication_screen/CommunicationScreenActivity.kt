/*
 * Shows the ColibriAlert passed in the launch intent inside a bottom sheet that is rebuilt on each
 * resume and finishes the activity once it reports STATE_HIDDEN. For informative alerts the title
 * and description of the attached GeneralAlertContractEntity are bound. Its id is also pushed on
 * each resume to the stream returned by getCloseEvents. This repeats until render receives a
 * Dismissed state and sets the dismissed flag. The close button passes STATE_HIDDEN to the
 * behavior.
 */
package pt.raldalix.vvmultiservices.ui.awareness.communication_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.rxjava3.subjects.PublishSubject

import communicationscreen.CommunicationScreenPresenter
import communicationscreen.CommunicationScreenView
import communicationscreen.CommunicationScreenViewState

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.view.behavior.VVBottomSheetBehavior
import pt.raldalix.domain.repositories.account.enums.ColibriAlertType
import pt.raldalix.domain.repositories.account.models.GeneralAlertContractEntity
import pt.raldalix.vvmultiservices.databinding.ActivityCommunicationScreenBinding
import pt.raldalix.vvmultiservices.ui.awareness.communication_screen.models.ColibriAlert
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity

class CommunicationScreenActivity(private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityCommunicationScreenBinding = ActivityCommunicationScreenBinding::inflate) :
    BaseVVMultiservicesActivity<CommunicationScreenView, CommunicationScreenPresenter, ActivityCommunicationScreenBinding>(),
    CommunicationScreenView, View.OnClickListener {

    private lateinit var bottomSheetBehavior: VVBottomSheetBehavior<ConstraintLayout>
    /**
     * The cast fails if the extra is missing or of another type; start always puts one.
     */
    private val colibriAlert: ColibriAlert
            by lazy { intent.getParcelableExtra<Parcelable>(EXTRA_COMMUNICATION_SCREEN) as ColibriAlert }
    /**
     * A PublishSubject delivers only to subscribers present at emission time, so ids emitted
     * before anyone subscribes are lost.
     */
    private val closeSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Set only by render on Dismissed. It stops later resumes from sending the same alert id
     * again.
     */
    private var dismissed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so binding and sheet setup repeat whenever the activity returns to
        // the foreground.
        showAlert()
        emitInformativeAlertId()
    }

    private fun emitInformativeAlertId() {
        if (!dismissed) {
            when (colibriAlert.alertType) {
                ColibriAlertType.INFORMATIVE -> {
                    // Throws if an informative alert carries data of another type.
                    val data = colibriAlert.alertData as GeneralAlertContractEntity
                    // A null id emits nothing.
                    data.id?.toInt()
                        ?.also(closeSubject::onNext)
                }
                else -> { }
            }
        }
    }

    private fun showAlert() {
        // Other alert types bind nothing, but the sheet is still set up.
        when (colibriAlert.alertType) {
            ColibriAlertType.INFORMATIVE -> bindInformativeAlert(colibriAlert.alertData)
        }
        setupBottomSheet()
    }


    private fun bindInformativeAlert(data: Any?) = (data as GeneralAlertContractEntity).run {
        with(viewBinding) {
            ivIcon.gone()
            tvAction.gone()
            tvTitle.text = title
            tvDescription.text = description
        }
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = VVBottomSheetBehavior.from(viewBinding.bottomSheet)
        bottomSheetBehavior.R0(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehavior.Y(object : BottomSheetBehavior.BottomSheetCallback() {
            // Finishing on STATE_HIDDEN means the close button and any other route to hidden all
            // end the activity.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    finish()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })

        // Hands this activity to expandBottomSheet 200 ms later on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ expandBottomSheet(this) }, 200)
    }

    private fun expandBottomSheet(activity: CommunicationScreenActivity) {
        activity.bottomSheetBehavior.R0(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Only Dismissed among the non-Idle states changes anything; other states are ignored.
     */
    override fun render(viewState: CommunicationScreenViewState) {
        when (viewState) {
            !is CommunicationScreenViewState.Idle -> when (viewState) {

                is CommunicationScreenViewState.Dismissed -> dismissed = true
            }
        }
    }

    override fun getCloseEvents() = closeSubject

    override fun getViewBindingInflater() = viewBindingLayoutInflater

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> bottomSheetBehavior.R0(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    companion object CommunicationScreenLauncher {
        private const val EXTRA_COMMUNICATION_SCREEN = "EXTRA_COMMUNICATION_SCREEN"

        fun start(context: Context?, colibriAlert: ColibriAlert) {
            // A null context returns silently without launching.
            context ?: return
            Intent(context, CommunicationScreenActivity::class.java)
                .apply {
                    putExtra(EXTRA_COMMUNICATION_SCREEN, colibriAlert)
                }.also(context::startActivity)
        }
    }
}
