/*
 * Binds the settings fragment's view to its view model by launching five independent collectors in
 * the given scope. They cover user details, one-shot events, error messages, loading state and the
 * current plan. Each collector writes straight into `fragment.binding` and the shared
 * `loadingDialog`, and runs until the scope is cancelled. Both the events collector and the
 * view-state collector show or dismiss that same dialog, so whichever emits last decides whether
 * it is visible.
 */
package app.login

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.currentComposer
import com.dalmedor.core.user.model.PlanType
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.viewModels.InboxViewModel
import com.dalmedor.proemailer.viewModels.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.extensions.hide
import app.extensions.show
import app.extensions.showToast

class InitCollectorsCoroutine(
    private val scope: CoroutineScope,
    private val fragment: SettingsFragment2
) {
    /**
     * Each call launches a fresh set of collectors, so calling it twice on one scope duplicates
     * every UI update and every navigation side effect.
     */
    operator fun invoke() {

        scope.launch {
            // Each emission rewrites the account row, the signature field and the training card,
            // so all three always reflect the latest user data.
            fragment.viewModel.userDetails.collect { data ->
                if (data.gmail.isAuthorized) {
                    fragment.binding.imgAccountCancel.show()
                    fragment.binding.imgArrow.hide()
                    fragment.binding.tvConnectedEmail.isAllCaps = false
                    fragment.binding.tvConnectedEmail.text = data.gmail.email
                } else {
                    fragment.binding.imgAccountCancel.hide()
                    fragment.binding.imgArrow.show()
                    fragment.binding.tvConnectedEmail.isAllCaps = true
                    fragment.binding.tvConnectedEmail.text =
                        fragment.getString(R.string.continue_with_google)
                }

                fragment.binding.apply {
                    edtEmailSignature.setText(data.emailSignature)
                    // `setText` leaves the cursor at the start, so this moves it to the end of the
                    // signature. For example, a 12-character signature puts the cursor at 12.
                    edtEmailSignature.setSelection(edtEmailSignature.length())
                }

                // The card is rebuilt from scratch on every user emission. Only the dashboard
                // URL's query parameter is passed on, not the full URL.
                val trainingData = InboxViewModel.TrainingData(
                    data.training.overallProgress,
                    data.training.indicator,
                    data.training.dashboardRedirectUrl.queryParam
                )
                val accountCard = InboxContentLambda(trainingData, fragment)
                // `setContent` replaces the previous composition, so only the newest card is ever
                // shown.
                fragment.binding.trainingCompose.setContent {
                    accountCard(currentComposer, 0)
                }
            }
        }

        scope.launch {
            fragment.viewModel.events.collect { event ->
                when (event) {
                    is SettingsViewModel.SettingsEvent.LaunchUrlEvent -> {
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                    }

                    // About, Idle and Back events are collected but do nothing here.
                    SettingsViewModel.SettingsEvent.OpenAboutEvent -> {}

                    // Contact support signs out and revokes access before navigating to account
                    // setup. `requireParentFragment` throws if the fragment has no parent
                    // fragment.
                    SettingsViewModel.SettingsEvent.ContactSupportEvent -> {
                        fragment.getSignInClient().signOut()
                        fragment.getSignInClient().revokeAccess()
                        fragment.listener.openSetupAccount(fragment.requireParentFragment())
                    }

                    // Account deletion does the same sign-out and revoke as contact support, but
                    // navigates to login instead.
                    SettingsViewModel.SettingsEvent.DeleteAccountEvent -> {
                        fragment.getSignInClient().signOut()
                        fragment.getSignInClient().revokeAccess()
                        fragment.listener.openLogin(fragment.requireParentFragment())
                    }

                    // Logout only signs out, without revoking access, so the account's granted
                    // access is kept.
                    SettingsViewModel.SettingsEvent.LogoutEvent -> {
                        fragment.getSignInClient().signOut()
                        fragment.listener.openLogin(fragment.requireParentFragment())
                    }

                    is SettingsViewModel.SettingsEvent.LoadingEvent -> {
                        if (event.show) {
                            fragment.loadingDialog.value.show()
                        } else {
                            fragment.loadingDialog.value.dismiss()
                        }
                    }

                    SettingsViewModel.SettingsEvent.Idle -> {

                    }

                    // Save's way back is SettingsFragment's collector.
                    SettingsViewModel.SettingsEvent.BackEvent -> {}
                }
            }
        }

        scope.launch {
            // Every error message becomes a toast. `requireContext` throws if the fragment is
            // detached when a message arrives.
            fragment.viewModel.errorHandler.messages.collect { msg ->
                msg.showToast(fragment.requireContext())
            }
        }

        scope.launch {
            fragment.viewModel.viewState.collect { state ->
                if (state.isLoading) {
                    fragment.loadingDialog.value.show()
                } else {
                    fragment.loadingDialog.value.dismiss()
                }
            }
        }

        scope.launch {
            // `viewType` is read once when this coroutine starts. If it is not `Normal` at that
            // moment, the plan flow is never collected, and a later change does not start it.
            if (fragment.viewType.value == SettingsFragment2.ViewType.Normal) {
                fragment.viewModel.currentPlan.collect { data ->
                    fragment.binding.apply {
                        // NONE, EXPIRED and TRIAL_EXPIRED hide the plan group. TRIAL and UNLIMITED
                        // show it and format the same `planExpiry` date, using a "trial ends"
                        // string and a "renews on" string respectively.
                        when (data.subscriptionPlans.planId) {
                            PlanType.NONE, PlanType.EXPIRED,
                            PlanType.TRIAL_EXPIRED -> {
                                groupPlan.hide()
                            }

                            PlanType.TRIAL -> {
                                groupPlan.show()
                                tvPlanName.text = data.subscriptionPlans.planName
                                SettingsFragment2.addPlanDetails(
                                    fragment, data.subscriptionPlans, fragment.getString(
                                        R.string.trail_ends_x,
                                        fragment.dateFormat.value.format(data.subscriptionPlans.planExpiry)
                                    )
                                )
                            }

                            PlanType.UNLIMITED -> {
                                groupPlan.show()
                                tvPlanName.text = data.subscriptionPlans.planName
                                SettingsFragment2.addPlanDetails(
                                    fragment, data.subscriptionPlans, fragment.getString(
                                        R.string.plan_renews_on_s,
                                        fragment.dateFormat.value.format(data.subscriptionPlans.planExpiry)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
