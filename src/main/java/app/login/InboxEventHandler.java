/*
 * Turns each inbox screen event into an action. Actions are navigation through the fragment's
 * interaction listener, paging and refresh on InboxViewModel, search state changes, and coroutine
 * launches for opening a link, switching mode and marking threads read. Events are tested in a
 * fixed chain of singleton comparisons and type checks, the first match wins, and an unmatched
 * event does nothing. Each branch that opens another screen then disables the fragment's
 * backPressedCallback. Page fetches are stored in refreshJob, so no second fetch starts while one
 * is active.
 */
package app.login;

import androidx.fragment.app.FragmentActivity;

import app.inbox.ThreadListEvent;
import app.network.DateUtils;
import app.network.Validation;
import app.viewmodel.collectors.ToggleInboxStateKt;
import com.dalmedor.proemailer.viewModels.FetchNextAiThreadsSuspend;
import com.dalmedor.proemailer.viewModels.FetchNextThreadsCoroutine;
import com.dalmedor.proemailer.viewModels.InboxViewModel;
import com.dalmedor.proemailer.viewModels.LaunchDashUrlCoroutine;
import com.dalmedor.proemailer.viewModels.MarkAllAsReadCoroutine;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import mail.MailThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;

public final class InboxEventHandler extends Lambda implements Function1 {
    public final InboxFragment fragment;

    public InboxEventHandler(InboxFragment inboxFragment) {
        super(1);
        this.fragment = inboxFragment;
    }

