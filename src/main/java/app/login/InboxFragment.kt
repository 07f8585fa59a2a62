/*
 * Hosts the inbox screen: a Compose UI inside a view-binding layout, backed by InboxViewModel,
 * with navigation handed to the host activity through InteractionListener. While the view is
 * started, error messages from the view model become toasts and UI events drive a shared loading
 * dialog or open URLs. The back callback is added in onResume and removed in onPause. It disables
 * itself when it passes a back press on, and onShownAgain turns it back on. On Android 13 and
 * later, it asks for the notification permission when notifications are off.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.dalmedor.proemailer.R
import com.dalmedor.proemailer.databinding.FragmentInboxBinding
import com.dalmedor.proemailer.viewModels.InboxViewModel
import app.ui.ProgressDialog
import app.extensions.showToast
import fragment.LoginStep
import mail.ThreadMessage

class InboxFragment : BaseInboxFragment<FragmentInboxBinding>() {

    /**
     * Navigation requests the fragment sends to its host activity, which must implement this
     * interface (see onAttach).
     */
    interface InteractionListener {
        fun openSettings(currentFragment: LoginStep<*>, viewType: SettingsFragment2.ViewType?)
        fun openSendMail(currentFragment: Fragment, viewType: SendMailFragment.ViewType?, threadMessage: ThreadMessage?)
        fun openThread(currentFragment: InboxFragment, threadId: String, messageId: String?)
    }

    /**
     * Function object that inflates FragmentInboxBinding, matching the (inflater, parent, attach)
     * shape of a binding factory.
     */
    object InboxBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentInboxBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentInboxBinding =
            FragmentInboxBinding.inflate(inflater, parent, attach)
    }

    val viewModel: InboxViewModel by viewModels()
    lateinit var onInteractionListener: InteractionListener

    /**
     * Built on first use and then reused by every Loading event; not cancelable, so the user
     * cannot dismiss it while a load is shown.
     */
    private val loadingDialog by lazy {
        ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.loading))
            setCancelable(false)
        }
    }

    @JvmField
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // In search mode, back only clears the search and keeps the fragment. Otherwise the
        // callback disables itself before calling onBackPressed, so the dispatcher skips it and
        // default back handling runs instead of coming back here.
        override fun handleOnBackPressed() {
            if (viewModel.viewState.value.state == InboxViewModel.InboxMode.Search) {
                viewModel.clearSearch()
            } else {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement InteractionListener; any other host throws
        // ClassCastException here.
        onInteractionListener = context as InteractionListener
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        // Added again at the next resume.
        backPressedCallback.remove()
    }

    /**
     * Turns the callback back on after an earlier back press disabled it, so the next back press
     * is handled here again.
     */
    override fun onShownAgain() {
        super.onShownAgain()
        backPressedCallback.isEnabled = true
    }

    override fun allowsBackNavigation(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.compose.setContent {
            InboxComposeContent(this@InboxFragment).invoke(currentComposer, 0)
        }

        // Both collectors run in parallel and are tied to the view lifecycle, so they stop when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                viewModel.errorReporter.messages.collect { error ->
                    error.showToast(requireContext())
                }
            }
            launch {
                // Loading shows or dismisses the one shared dialog; LaunchUrl hands the URL to any
                // app that handles ACTION_VIEW; Idle does nothing.
                viewModel.events.collect { event ->
                    when (event) {
                        is InboxViewModel.UiEvent.Loading ->
                            if (event.show) loadingDialog.show() else loadingDialog.dismiss()
                        is InboxViewModel.UiEvent.LaunchUrl ->
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                        InboxViewModel.UiEvent.Idle -> Unit
                    }
                }
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so no
        // request is made on older versions.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Registered in a property initializer, during construction, because launchers must be
     * registered before the fragment is started; the result is ignored either way.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { /* no-op */ }
}
