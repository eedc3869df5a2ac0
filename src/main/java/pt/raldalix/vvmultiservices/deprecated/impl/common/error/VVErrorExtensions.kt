/*
 * Adds RxJava operators that turn every failure of a deprecated multiservices call into a specific
 * VV exception. The Observable version runs three stages in order. First it rewrites upstream
 * errors into VV errors; then it turns successful items whose body reads as an error-coded base
 * response into errors; finally it swaps any VVThrowable for the exception class matching its
 * code. Errors from the first stage skip the flatMap and go straight to the third, and the Single
 * version reuses the same Observable chain.
 */
package pt.raldalix.vvmultiservices.deprecated.impl.common.error

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import errormapping.VVErrorMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import jsonparsing.JsonConverter
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedBaseResponseContract
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedBaseResponseContract.Code.*
import pt.raldalix.multiservices.api.exception.RetrofitException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.AccountBlockedVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.AlreadyHasOnlineRegistrationVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.BusinessRulesVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.ClientAlreadyExistsVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.ClientDoestNotExistVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.DataPolicyVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.EmailAlreadyExistsVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.FiscalNumberAlreadyExistsVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.GenericVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.HttpGenericVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.InternalServerErrorVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.InvalidTokenVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.MandatoryFieldVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.NoAccountVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.NoContactsVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.TokenUsedVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.UnauthorizedVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.UnknownFiscalNumberVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.VVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.VVMAuthenticationVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.VVMEmailAlreadyExistsVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.VVMNameAlreadyExistsVVException
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.exception.vv.VVThrowable
import pt.raldalix.vvmultiservices.ui.application.VVMultiservicesApplication
import responses.ResponseWrapper
import textchecks.StringChecks

/**
 * The application context is read once, when the chain is assembled, and every exception built in
 * the last stage uses it; login is forwarded to each VVErrorMapper call.
 */