    @Override
    public final Object invoke(Object event) {
        ThreadListEvent it = (ThreadListEvent) event;
        Intrinsics.checkNotNullParameter(it, "it");

        if (Intrinsics.areEqual(it, ThreadListEvent.ComposeClick.INSTANCE)) {
            // onInteractionListener is a late-set field. Reading it before it is set throws the
            // uninitialized property exception, and the throw null after that is never reached.
            InboxFragment.InteractionListener listener = fragment.onInteractionListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onInteractionListener");
                throw null;
            }
            // Opens the compose screen in NEW_MAIL mode with no thread.
            listener.openSendMail(fragment, SendMailFragment.ViewType.NEW_MAIL, null);
            fragment.backPressedCallback.setEnabled(false);
        } else if (Intrinsics.areEqual(it, ThreadListEvent.LoadNextPage.INSTANCE)) {
            InboxViewModel viewModel = fragment.getViewModel();
            // In AI mode, paging is limited by totalPages. Otherwise it needs a non-null page
            // token that isBlank rejects.
            if (((InboxViewModel.ViewState) viewModel.getViewState().getValue()).getState() == InboxViewModel.InboxMode.AiMode) {
                // currentPage is compared with totalPages. For example, page 3 of 3 stops paging,
                // while page 2 of 3 fetches.
                if (viewModel.currentPage.get() < viewModel.totalPages) {
                    Job job = viewModel.refreshJob;
                    // A fetch starts only when refreshJob is null or its isActive() returns false, and
                    // the new job replaces refreshJob.
                    if (!(job != null ? job.isActive() : false)) {
                        viewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchNextAiThreadsSuspend(viewModel).invoke(continuation));
                    }
                }
            } else {
                // Outside AI mode, the next page depends on the stored token, and a null or
                // whitespace-only token stops paging.
                String nextPageToken = viewModel.nextPageToken;
                if (nextPageToken != null && !StringsKt.isBlank(nextPageToken)) {
                    Job job = viewModel.refreshJob;
                    if (!(job != null ? job.isActive() : false)) {
                        viewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchNextThreadsCoroutine(viewModel).invoke(continuation));
                    }
                }
            }
        } else if (Intrinsics.areEqual(it, ThreadListEvent.Refresh.INSTANCE)) {
            // Refresh reloads with true as the first argument and an empty query.
            fragment.getViewModel().loadThreads(true, "");
        } else if (Intrinsics.areEqual(it, ThreadListEvent.SearchClick.INSTANCE)) {
            InboxViewModel viewModel = fragment.getViewModel();
            // Search mode is set by copying the current state with only the mode changed to
            // Search, and every other field is carried over.
            MutableStateFlow<InboxViewModel.ViewState> stateFlow = viewModel.mutableViewState;
            InboxViewModel.ViewState value;
            // Retries until the state is swapped without a concurrent change in between.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                    value.copy(value.isLoading(), value.getTrainingData(), value.getThreadList(), value.isNextPageLoading(), value.isRefreshing(),
                    InboxViewModel.InboxMode.Search, value.getLastPageLoaded()))) {
            }
            // Loading starts only after the state flow already holds Search mode.
            viewModel.loadThreads(false, "");
        } else if (Intrinsics.areEqual(it, ThreadListEvent.BackClick.INSTANCE)) {
            // Back clears the search and hides the soft keyboard. getActivity() can be null once
            // detached, so it is checked first.
            fragment.getViewModel().clearSearch();
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Validation.hideKeyboard(activity);
            }
        } else if (Intrinsics.areEqual(it, ThreadListEvent.OpenSettings.INSTANCE)) {
            InboxFragment.InteractionListener listener = fragment.onInteractionListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onInteractionListener");
                throw null;
            }
            // Opens settings in the Normal view type.
            listener.openSettings(fragment, SettingsFragment2.ViewType.Normal);
            fragment.backPressedCallback.setEnabled(false);
        } else if (it instanceof ThreadListEvent.ThreadItem) {
            InboxFragment.InteractionListener onInteractionListener = fragment.onInteractionListener;
            if (onInteractionListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onInteractionListener");
                throw null;
            }
            ThreadListEvent.ThreadItem threadClick = (ThreadListEvent.ThreadItem) it;
            String threadId = threadClick.thread.threadId;
            String messageId = threadClick.thread.messageId;

            // When isBlank holds for messageId, null is passed, so the listener gets the thread id
            // alone.
            String selectedMessageId = StringsKt.isBlank(messageId) ? null : messageId;
            // Navigation happens before the keyboard is hidden, and the activity may already be
            // gone by then, so it is null-checked.
            onInteractionListener.openThread(fragment, threadId, selectedMessageId);
            fragment.backPressedCallback.setEnabled(false);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Validation.hideKeyboard(activity);
            }
        } else if (it instanceof ThreadListEvent.SearchQueryChange) {
            String query = ((ThreadListEvent.SearchQueryChange) it).query;
            // Queries of one or two characters are ignored unless isBlank holds. For example, "ab" is
            // skipped and "abc" loads.
            if (query.length() > 2 || StringsKt.isBlank(query)) {
                // The query is passed on as typed, including a blank one.
                fragment.getViewModel().loadThreads(false, query);
            }

        } else if (it instanceof ThreadListEvent.LaunchDashUrl) {
            InboxViewModel viewModel = fragment.getViewModel();
            // queryParam goes to LaunchDashUrlCoroutine unchanged.
            String query = ((ThreadListEvent.LaunchDashUrl) it).queryParam;
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(query, "queryParam");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LaunchDashUrlCoroutine(viewModel, query).invoke(continuation));

        } else if (it instanceof ThreadListEvent.InboxModeSwitch) {
            InboxViewModel viewModel = fragment.getViewModel();
            // The switch's isChecked value is handed to toggleInboxState, and the handler does not
            // change the state itself.
            boolean isAiEnabled = ((ThreadListEvent.InboxModeSwitch) it).isChecked;
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ToggleInboxStateKt.toggleInboxState(viewModel, isAiEnabled, continuation));
        } else if (it instanceof ThreadListEvent.MarkAllConversationAsRead) {
            InboxViewModel viewModel = fragment.getViewModel();
            // Keeps only threads whose timestamp falls on the same calendar day as timeMillis in
            // the view model's time zone, then reduces them to message ids.
            long timeInMillis = ((ThreadListEvent.MarkAllConversationAsRead) it).timeMillis;
            Iterable threadList = ((InboxViewModel.ViewState) viewModel.getViewState().getValue()).getThreadList();
            ArrayList sameDayThreads = new ArrayList();
            for (Object element : threadList) {
                MailThread thread = (MailThread) element;
                long timestamp = thread.timestamp;
                TimeZone timeZone = viewModel.timeZone;
                Intrinsics.checkNotNullExpressionValue(timeZone, "timeZone");
                if (DateUtils.isSameDay(timeInMillis, timestamp, timeZone)) {
                    sameDayThreads.add(element);
                }
            }
            // Presized to the filtered count, since sameDayThreads is an ArrayList and so a
            // Collection.
            ArrayList<String> messageIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sameDayThreads, 10));
            for (Iterator iterator = sameDayThreads.iterator(); iterator.hasNext();) {
                MailThread mailThread = (MailThread) iterator.next();
                messageIds.add(mailThread.messageId);
            }
            // The id list may be empty when no thread matches, and it is still sent, with true as
            // the last argument.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MarkAllAsReadCoroutine(viewModel, messageIds, true).invoke(continuation));
        }
        return Unit.INSTANCE;
    }
}
