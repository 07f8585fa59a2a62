/*
 * Drives the login screen from the view model by launching two coroutines in the given scope. One
 * collects the state flow and rewrites the views for each flow state, and the other collects
 * messages and shows them as toasts. Both collectors run until the scope is cancelled, so start
 * should be called once, when the fragment's binding and view model are ready. Each state emission
 * begins a delayed transition, so the visibility changes it makes are animated together.
 */
package app.login

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.transition.TransitionManager
import app.extensions.applyTabAction
import app.extensions.hide
import app.extensions.show
import app.extensions.showToast
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.fcm.workers.FcmWorker
import com.dalmedor.proemailer.viewModels.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginCollectorsCoroutine(
    private val scope: CoroutineScope,
    private val fragment: LoginFragment
) {

    fun start() {
        // collect suspends for the life of the scope, so message collection needs its own launch
        // below; code placed after this collect in the same coroutine would never run.
        scope.launch {
            // The binding is read once when the coroutine starts, and every later emission writes
            // to these same view objects.
            val binding = fragment.binding
            fragment.viewModel.state.collect { loginViewState ->
                TransitionManager.beginDelayedTransition(binding.root, null)

                when (loginViewState.flowState) {
                    LoginViewModel.LoginFlowState.Idle -> {
                        binding.tlLoginSignUp.applyTabAction(EnableTabAction.INSTANCE)
                        binding.groupEmail.show()
                        binding.groupOtp.hide()

                        // Only the Idle state looks at newUser: sign-up shows the terms checkbox
                        // and the create-account label, and login hides both.
                        if (loginViewState.newUser) {
                            binding.cbTncAndPrivacy.show()
                            binding.tvTncAndPrivacy.show()
                            binding.btnCta.text = fragment.getString(R.string.create_account)
                        } else {
                            binding.cbTncAndPrivacy.hide()
                            binding.tvTncAndPrivacy.hide()
                            binding.btnCta.text = fragment.getString(R.string.login)
                        }
                    }

                    LoginViewModel.LoginFlowState.Pending -> {
                        // The tabs are disabled while the code is pending, so the user can't
                        // switch between login and sign-up mid-verification, and the main button
                        // becomes a back action.
                        binding.tlLoginSignUp.applyTabAction(DisableTabAction.INSTANCE)
                        binding.groupOtp.show()
                        binding.groupEmail.hide()
                        // The field is made focusable before requesting focus, so the request can
                        // land on the OTP input.
                        binding.edtOtp.apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                            requestFocus()
                        }
                        binding.btnCta.text = fragment.getString(R.string.back)
                        binding.tvVerificationMessage.text = HtmlCompat.fromHtml(
                            fragment.getString(R.string.we_ve_sent_a_verification_code_to__email, loginViewState.email),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    }

                    is LoginViewModel.LoginFlowState.LoggedIn -> {
                        // The plan is checked before the email-client link, and FCM registration
                        // is enqueued only when both pass, just before openInbox.
                        if (loginViewState.flowState.currentPlan.isActive) {
                            if (loginViewState.flowState.user.isEmailClientLinked) {
                                FcmWorker.enqueue(fragment.requireActivity(), null)
                                fragment.onInteractionListener.openInbox(fragment)
                            } else {
                                fragment.onInteractionListener.openSetupAccount(fragment)
                            }
                        } else {
                            fragment.onInteractionListener.openPlans(fragment)
                        }
                    }
                }

                // Loading handling runs after the when for every state, LoggedIn included, and
                // updateNextButtonState is called only after clickability and the loader have been
                // set.
                binding.btnCta.isClickable = !loginViewState.isLoading
                binding.flLoading.visibility = if (!loginViewState.isLoading) View.GONE else View.VISIBLE
                fragment.updateNextButtonState()
            }
        }

        scope.launch {
            fragment.viewModel.messageHandler.messages.collect { error ->
                error.showToast(fragment.requireContext())
            }
        }
    }

}
