/*
 * Turns each submit from the view into a user type change request. Every non-PDF file is first
 * compressed toward maxFileSize; PDFs are uploaded unchanged. The upload ids are gathered into a
 * list and passed to changeUserType. The outcome becomes a ChangeUserTypeViewState that the view
 * renders.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.change_user_type

import android.annotation.SuppressLint
import android.content.Context

import base.BasePresenter

import cl.c

import files.isPdf

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size

import interactors.AccountInteractor

import java.io.File

import views.ChangeUserTypeView

import wi.o_2
import wi.v_2

class ChangeUserTypeActivityPresenter constructor(
    private val appContext: Context,
    private val accountInteractor: AccountInteractor,
) : BasePresenter<ChangeUserTypeView, ChangeUserTypeViewState>() {
    // 5Mb
    private val maxFileSize = 5 * 1024 * 1024L

    fun getMaxFileSize(): Long = maxFileSize

    @SuppressLint("CheckResult")
    private fun getFileIdsList(files: List<File>?): v_2<List<String>> {
        // A null file list skips every upload and falls back to a value built from emptyList().
        return files?.let { o_2.b0(it) }
            ?.X { file ->
                if (!file.isPdf()) {
                    // Compressor is an image library, so only non-PDF files go through it before
                    // upload.
                    c {
                        Compressor.compress(
                            appContext,
                            file
                        ) { size(maxFileSize) }
                    }
                        .k { uploadFile(it) }
                } else {
                    uploadFile(file)
                }
            }
            ?.K0()
            ?: v_2.r(emptyList())
    }

    private fun requestUserTypeChange(files: List<File>?): o_2<ChangeUserTypeViewState> {
        return getFileIdsList(files)
            .l { accountInteractor.changeUserType(it) }
            .d(o_2.d0(ChangeUserTypeViewState.Success))
            .k(ChangeUserTypeViewState::class.java)
            .operateOn(ChangeUserTypeViewState.Loading, ChangeUserTypeViewState.Idle)
            .p0 { ChangeUserTypeViewState.Error(it) }
    }

    override fun bindIntents() {
        val requestPayCreditIntent =
            intent(ChangeUserTypeView::requestUserTypeChange)
                .F0 { files -> requestUserTypeChange(files) }

        // Each state produced for a submit is passed to the view's render.
        bind(requestPayCreditIntent, ChangeUserTypeView::render)
    }

    private fun uploadFile(file: File): v_2<String> = accountInteractor.uploadFile(file)
}
