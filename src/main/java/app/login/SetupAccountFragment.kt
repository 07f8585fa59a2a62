/*
 * Runs the Gmail account setup step. A button starts Google sign-in, which asks for the user's
 * email, id, Gmail send and read scopes and a server auth code. The sign-in activity result is
 * passed to SetupAccountViewModel. While the view is started, the fragment watches the view
 * model's state to show or hide a loading dialog and to ask the host activity to open the inbox,
 * and it shows each error message the view model emits.
 */
package app.login

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.dalmedor.proemailer.R
import app.network.Validation
import app.ui.BackClickListener
import app.ui.ProgressDialog
import com.dalmedor.proemailer.databinding.FragmentSetupAccountBinding
import com.dalmedor.proemailer.viewModels.SetupAccountViewModel
import com.dalmedor.proemailer.viewModels.SetupAccountViewModel.SetupAccountFlowState
import fragment.LoginStep
import fragment.setTopMargin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SetupAccountFragment : BaseSetupAccountFragment<FragmentSetupAccountBinding>() {

    /**
     * The binding inflater BaseSetupAccountFragment hands to LoginStep.
     */
    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSetupAccountBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentSetupAccountBinding.inflate(inflater, parent, attachToParent)
    }

    interface OnInteractionListener {
        fun openSettings(currentFragment: LoginStep<*>, viewType: SettingsFragment2.ViewType?)

        fun openInbox(currentFragment: LoginStep<*>)
    }
    lateinit var onInteractionListener: OnInteractionListener

    private val viewModel: SetupAccountViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnInteractionListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        onInteractionListener = context as OnInteractionListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converts 6dp to pixels with the system display metrics and drops the fraction, so a
        // density of 2.0 gives 12 px.
        setTopMargin(
            binding.tvLogo,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()
        )
        binding.btnGmailConnect.setOnClickListener {
            // The sign-in client is built lazily here on the first click, so the fragment must be
            // attached by then.
            signInLauncher.launch(googleSignInClient.signInIntent)
        }
        // Opens Settings from Setup (FromSetup).
        binding.imgSettings.setOnClickListener(BackClickListener(3, this))
        // Each collect call suspends for as long as its flow runs, so the two flows get separate
        // child coroutines. Collection pauses while the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.state.collect { state ->
                        when {
                            state.isLoading -> loadingDialog.show()
                            // When not loading, the dialog is hidden only if it is showing.
                            loadingDialog.isShowing -> loadingDialog.hide()
                        }

                        when(state.flowState) {
                            SetupAccountFlowState.NONE -> { }

                            // Navigation happens every time a state with this value is collected.
                            SetupAccountFlowState.GOTO_PLAN_REQUEST -> {
                                onInteractionListener.openInbox(this@SetupAccountFragment)
                            }
                        }
                }
            }
            launch {
                viewModel.errorHandler.messages.collect { message ->
                    Validation.showError(message, requireContext())
                }
            }
        }
    }

    private val loadingDialog by lazy {
        ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.loading))
            setCancelable(false)
        }
    }

    /**
     * The launcher is registered in a property initializer because AndroidX requires registration
     * before the fragment reaches STARTED.
     */
    @JvmField
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        viewModel.handleResult(result)
    }

    /**
     * Built lazily because getString needs the fragment to be attached to a context.
     */
    private val googleSignInOptions by lazy {
        GoogleSignInOptions.Builder().apply {
            requestEmail()
            requestId()
            requestScopes(
                Scope("https://www.googleapis.com/auth/gmail.send"),
                Scope("https://www.googleapis.com/auth/gmail.readonly")
            )
            // The backend exchanges this code for the Gmail tokens (generate-token).
            requestServerAuthCode(getString(R.string.server_client_id))
        }.build()
    }

    val googleSignInClient by lazy {
        GoogleSignIn.getClient(requireContext(), googleSignInOptions)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
