/*
 * Validates login input, sends a login request through the read-user use case and turns each
 * result into loading toggles, messages, state updates and navigation. At construction it also
 * merges a stored password flow with the user flow and writes a LoginSuccess for every combined
 * value. Both paths write to the same state flow, so whichever writes last is what observers see.
 */
package com.miverix.login

import androidx.lifecycle.viewModelScope
import app.ui.RegistrationViewModel
import com.miverix.cashpally.R
import com.miverix.domain.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import login.LoginEvent as LoginState
import app.loan3.LoanRepoSink
import app.loan.AuthRepositoryImpl
import request.RequestLogin
import app.auth.usecase.PasswordAndUserDependencies
import app.auth.usecase.ReadUserUseCase
import app.auth.usecase.RegisterUseCase
import app.auth.usecase.ResendCodeUseCase
import app.auth.usecase.SendLoginCodeUseCase
import app.changepassword.sheet.MiscUtilsKt.toBundle as bundleMap

class LoginViewModel(
    private val loginUseCase: ReadUserUseCase,
    private val saveTokenUseCase: ResendCodeUseCase,
    private val saveUserUseCase: RegisterUseCase,
    private val savePasswordUseCase: SendLoginCodeUseCase,
    private val getPasswordAndUserUseCase: PasswordAndUserDependencies,
    private val getRemoteNotificationsUseCase: LoanRepoSink,
) : RegistrationViewModel() {
    /**
     * Starts as Idle and has two writers, the init collector and login, which can overwrite each
     * other.
     */
    val state = MutableStateFlow<LoginState>(LoginState.Idle)

    init {
        // The cast only succeeds when the repository is an AuthRepositoryImpl; any other
        // implementation throws ClassCastException during construction.
        val passwordFlow =
            (getPasswordAndUserUseCase.getPassUseCase.authRepo as AuthRepositoryImpl).localSource.passwordFlow
        val user = getPasswordAndUserUseCase.getUserUseCase.invoke()

        // Nothing is emitted until both flows have produced a value; after that, a new value from
        // either flow emits a fresh pair.
        val passwordAndUser = combine(passwordFlow, user) { password, userDetails ->
            password to userDetails
        }

        viewModelScope.launch {
            passwordAndUser.collect { (password, userDetails) -> state.value = LoginState.LoginSuccess(userDetails, password) }
        }
    }

    /**
     * Email is checked before password, so if both are empty only the Email field error is shown;
     * a string of spaces passes because isEmpty only checks the length.
     */
    fun login(email: String, password: String, deviceImei: String) {
        if (email.isEmpty()) {
            state.value = LoginState.ValidationError(LoginState.FieldError.Email)
            return
        }

        if (password.isEmpty()) {
            state.value = LoginState.ValidationError(LoginState.FieldError.Password)
            return
        }

        // Runs only after both checks pass, so validation errors never change the loading flag;
        // both result branches below set it back to false.
        postBoolean(true)

        val data = RequestLogin(email, password, deviceImei, "user", 8)
        val flow = loginUseCase.invoke(data)

        viewModelScope.launch {
            // A newer emission cancels this block, but work already started with its own launch
            // calls keeps running.
            flow.collectLatest {
                when (it) {
                    is Result.Failed -> {
                        postBoolean(false)

                        // Check if this is a device verification error
                        if (it.throwable.contains("device")) {
                            state.value = LoginState.NewDevice
                            // A collector that was not running when both assignments happened may
                            // only see Idle, because StateFlow keeps just the latest value.
                            state.value = LoginState.Idle // Reset state after handling
                        } else {
                            showMessage(it.throwable)
                        }
                    }

                    is Result.Success -> {
                        val token = it.response.token
                        val status = it.response.userDetails.status

                        // Started outside viewModelScope, so it keeps running after the view model
                        // is cleared.
                        GlobalScope.launch {
                            savePasswordUseCase.sendLoginCode(password)
                        }

                        // Only the exact string "active" triggers this call; any other status
                        // skips it.
                        if (status == "active")
                            GlobalScope.launch(Dispatchers.IO) {
                                getRemoteNotificationsUseCase.invoke(token)
                            }

                        // The token and then the user are saved here, before the loading flag is
                        // cleared and navigation starts.
                        viewModelScope.launch(Dispatchers.IO) {
                            // save token
                            saveTokenUseCase.resendCode(token)

                            // save user
                            saveUserUseCase.register(it.response.userDetails)

                            postBoolean(false)
                            // The status goes into the bundle for every outcome, not only
                            // "active", so the destination gets whatever value the server sent.
                            navigateWithArgs(
                                R.id.action_login_fragment_to_forgot_dashboard_fragment,
                                bundleMap(mapOf("status" to status))
                            )
                        }
                    }
                }
            }
            flow.flowOn(Dispatchers.IO)
        }
    }
}
