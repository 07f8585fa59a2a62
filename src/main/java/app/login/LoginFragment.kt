/*
 * Drives a login and sign-up screen. onViewCreated wires the email and OTP fields, the tabs, the
 * terms checkbox and the CTA button to listener objects, then starts a collector on the view
 * lifecycle. The screen reads LoginViewModel's current state value in two places:
 * updateNextButtonState and the clipboard check that runs on resume. setLandscapeLayout switches
 * between stacked portrait constraints and side-by-side landscape constraints; it runs once at
 * view creation and again on each configuration change. Navigation away from the screen goes
 * through the hosting activity, which must implement Listener.
 */
package app.login

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import app.network.ClickableUrlSpan
import app.network.Validation
import app.ui.ActionClickListener
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.databinding.FragmentLoginBinding
import com.dalmedor.proemailer.viewModels.LoginViewModel
import fragment.LoginStep
import fragment.setTopMargin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LoginFragment :
    BaseLoginFragment<FragmentLoginBinding>() {

    /**
     * These are the navigation callbacks the host provides; onAttach assigns the host to
     * onInteractionListener.
     */
    interface Listener {
        fun openPlans(currentFragment: LoginFragment)
        fun openInbox(currentFragment: LoginStep<*>)
        fun openSetupAccount(currentFragment: Fragment)
    }

    /**
     * This function object matches the binding inflate signature, and BINDING_INFLATER exposes the
     * same instance as a static field for Java callers.
     */
    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding {
        @JvmField
        val BINDING_INFLATER = this

        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentLoginBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        /**
         * Used as the index of the clipboard item read in onResume.
         */
        const val DEFAULT_ZERO = 0
    }

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes.
     */
    val viewModel: LoginViewModel by viewModels()

    /**
     * Reading this before onAttach runs throws UninitializedPropertyAccessException.
     */
    lateinit var onInteractionListener: Listener

    /**
     * Lazy because requireActivity throws before attachment; onResume makes the first access.
     */
    private val clipboardManager by lazy {
        requireActivity().getSystemService(ClipboardManager::class.java) as ClipboardManager
    }

    /**
     * Always false, so this screen reports that back navigation is not allowed.
     */
    override fun allowsBackNavigation(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement Listener, otherwise this cast throws a
        // ClassCastException on attach.
        onInteractionListener = context as Listener
    }

    /**
     * Android calls this only when the activity handles orientation changes itself; otherwise the
     * fragment is recreated and onViewCreated applies the layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        setLandscapeLayout(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onResume() {
        super.onResume()

        // Tied to the view lifecycle, so destroying the view cancels this job. It waits 500 ms
        // after each resume, and only the Pending flow state lets the clipboard fill the OTP
        // field.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500L)
            if (isActive) {
                val isPendingState = viewModel.state.value.flowState is LoginViewModel.LoginFlowState.Pending

                if (isPendingState) {
                    if (clipboardManager.hasPrimaryClip()) {
                        // Reads only the first clip item's text, and is null when that item holds
                        // no text.
                        val clip = clipboardManager.primaryClip?.getItemAt(DEFAULT_ZERO)?.text

                        // Paste a five-digit code from the clipboard into the OTP field
                        if (clip != null && clip.length == 5 && TextUtils.isDigitsOnly(
                                clip
                            )
                        ) {
                            binding.edtOtp.setText(clip.toString())
                            // Puts the cursor after the pasted code; for "12345" the selection
                            // becomes 5.
                            binding.edtOtp.setSelection(binding.edtOtp.text!!.length)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Converts 6 dp to pixels with the system display metrics; a density of 2.0 gives 12 px.
        setTopMargin(
            binding.tvLogo,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6f,
                Resources.getSystem().displayMetrics
            ).toInt()
        )

        val linkMovementMethod = LinkMovementMethod.getInstance()
        val linkColor = Color.parseColor("#0F73F5")

        binding.tvTncAndPrivacy.movementMethod = linkMovementMethod
        // Copies the current text into a SpannableString and lays a ClickableUrlSpan over each
        // URLSpan's exact start and end range. The original URLSpans stay attached.
        binding.tvTncAndPrivacy.text = with(SpannableString(binding.tvTncAndPrivacy.text)) {
            getSpans(0, length, URLSpan::class.java).forEach { urlSpan ->
                setSpan(
                    ClickableUrlSpan(linkColor, urlSpan.url),
                    getSpanStart(urlSpan),
                    getSpanEnd(urlSpan),
                    0
                )
            }

            this
        }

        // Starts typing the sign-up text with speed 10, a 0 ms delay and an empty completion
        // callback.
        binding.tvIntroText.apply {
            speed = 10
            typeText(getString(R.string.login_signup_text), 0L) {}
        }

        Validation.onKeyboardVisibilityChanged(this, TranscriptionVisibilityLambda(binding))

        // Applies the current orientation here because onConfigurationChanged fires only on later
        // changes.
        setLandscapeLayout(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        binding.edtEmail.addTextChangedListener(EmailTextWatcher(this, binding))

        binding.edtOtp.addTextChangedListener(OtpTextWatcher(this, binding))

        binding.tlLoginSignUp.addOnTabSelectedListener(LoginTabListener(this))

        binding.btnCta.setOnClickListener(ActionClickListener2(this, binding, 0))

        binding.cbTncAndPrivacy.setOnCheckedChangeListener(CheckedChangeListener(this))

        binding.tvTncAndPrivacy.setOnClickListener(ActionClickListener(2, binding))

        // launchWhenStarted suspends the block whenever the view lifecycle drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { LoginCollectorsCoroutine(this, this@LoginFragment).start() }
    }

    fun setLandscapeLayout(isLandscape: Boolean) {
        // Makes the constraint changes below animate on the next layout pass; null selects the
        // default transition.
        TransitionManager.beginDelayedTransition(binding.root, null)

        with(binding) {
            // In landscape, the bottom view moves to the right of middleGuide and is pinned to the
            // parent top with 40 dp. topToBottom is unset so it does not compete with topToTop.
            if (isLandscape) {
                val bottomViewParams =
                    binding.clBottomView.layoutParams as ConstraintLayout.LayoutParams
                bottomViewParams.startToStart = middleGuide.id
                bottomViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomViewParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomViewParams.topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                // Reassigning layoutParams is what makes the view lay out again with the edited
                // constraints.
                binding.clBottomView.layoutParams = bottomViewParams

                val topViewParams =
                    binding.clTopView.layoutParams as ConstraintLayout.LayoutParams
                // The top view now spans down to the parent bottom and ends at middleGuide, so it
                // sits beside the bottom view instead of above it.
                topViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topViewParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                topViewParams.bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    32f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                topViewParams.endToEnd = binding.middleGuide.id
                topViewParams.marginEnd = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt()

                binding.clTopView.layoutParams = topViewParams
            } else {
                // In portrait, the two views form a vertical chain again, with the bottom view
                // below the top view, and the landscape margins are reset to 0.
                val bottomViewParams =
                    binding.clBottomView.layoutParams as ConstraintLayout.LayoutParams
                bottomViewParams.startToStart = binding.startGuide.id
                bottomViewParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomViewParams.topToBottom = binding.clTopView.id
                bottomViewParams.topMargin = 0
                binding.clBottomView.layoutParams = bottomViewParams

                val topViewParams =
                    binding.clTopView.layoutParams as ConstraintLayout.LayoutParams
                topViewParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                topViewParams.bottomToTop = binding.clBottomView.id
                topViewParams.endToEnd = binding.endGuide.id
                topViewParams.marginEnd = 0
                topViewParams.bottomMargin = 0
                binding.clTopView.layoutParams = topViewParams
            }
        }
    }

    /**
     * Sets whether the CTA is enabled from the flow state and the current form input.
     */
    fun updateNextButtonState() {
        val uiState = viewModel.state.value
        // This when has no else branch, so these three cases must cover every flow state. Adding a
        // state breaks compilation until a branch is added here.
        val buttonEnabled = when (viewModel.state.value.flowState) {
            LoginViewModel.LoginFlowState.Idle -> {
                val newUser = uiState.newUser

                // A returning user needs only a valid email, while a new user must also tick the
                // terms checkbox.
                if (!newUser) {
                    Validation.isValidEmail(binding.edtEmail.text.toString())
                } else {
                    Validation.isValidEmail(binding.edtEmail.text.toString()) && binding.cbTncAndPrivacy.isChecked
                }
            }

            // While the flow is Pending, the button stays enabled whatever the OTP field holds.
            LoginViewModel.LoginFlowState.Pending -> true

            // Logged in, the screen is being left; there is nothing left to ask for.
            is LoginViewModel.LoginFlowState.LoggedIn -> false
        }

        binding.btnCta.isEnabled = buttonEnabled
    }
}
