/*
 * Turns input changes from form widgets into streams of ValidationRules, turns validation
 * Completables into ValidationResult streams, and joins many result streams into one form check. A
 * widget change stream goes through withValidationRules, which pairs it with the latest rules from
 * an optional PublishSubject. Callers map those rules to a Completable, convert it with
 * toValidationResult, and pass the results to setupFormValidation. setupFormValidation combines
 * them and hands every combined list to UserFormValidator on the main thread.
 */
package pt.raldalix.vvmultiservices.ui.validation

import android.view.View
import androidx.lifecycle.LifecycleOwner
import binding.ViewEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import lifecycle.bindToLifecycle
import pt.talrezo.library.ui.extension.distinctValidationChanges
import pt.talrezo.library.ui.view.VVEditText
import pt.talrezo.library.ui.view.VVSwitch
import pt.talrezo.library.ui.view.input.VVTextInputButton
import pt.raldalix.vvmultiservices.ui.common.views.FileUploadView
import pt.raldalix.vvmultiservices.ui.validation.exception.RequiredFieldException
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException

fun Completable.toValidationResult(
    view: View? = null,
    isValid: Boolean = false,
    skip: Boolean = false,
    validOnSkip: Boolean = false,
    setError: Boolean = false,
): Observable<ValidationResult> {
    // When skip is set the Completable is never subscribed; one result with validOnSkip is emitted
    // instead.
    return if (skip) {
        Observable.just(ValidationResult(validOnSkip, view, setError = setError))
    } else {
        // Success emits a valid result. A ValidationException becomes a result that carries the
        // error and the isValid flag, which defaults to false. Any other error still fails the
        // stream.
        this.andThen(Observable.just(ValidationResult(true, view, setError = setError)))
            .onErrorResumeNext { error ->
                if (error is ValidationException) {
                    Observable.just(ValidationResult(isValid, view, error, setError = setError))
                } else {
                    Observable.error(error)
                }
            }
    }
}
fun List<ValidationResult>.checkLastValid(): Boolean {
    // Returns false as soon as any result is invalid, and true for an empty list or when all
    // results are valid.
    return this.firstOrNull { !it.isValid }?.isValid ?: true
}
fun Observable<*>.withValidationRules(
    validationSubject: PublishSubject<ValidationRules>? = null,
    initialValidationRules: ValidationRules = ValidationRules(true)
): Observable<ValidationRules> {
    return if (validationSubject != null) {
        // combineLatest emits nothing until this stream has emitted once. After that, each new
        // rule or each new change re-emits the latest rules, and the subject starts from
        // initialValidationRules.
        Observable.combineLatest(
            validationSubject.startWithItem(initialValidationRules),
            this
        ) { validationRules, _ -> validationRules }
    } else {
        // Without a subject, each change is mapped to the same initial rules.
        this.map { initialValidationRules }
    }
}
fun VVEditText.editTextChanges(
    validationSubject: PublishSubject<ValidationRules>? = null,
): Observable<ValidationRules> {
    // Losing focus and editing text both trigger validation on the same rules stream.
    return Observable.merge(
        this.focusLostChangesConnectable.withValidationRules(validationSubject),
        this.textChangesConnectable.withValidationRules(validationSubject)
    ).distinctValidationChanges()
}
fun VVTextInputButton.inputButtonChanges(
    validationSubject: PublishSubject<ValidationRules>? = null,
): Observable<ValidationRules> {
    return Observable.merge(
        this.focusLostChangesConnectable.withValidationRules(validationSubject),
        this.textChangesConnectable.withValidationRules(validationSubject)
    ).distinctValidationChanges()
}
fun CompositeDisposable.createValidationSubject(): PublishSubject<ValidationRules> {
    // Clearing disposes subscriptions still held by this container, so the new subject does not
    // run next to older ones.
    this.clear()
    return ValidationRules.createSubject()
}
/**
 * Checks if the entire form is valid.
 */
