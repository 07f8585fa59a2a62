/*
 * Hosts the single fragment container and implements the listener callbacks of the login, setup,
 * settings, plans, inbox and thread screens, turning each one into a navigateTo or openScreen call
 * on that container. Startup runs in initialize, which intercepts back presses and holds the first
 * frame until contentReady is true. It then starts the update check and the collectors, handles
 * the launch intent and logs the messaging token. A cold start runs the splash view model's normal
 * flow, while an intent delivered to onNewIntent is read for an Action parcel and can open a mail
 * thread.
 */
package com.dalmedor.proemailer

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen as installCoreSplashScreen
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.hilt.checkAppUpdateCoroutine
import app.hilt.InitCollectorsJob
import app.hilt.InjectingActivity
import app.login.InboxFragment
import app.login.LoginFragment
import app.login.PlansFragment
import app.login.SendMailFragment
import app.login.SettingsFragment
import app.login.SettingsFragment2
import app.login.SetupAccountFragment
import app.login.ThreadMessagesFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.dalmedor.core.utils.OnResumedObserver
import com.dalmedor.proemailer.databinding.ActivityHomeBinding
import com.dalmedor.proemailer.viewModels.startNormalFlow
import com.dalmedor.proemailer.viewModels.SplashViewModel
import fragment.LoginStep
import kotlinx.coroutines.launch
import mail.ThreadMessage

class HomeActivity : InjectingActivity<ActivityHomeBinding>(ActivityHomeBindingInflater),
    LoginFragment.Listener,
    SetupAccountFragment.OnInteractionListener, SettingsFragment2.SettingsListener,
    PlansFragment.PlansFragmentListener, InboxFragment.InteractionListener,
    ThreadMessagesFragment.Listener {

    val splashViewModel by viewModels<SplashViewModel>()

    // Keeps the first frame from being drawn until set
    var contentReady = false

    /**
     * Built on first access, so constructing the activity does not create the update manager.
     */
    val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Registering in a field initializer meets the rule that result launchers be registered before
     * the activity is created.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { activityResult ->

    }

    override fun openSettings(
        currentFragment: LoginStep<*>,
        viewType: SettingsFragment2.ViewType?
    ) {
        openScreen(
            binding.container.id,
            currentFragment,
            SettingsFragment().apply {
                // A null viewType is still stored under "view_type", so the settings screen sees
                // the key with a null value.
                arguments = Bundle().apply {
                    putSerializable("view_type", viewType)
                }
            }
        )
    }

    override fun openInbox(currentFragment: LoginStep<*>) {
        navigateTo(binding.container.id, InboxFragment())
    }

    override fun openSetupAccount(currentFragment: Fragment) {
        navigateTo(binding.container.id, SetupAccountFragment())
    }

    override fun openSendMail(
        currentFragment: Fragment,
        viewType: SendMailFragment.ViewType?,
        threadMessage: ThreadMessage?
    ) {
        openScreen(
            binding.container.id,
            currentFragment,
            SendMailFragment().apply {
                arguments = Bundle().apply {
                    // The thread message is optional; SendMailFragment receives null under
                    // "THREAD_MESSAGE" when composing without one.
                    putParcelable("THREAD_MESSAGE", threadMessage)
                    putSerializable("view_type", viewType)
                }
            }
        )
    }

    override fun openPlans(currentFragment: LoginFragment) {
        navigateTo(binding.container.id, PlansFragment())
    }

    override fun openThread(
        currentFragment: InboxFragment,
        threadId: String,
        messageId: String?
    ) {
        openScreen(
            binding.container.id,
            currentFragment,
            ThreadMessagesFragment.newInstance(threadId, messageId)
        )
    }

    override fun openLogin(fragment: Fragment?) {
        navigateTo(binding.container.id, LoginFragment())
    }

    /**
     * A new intent goes down the action path (isNewIntent = true) and never restarts the normal splash
     * flow.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, isNewIntent = true)
    }

    override fun initialize() {

        // Tying the callback to this activity removes it on destroy. Because it is always enabled,
        // it takes every back press. HomeBackHandler is wrapped in OnResumedObserver, so it runs
        // at once while the activity is resumed and otherwise waits for the next resume.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                HomeBackHandler(this@HomeActivity).also { callback ->
                    lifecycle.addObserver(OnResumedObserver(this@HomeActivity, callback))
                }
            }
        })

        val content: View = findViewById(android.R.id.content)
        // Returning false cancels each draw while contentReady is false. The first pass after
        // contentReady becomes true removes the listener, so later frames draw normally.
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                return if (contentReady) {
                    content.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                } else {
                    false
                }
            }
        })

        lifecycleScope.launch { checkAppUpdateCoroutine(this) }

        // launchWhenStarted suspends the collectors whenever the activity drops below STARTED.
        lifecycleScope.launchWhenStarted { InitCollectorsJob(this@HomeActivity).initCollectors(this) }

        // isNewIntent is false here, so a cold start takes the splash flow rather than reading an
        // Action extra.
        handleIntent(intent, isNewIntent = false)

        lifecycleScope.launch { FcmTokenLogger.logToken() }

    }

    override fun installSplashScreen() {
        // The import alias keeps the AndroidX extension apart from this override of the same name.
        installCoreSplashScreen()
    }

    internal fun handleActionIntent(intent: Intent) {
        // Only an IncomingMail action opens anything. A missing extra or any other Action subclass
        // is ignored. For example, IncomingMail("t1") opens ThreadMessagesFragment for thread t1
        // with no message id, on top of the fragment currently in the container.
        intent.getParcelableExtra<Action>("action")?.let { action ->
            if (action is Action.IncomingMail) {
                val currentFragment = findCurrentFragment(supportFragmentManager, binding.container.id)
                openScreen(binding.container.id, currentFragment, ThreadMessagesFragment.newInstance(action.threadId, null))
            }
        }

    }

    private fun handleIntent(intent: Intent, isNewIntent: Boolean) {
        if (isNewIntent) {
            handleActionIntent(intent)
        } else { // app was started normally
            val model = splashViewModel
            // The flow is launched in the view model's scope, so it outlives a configuration
            // change of the activity.
            model.viewModelScope.launch { model.startNormalFlow() }
        }
    }

    // <editor-fold desc="Definitions">
    abstract class Action : Parcelable {
        data class IncomingMail(val threadId: String) : Action() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(threadId)
            }

            /**
             * Android finds a Parcelable creator by the static field name CREATOR, which is why
             * the companion object has that name.
             */
            companion object CREATOR : Parcelable.Creator<IncomingMail> {

                /**
                 * The single string read here mirrors the one writeToParcel writes. A null string
                 * would make !! throw.
                 */
                override fun createFromParcel(source: Parcel): IncomingMail =
                    IncomingMail(source.readString()!!)


                override fun newArray(size: Int): Array<IncomingMail?> = arrayOfNulls(size)
            }

        }
    }
    // </editor-fold>

    companion object {
        const val DEFAULT_INT = 0
    }
}
