/*
 * Collects a new email and its confirmation, validates both fields through one shared form
 * subject, and turns each Continue click into an EmailUpdate via updateEmail. The presenter
 * answers through render: Loading and Error switch the button's loading view, Sent re-emits the
 * form subject, and Completed returns the new email to the caller and closes the screen.
 */
package pt.raldalix.vvmultiservices.ui.account.user.activities.email_not_received

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding4.view.clicks
import emailform.EmailNotReceivedContract
import emailform.EmailNotReceivedView
import forms.FormBinder
import forms.FormEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import models.EmailUpdate
import navigation.ActivityNavigator
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.overlay.activity.OverlayActivity
import validators.UpdateEmailFormValidator

class EmailNotReceivedActivity : OverlayActivity<EmailNotReceivedView, EmailNotReceivedContract, EmailNotReceivedPresenter, EmailNotReceivedViewState>(), EmailNotReceivedContract {

    /**
     * Must be assigned before onCreate runs setupFormValidation; reading it while unassigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var updateEmailFormValidator: UpdateEmailFormValidator

    /**
     * One subject shared by both field streams in setupFormValidation and by the Sent branch of
     * render.
     */
    private val formSubject: PublishSubject<FormEvent> = FormEvent.create()

    override val view: EmailNotReceivedView by lazy { EmailNotReceivedView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFormValidation()
    }

    override fun render(viewState: EmailNotReceivedViewState) {
        when (viewState) {
            is EmailNotReceivedViewState.Completed -> {
                // While navigation is suppressed, no result is set and the activity stays open,
                // with the button left in its loading view.
                if (isNavigationSuppressed) return
                view.msvButton.viewState = MultiStateView.ViewState.CONTENT
                // The result carries the raw email text, which may be null, under EXTRA_NEW_EMAIL
                // for the fragment that used launchForResult.
                setResult(RESULT_OK, Intent().putExtra("EXTRA_NEW_EMAIL", view.email.text))
                finishAfterTransition()
            }
            is EmailNotReceivedViewState.Loading -> {
                view.msvButton.viewState = MultiStateView.ViewState.LOADING
            }
            is EmailNotReceivedViewState.Error -> {
                view.msvButton.viewState = MultiStateView.ViewState.CONTENT
                showErrorDialog(viewState.message)
            }
            is EmailNotReceivedViewState.Sent  -> {
                // Hands FormBinder.emit the same subject that both validation streams were bound
                // to.
                FormBinder.emit(formSubject)
                view.msvButton.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    /**
     * The confirmation validator also gets the current email text, so its check reads both fields
     * when the event arrives. Both results then go to bindAll along with compositeDisposable and
     * the Continue button.
     */
    override fun setupFormValidation() {
        arrayOf(
            FormBinder.bind(view.email, formSubject)
                .flatMap { formEvent ->
                    FormBinder.validate(updateEmailFormValidator.validateEmail(view.email.text, formEvent.text), view.email)
                },
            FormBinder.bind(view.confirmationEmail, formSubject)
                .flatMap { formEvent ->
                    FormBinder.validate(updateEmailFormValidator.validateConfirmationEmail(view.email.text, view.confirmationEmail.text, formEvent.text), view.confirmationEmail)
                }
        ).let { formResults -> FormBinder.bindAll(compositeDisposable, formResults, this, view.buttonContinue) }
    }

    /**
     * Each Continue click yields an EmailUpdate; null field texts become empty strings.
     */
    override fun updateEmail(): Observable<EmailUpdate> = view.buttonContinue.clicks().map { EmailUpdate(view.email.text.orEmpty(), view.confirmationEmail.text.orEmpty()) }

    companion object {
        fun launchForResult(fragment: Fragment, requestCode: Int) {
            ActivityNavigator.startForResult(
                fragment,
                Intent(fragment.context, EmailNotReceivedActivity::class.java),
                requestCode
            )
        }
    }
}
