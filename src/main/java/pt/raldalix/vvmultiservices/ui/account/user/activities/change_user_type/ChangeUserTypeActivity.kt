/*
 * Lets a user attach documents and submit a request to change their customer profile. The file
 * list starts with one empty FileItem. Each attach goes through onAttach, which shows a warning
 * dialog before the first pick only, then picks a file with VVFilePicker. The picked file is
 * stored in the adapter under its document type, and the submit button is re-enabled whenever any
 * item holds a file. The presenter listens to requestUserTypeChange and drives render; Success
 * shows an info dialog that closes the screen when dismissed.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.change_user_type

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import databinding.ActivityChangeUserTypeBinding

import documents.FileAdapter
import documents.FileItem
import documents.FileViewHolder

import extensions.isNotNullOrEmpty

import ig.a

import java.io.File

import observers.BaseSingleObserver

import pt.talrezo.clientes.R

import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.file_picker.VVFilePicker

import views.ChangeUserTypeView

import wi.o_2

/**
 * The inflater parameter defaults to the generated binding's inflate and is only handed on through
 * viewBindingInflater.
 */
class ChangeUserTypeActivity(
    viewBindingLayoutInflater: (LayoutInflater) -> ActivityChangeUserTypeBinding = ActivityChangeUserTypeBinding::inflate
) :
    BaseVVMultiservicesActivity<ChangeUserTypeView, ChangeUserTypeActivityPresenter, ActivityChangeUserTypeBinding>(),
    ChangeUserTypeView,
    FileViewHolder.Listener {

    /**
     * start does nothing when context is null, because startActivity is reached through a safe
     * call.
     */
    companion object Launcher {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ChangeUserTypeActivity::class.java))
        }
    }

    /**
     * Set on the first attach, before the user answers the dialog, so cancelling it still means
     * later attaches skip the warning.
     */
    private var warningShown: Boolean = false
    /**
     * The adapter receives this activity as its listener.
     */
    private val fileAdapter = FileAdapter(this)

    override val viewBindingInflater: (LayoutInflater) -> ActivityChangeUserTypeBinding =
        viewBindingLayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(binding.tbChangeUser, getString(R.string.change_customer_profile))
        setupHomeIcon(ToolbarHome.CROSS)

        binding.btnInfo.setOnClickListener { showAttachDocumentsInfo() }

        setupFileList()

        // Registered in onCreate so that pickFile, which only runs later from attach actions, has
        // the picker ready.
        VVFilePicker.registerForActivity(this)
    }

    // Submit is enabled as soon as at least one item has a file attached.
    private fun updateSubmitState() {
        // For example, the initial list of one FileItem with no file gives false; after setFile
        // fills one type it gives true.
        binding.btnSubmit.isEnabled = fileAdapter.items.any { it.file != null }
    }

    private fun setupFileList() {
        binding.rvFiles.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFiles.adapter = fileAdapter.apply {
            // The list begins with a single empty item.
            submitList(listOf(FileItem()))
        }
    }

    private fun showWarningDialog(documentType: String) {
        // Continue runs pickFile with the same documentType that triggered the warning; Cancel
        // leaves everything unchanged.
        showTwoButtonsDialog(
            getString(R.string.warning),
            getString(R.string.attach_documents_warning_message),
            getString(R.string.continue_label),
            { _, _ -> pickFile(documentType) },
            getString(R.string.cancel_label)
        ) { _, _ ->
            // Do nothing cancel.
        }
    }

    override fun onAttach(documentType: String) {
        // The first call shows the warning and picks only if the user continues; every later call
        // goes straight to pickFile.
        if (warningShown.not()) {
            showWarningDialog(documentType = documentType)
            warningShown = true
        } else {
            pickFile(documentType)
        }
    }

    override fun onDocumentTypeAdded(documentType: String) {
        // Submit state is recomputed after each change to the item list.
        fileAdapter.addItem(documentType)
        updateSubmitState()
    }

    override fun render(viewState: ChangeUserTypeViewState) {
        when (viewState) {
            is ChangeUserTypeViewState.Loading -> showLoading()
            is ChangeUserTypeViewState.Success -> {
                // Success and Error both clear the loading indicator set by Loading before showing
                // their dialog.
                hideLoading()
                showUserTypeRequestDialog()
            }

            is ChangeUserTypeViewState.Error -> {
                hideLoading()
                FragmentDialogs.showError(this, viewState.throwable)
            }

            is ChangeUserTypeViewState.Idle -> Unit
        }
    }

    private fun showUserTypeRequestDialog() {
        showInfoDialog(
            title = R.string.user_type_change_request_title,
            message = R.string.user_type_change_request_message,
            onDismiss = { finish() })
    }

    private fun pickFile(documentType: String) {
        VVFilePicker.pickFromActivity(
            this,
            requirePresenter().getMaxFileSize().toInt()
        ).a(object : BaseSingleObserver<Pair<Uri, String>>(
            compositeDisposable
        ) {
            override fun onSuccess(file: Pair<Uri, String>) {
                super.onSuccess(file)
                // The picked Uri and name are stored on the item for this document type.
                fileAdapter.setFile(documentType, file)
                updateSubmitState()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // An error dialog appears only when the throwable has a non-empty message;
                // otherwise only the base observer handles it.
                if (throwable.localizedMessage.isNotNullOrEmpty()) {
                    FragmentDialogs.showDialog(
                        this@ChangeUserTypeActivity,
                        getString(R.string.error),
                        throwable.localizedMessage!!
                    )
                }
            }
        })
    }

    private fun showAttachDocumentsInfo() {
        showInfoDialog(
            title = R.string.attach_documents_info_title,
            message = R.string.attach_documents_info_message
        )
    }

    override fun requestUserTypeChange(): o_2<List<File>?> {
        // The lambda reads getFileList when it runs, so each submit sends the files attached at
        // that moment.
        return binding.btnSubmit.a()
            .f0 { fileAdapter.getFileList() }
    }
}