fun <T> Observable<T>.handleVVErrorObservable(login: Boolean): Observable<T> =
        VVMultiservicesApplication.appContext.let { context ->
            // Transport and unexpected errors are turned into VV errors
            this.onErrorResumeNext { expression: Throwable ->
                Observable.error((expression as? RetrofitException)?.let {
                    // Retrofit failures are mapped with the login flag. Any other throwable
                    // reaches the when below, where VV errors pass through unchanged and
                    // everything else becomes the unknown error for this login mode.
                    VVErrorMapper.mapRetrofitException(it, login)
                } ?:
                when (expression) {
                    is VVException, is VVThrowable -> expression
                    else -> VVErrorMapper.mapUnknown(login = login)
                })
            }
                    // Successful responses that carry an error code are turned into errors
                    .flatMap { item ->
                        (if (item is DeprecatedBaseResponseContract) item else (if (item is ResponseWrapper<*>) item.body else item).let {
                            // An item that is not already a base response is unwrapped from
                            // ResponseWrapper if needed, serialised with Gson and parsed back as
                            // DeprecatedBaseResponseContract. This lets any body with matching
                            // JSON fields be checked for an error code.
                            try {
                                Gson().toJson(it).let { json ->
                                    JsonConverter.fromJson(json, DeprecatedBaseResponseContract::class.java)
                                }
                            } catch (e: JsonSyntaxException) {
                                // JSON that cannot be read as a base response yields null, and
                                // that null is still handed to isValidResponse.
                                null
                            }
                        }).let {
                            // When isValidResponse returns true, the item is replaced by the error
                            // that mapResponse builds from the parsed response, so the item itself
                            // is never emitted.
                            if (VVErrorMapper.isValidResponse(it)) {
                                Observable.error<T>(VVErrorMapper.mapResponse(it, login = login))
                            } else {
                                // Otherwise the original item, not the unwrapped body, is emitted.
                                Observable.just(item)
                            }
                        }
                    }
                    // Error codes are mapped to their specific exceptions
                    .onErrorResumeNext { throwable: Throwable ->
                        Observable.error((throwable as? VVThrowable)?.let {
                            // Only VVThrowable errors are remapped here; any other throwable is
                            // passed on unchanged by the elvis below. The when is an expression
                            // with no else, so every Code constant must appear in a branch, and a
                            // new constant stops compilation until it gets one.
                            when (it.code) {
                                // These codes have no dedicated exception and fall back to a
                                // generic one.
                                DEFAULT, OK, ERROR_VALUE_RANGE, ERROR_VALUE_SYNTAX, ERROR_EXISTENCE_VALUE_NOT_SUPPLIED, ERROR_AUTHORIZATION, ERROR_INVALID_AUTHORIZATION, ERROR_INTERNAL_SERVER_ERROR_CLOSE_CONNECTION, ERROR_AUTHENTICATION_ERROR, ERROR_SESSION_LIMIT_EXCEEDED, ERROR_COMMAND_TIMEOUT, ERROR_NOT_ACCEPTABLE, ERROR_ALREADY_EXISTS_VVMACCOUNT, ERROR_USER_NOTVVS, ERROS_VOUCHER_INVALID -> {
                                    // A non-blank server message becomes a GenericVVException; a
                                    // missing or blank message gives the context-based
                                    // HttpGenericVVException instead.
                                    if (StringChecks.hasText(it.message))
                                        GenericVVException(it.message ?: "")
                                    else HttpGenericVVException(context)
                                }
                                // From here on each code maps to exactly one exception class,
                                // built from the context except where noted.
                                ERROR_MANDATORY_VALUE -> MandatoryFieldVVException(context)
                                // This branch carries the server message instead of the context,
                                // with null replaced by an empty string.
                                ERROR_AUTHENTICATION -> UnauthorizedVVException(it.message ?: "")
                                ERROR_ALREADY_EXISTS -> ClientAlreadyExistsVVException(context)
                                ERROR_DOESNOT_EXISTS -> ClientDoestNotExistVVException(context)
                                ERROR_BUSINESS_RULES -> BusinessRulesVVException(context)
                                // Receives both the context and the message, which may be null.
                                ERROR_DATA_POLICY_VIOLATION -> DataPolicyVVException(context, it.message)
                                ERROR_INTERNAL_SERVER_ERROR -> InternalServerErrorVVException(context)
                                ERROR_INVALID_TOKEN -> InvalidTokenVVException(context)
                                ERROR_TOKEN_USED -> TokenUsedVVException(context)
                                ERROR_ALREADY_VVOCLIENT -> AlreadyHasOnlineRegistrationVVException(context)
                                ERROR_NO_CONTRACTS_WITH_CONTACTS -> NoContactsVVException(context)
                                ERROR_NOT_VVOCLIENT -> NoAccountVVException(context)
                                ERROR_ALREADY_EXISTS_NIF -> FiscalNumberAlreadyExistsVVException(context)
                                ERROR_ALREADY_EXISTS_EMAIL -> EmailAlreadyExistsVVException(context)
                                ERROR_VVM_AUTHENTICATION -> VVMAuthenticationVVException(context)
                                ERROR_ALREADY_VVACOUNT -> VVMEmailAlreadyExistsVVException(context)
                                ERROR_ALREADY_EXISTS_VVMACCOUNTNAME -> VVMNameAlreadyExistsVVException(context)
                                ERROR_USER_NOT_EXISTS -> UnknownFiscalNumberVVException(context)
                                ERROR_ACCOUNT_BLOCKED -> AccountBlockedVVException(context)
                            }
                        } ?: throwable)
                    }
        }

/**
 * A Single emits at most one item, so firstOrError returns that item or the mapped error; login
 * defaults to false, the non-login mapping.
 */
fun <T> Single<T>.handleVVErrorSingle(login: Boolean = false): Single<T> =
        this.toObservable().handleVVErrorObservable(login).firstOrError()
