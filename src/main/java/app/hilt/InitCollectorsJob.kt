/*
 * Starts three long-running collectors for HomeActivity in a scope the caller supplies. One turns
 * splash view-model states into screen navigation, one shows each error message, and one watches
 * the event bus for type-1 empty events and reopens login over the current container fragment.
 * Each collector hands its flow to a FlowCollector class that holds the activity. The session
 * watcher chains a filter, a cast and an emitter over EventBus.events. None of them finishes
 * normally; each ends only when its coroutine is cancelled or a collector throws.
 */
package app.hilt

import events.EmptyEvent
import events.EventBus
import com.dalmedor.proemailer.HomeActivity
import com.dalmedor.proemailer.fcm.workers.FcmWorker
import com.dalmedor.proemailer.viewModels.SplashViewModel
import fragment.LoginStep
import app.login.InboxFragment
import app.login.LoginFragment
import app.login.PlansFragment
import app.login.SetupAccountFragment
import app.network.Validation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class InitCollectorsJob(
    private val activity: HomeActivity
) {

    /**
     * Each launch is a separate child coroutine, so the three collections run concurrently and a
     * slow emit in one does not hold back the others.
     */
    fun initCollectors(scope: CoroutineScope) {
        with(scope) {
            launch {
                SplashEventCollector(activity).collect()
            }
            launch {
                MessageCollector(activity).collect()
            }
            launch {
                // Passes the launched coroutine's own scope, so the nested session coroutine
                // becomes its child and SessionEndedEmitter checks that coroutine's activity.
                SessionEndedListener(this, activity).collect()
            }
        }
    }

    private class SplashEventCollector(
        private val activity: HomeActivity
    ) {

        /**
         * The Nothing return type means collecting the state flow never completes normally and
         * only ends by cancellation or exception.
         */
        suspend fun collect(): Nothing = with(activity) {
            splashViewModel.state.collect(SplashEventEmitter(activity))
        }

        private class SplashEventEmitter(
            private val activity: HomeActivity
        ) : FlowCollector<SplashViewModel.ViewState> {
            /**
             * LOGIN opens its screen without enqueueing FcmWorker, while SETUP, PLANS and INBOX
             * enqueue it before navigating.
             */
            override suspend fun emit(value: SplashViewModel.ViewState) {
                with(activity) {
                    when (value.state) {
                        LoginStep.LOGIN -> openScreen(LoginFragment(), false)

                        LoginStep.SETUP -> openScreen(SetupAccountFragment(), true)

                        LoginStep.PLANS -> openScreen(PlansFragment(), true)

                        LoginStep.INBOX -> {
                            openScreen(InboxFragment(), true)
                            // The 500 ms pause suspends this emit, so the next view state is not
                            // handled until the intent has been processed.
                            delay(500)
                            handleActionIntent(intent)
                        }

                        // Any other step leaves the current screen as it is
                        else -> Unit
                    }
                }
            }
        }

        companion object {
            /**
             * Enqueues the worker only when asked, then navigates the binding's container to the
             * step and only afterwards sets contentReady.
             */
            private fun HomeActivity.openScreen(screen: LoginStep<*>, enqueueFcmWorker: Boolean) {
                if (enqueueFcmWorker) {
                    FcmWorker.enqueue(this, null)
                }
                with(binding) {
                    navigateTo(container.id, screen)
                }
                contentReady = true
            }
        }

    }

    private class MessageCollector(
        private val activity: HomeActivity
    ) {

        suspend fun collect(): Nothing = with(activity) {
            splashViewModel.errorHandler.messages.collect(
                MessageEmitter(activity)
            )
        }

        private class MessageEmitter(
            private val activity: HomeActivity
        ) : FlowCollector<String> {
            /**
             * Every message is shown as it arrives, with no filtering or deduplication.
             */
            override suspend fun emit(value: String) {
                Validation.showMessage(value, activity)
            }
        }
    }

    private class SessionEndedListener(
        private val scope: CoroutineScope,
        private val activity: HomeActivity
    ) {

        fun collect() {
            with(scope) {
                launch {
                    // Only envelopes with type 1 reach SessionEndedEmitter.
                    SessionEndedCollector(1, this, activity).collect()
                }
            }
        }

        private class SessionEndedCollector(
            private val eventType: Int,
            private val scope: CoroutineScope,
            private val activity: HomeActivity
        ) {

            /**
             * Order matters here: FilteringCollector admits only type-matching EmptyEvent
             * envelopes, which keeps MappingCollector's cast from failing.
             */
            suspend fun collect(): Nothing = EventBus.events.collect(
                FilteringCollector<EmptyEvent>(
                    MappingCollector<EmptyEvent>(
                        SessionEndedEmitter(
                            scope,
                            activity
                        )
                    ),
                    eventType
                )
            )

            private class SessionEndedEmitter(
                private val scope: CoroutineScope,
                private val activity: HomeActivity
            ) : FlowCollector<EmptyEvent> {
                override suspend fun emit(value: EmptyEvent) {
                    // Skips the reaction once the session coroutine is cancelled; when no fragment
                    // is found in the container, openLogin is not called.
                    if (scope.coroutineContext.isActive) {
                        val binding = activity.binding
                        val fragment = Validation.findFragment(
                            activity.supportFragmentManager,
                            binding.container.id
                        )
                        if (fragment != null) {
                            activity.openLogin(fragment)
                        }
                    }
                }
            }

        }
    }

}