fun List<ValidationResult>.isFormValid(): Boolean {
    // An empty list counts as valid.
    return this.filter { it.hasError }.isEmpty() && this.checkLastValid()
}
fun List<ValidationResult>.clearResults() {
    forEach { it.clear() }
}
fun CompositeDisposable.setupFormValidation(
    observables: List<Observable<ValidationResult>>,
    lifecycleOwner: LifecycleOwner,
    parent: View?
) {
    // combineLatest waits until every source has emitted, so a starting initial result makes the
    // form emit at once instead of after each field changes.
    observables.map { it.startWithItem(ValidationResult.initial()) }
        .let { Observable.combineLatest(it) { emittedObject -> emittedObject.map { it as ValidationResult } } }
        .bindValidation(this, lifecycleOwner, parent)
}
fun CompositeDisposable.setupFormValidation(
    vararg observables: Observable<ValidationResult>,
    lifecycleOwner: LifecycleOwner,
    parent: View?
) {
    setupFormValidation(observables.toList(), lifecycleOwner, parent)
}
/**
 * Binds components to a lifecycleOwner to overall validate whenever any change emits
 */
private fun Observable<List<ValidationResult>>.bindValidation(
    disposables: CompositeDisposable,
    lifecycleOwner: LifecycleOwner,
    parentView: View?
) {
    // Results are delivered on the main thread, so UserFormValidator can work with views.
    this.bindToLifecycle(lifecycleOwner)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(UserFormValidator(disposables, parentView))
}
@JvmName("setupFormValidationWithInitialResults")
fun CompositeDisposable.setupFormValidation(
    observableValidationResultPairList: List<kotlin.Pair<Observable<ValidationResult>, ValidationResult>>,
    lifecycleOwner: LifecycleOwner,
    parent: View?
) {
    // Like the overload above, but each stream starts with its own paired result instead of
    // ValidationResult.initial().
    observableValidationResultPairList.map {
        it.first.startWithItem(it.second)
    }.let { Observable.combineLatest(it) { emittedObject -> emittedObject.map { it as ValidationResult } } }
        .bindValidation(this, lifecycleOwner, parent)
}
fun CompositeDisposable.setupFormValidation(
    vararg observableValidationResultPair: kotlin.Pair<Observable<ValidationResult>, ValidationResult>,
    lifecycleOwner: LifecycleOwner,
    parent: View?
) {
    setupFormValidation(observableValidationResultPair.toList(), lifecycleOwner, parent)
}
/**
 * Runs [completable] after this one unless [allowEmpty] is set or an empty required field was skipped.
 * A [RequiredFieldException] is only propagated when [validateEmpty] is set; other errors are ignored.
 */
fun Completable.skipValidation(
    validateEmpty: Boolean = true,
    allowEmpty: Boolean = false,
    completable: Completable,
): Completable {
    // Captured per call and reset on each subscribe, so the later flatMapCompletable can tell
    // which error was swallowed.
    var validationException: Throwable? = null
    return this
        .doOnSubscribe { validationException = null }
        .toSingleDefault(Unit)
        .onErrorResumeNext {
            validationException = it
            // Only a RequiredFieldException with validateEmpty set fails the chain. Every other
            // error becomes Unit, and completable still runs.
            if (validateEmpty && it is RequiredFieldException) {
                Single.error(it)
            } else {
                Single.just(Unit)
            }
        }.flatMapCompletable {
            // Example: validateEmpty = false and this fails with RequiredFieldException, so the
            // chain completes without running completable. With allowEmpty set, completable is
            // never run.
            if (validationException is RequiredFieldException && !validateEmpty) {
                Completable.complete()
            } else {
                if (allowEmpty) {
                    Completable.complete()
                } else {
                    completable
                }
            }
        }
}
fun PublishSubject<ValidationRules>.emitValidationReset() {
    // The rules carry resetValidation = true and false as their first argument.
    onNext(ValidationRules(false, resetValidation = true))
}
fun View.visibilityChanges(validationSubject: PublishSubject<ValidationRules>?): Observable<ValidationRules> {
    // Each view event is mapped to the current visibility. distinctUntilChanged lets only real
    // visibility changes through.
    return ViewEvents.changes(this)
        .map { visibility }
        .distinctUntilChanged()
        .withValidationRules(validationSubject)
}
fun VVSwitch.switchChanges(
    validationSubject: PublishSubject<ValidationRules>?,
): Observable<ValidationRules> {
    // Each checked-state change re-emits the current rules.
    return this.checkedChangesConnectable.withValidationRules(validationSubject)
}
fun FileUploadView.fileExistChanges(
    validationSubject: PublishSubject<ValidationRules>?,
): Observable<ValidationRules> {
    // Each change in whether a file exists re-emits the current rules.
    return this.fileExistChangesConnectable.withValidationRules(validationSubject)
}
