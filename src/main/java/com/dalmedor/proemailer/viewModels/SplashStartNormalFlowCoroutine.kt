/*
 * Picks the splash screen's next login step. A user who is not logged in goes to LOGIN and nothing
 * else runs. Otherwise the email becomes the Crashlytics user id and the user details are fetched.
 * The current plan then decides: inactive gives PLANS, and active gives INBOX if an email client
 * is linked, or SETUP if not.
 */
package com.dalmedor.proemailer.viewModels

import com.google.firebase.crashlytics.FirebaseCrashlytics
import fragment.LoginStep
import kotlinx.coroutines.flow.collect

internal suspend fun SplashViewModel.startNormalFlow() {
    with(userDetailsRepository) {
        val user = user()
        // if user is not logged in, login screen
        if (!user.isLoggedIn) {
            mutableState.apply {
                value = SplashViewModel.ViewState(LoginStep.LOGIN)
            }
            return@with
        }
        FirebaseCrashlytics.getInstance().setUserId(user.email)
        // The flow is collected with no handler, so only its side effects matter, and the plan
        // check starts only after this flow completes.
        getUser().collect()
        getCurrentPlan().collect { result ->
            result.onSuccess {
                if (!it.isActive) {
                    mutableState.apply {
                        value = SplashViewModel.ViewState(LoginStep.PLANS)
                    }
                } else {
                    if (isEmailClientLinked()) {
                        mutableState.apply {
                            value = SplashViewModel.ViewState(LoginStep.INBOX)
                        }
                    } else {
                        mutableState.apply {
                            value = SplashViewModel.ViewState(LoginStep.SETUP)
                        }
                    }
                }
            }.onError {
                // A failed plan fetch still routes to PLANS after the message is shown.
                errorHandler.showMessage(this@startNormalFlow, it)
                mutableState.apply {
                    value = SplashViewModel.ViewState(LoginStep.PLANS)
                }
            }
        }
    }
}
