package app.login;

import androidx.fragment.app.FragmentActivity;

import app.inbox.ThreadListEvent;
import app.network.DateUtils;
import app.network.Validation;
import app.viewmodel.collectors.ToggleInboxState;
import com.dalmedor.proemailer.viewModels.FetchNextAiThreadsSuspend;
import com.dalmedor.proemailer.viewModels.FetchNextThreadsCoroutine;
import com.dalmedor.proemailer.viewModels.InboxViewModel;
import com.dalmedor.proemailer.viewModels.LaunchDashUrlCoroutine;
import com.dalmedor.proemailer.viewModels.MarkAllAsReadCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import mail2.MailThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;

/**
 * Routes inbox list events. Each branch navigates, launches view-model work, or changes the view
 * state.
 */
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

        if (Intrinsics.areEqual(it, ThreadListEvent.NewMail.INSTANCE)) {
            InboxFragment.InteractionListener listener = fragment.onInteractionListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onInteractionListener");
                throw null;
            }
            listener.openScreen(fragment, SendMailFragment.ViewType.NEW_MAIL, null);
            // The back callback is disabled once another screen opens, so it stops intercepting
            // back presses.
            fragment.backPressedCallback.setEnabled(false);
        } else if (Intrinsics.areEqual(it, ThreadListEvent.LoadNextPage.INSTANCE)) {
            InboxViewModel viewModel = InboxFragment.access$getViewModel(fragment);
            // In AI mode, paging is limited by totalPages. Otherwise it needs a non-null search
            // query that P rejects.
            if (((InboxViewModel.ViewState) viewModel.viewState.getValue()).state == InboxViewModel.InboxMode.AiMode) {
                // Once currentPage reaches totalPages, no further page is requested.
                if (viewModel.currentPage.get() < viewModel.totalPages) {
                    vf.a_2 job = viewModel.refreshJob;
                    // A fetch starts only when refreshJob is null or its d() returns false, and
                    // the new job replaces refreshJob.
                    if (!(job != null ? job.d() : false)) {
                        viewModel.refreshJob = t2.e.u(y8.r_2.g0(viewModel), null, 0, new FetchNextAiThreadsSuspend(viewModel, null), 3);
                    }
                }
            } else {
                String str = viewModel.searchQuery;
                if (str != null && !uf.j_2.P(str)) {
                    vf.a_2 job = viewModel.refreshJob;
                    if (!(job != null ? job.d() : false)) {
                        viewModel.refreshJob = t2.e.u(y8.r_2.g0(viewModel), null, 0, new FetchNextThreadsCoroutine(viewModel, null), 3);
                    }
                }
            }
        } else if (Intrinsics.areEqual(it, ThreadListEvent.Refresh.INSTANCE)) {
            InboxViewModel.loadThreads(InboxFragment.access$getViewModel(fragment), true, null, 2);
        } else if (Intrinsics.areEqual(it, ThreadListEvent.SearchClick.INSTANCE)) {
            InboxViewModel viewModel = InboxFragment.access$getViewModel(fragment);
            kotlinx.coroutines.flow.x0_2 stateFlow = viewModel.mutableViewState;
            Object value;
            // Retries until the state is swapped without a concurrent change in between.
            while (!stateFlow.a(value = stateFlow.getValue(),
                    InboxViewModel.ViewState.copy$default((InboxViewModel.ViewState) value, false, null, null, false, false,
                    InboxViewModel.InboxMode.Search, false, 95))) {
            }
            // Threads load only after the mode has switched to Search.
            InboxViewModel.loadThreads(viewModel, false, null, 3);
        } else if (Intrinsics.areEqual(it, ThreadListEvent.BackClick.INSTANCE)) {
            InboxFragment.access$getViewModel(fragment).clearSearch();
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // The keyboard is hidden only while the fragment still has an activity.
                Validation.hideKeyboard(activity);
            }
        } else if (Intrinsics.areEqual(it, ThreadListEvent.SettingsClick.INSTANCE)) {
            InboxFragment.InteractionListener listener = fragment.onInteractionListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onInteractionListener");
                throw null;
            }
            listener.onPlanSelected(fragment, SettingsFragment2.ViewType.Normal);
            fragment.backPressedCallback.setEnabled(false);
        } else if (it instanceof ThreadListEvent.ThreadClick) {
            InboxFragment.InteractionListener onInteractionListener = fragment.onInteractionListener;
            if (onInteractionListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onInteractionListener");
                throw null;
            }
            InboxFragment inboxFragment = fragment;
            ThreadListEvent.ThreadClick threadClick = (ThreadListEvent.ThreadClick) it;
            String threadId = threadClick.thread.threadId;
            String messageId = threadClick.thread.messageId;

            // When P holds for messageId, null is passed, so the listener gets the thread id
            // alone.
            String str = uf.j_2.P(messageId) ? null : messageId;
            onInteractionListener.onResultSelected(inboxFragment, threadId, str);
            fragment.backPressedCallback.setEnabled(false);
            FragmentActivity activity2 = fragment.getActivity();
            if (activity2 != null) {
                Validation.hideKeyboard(activity2);
            }
        } else if (it instanceof ThreadListEvent.QueryChanged) {
            String query = ((ThreadListEvent.QueryChanged) it).query;
            // Queries of one or two characters are ignored unless P holds. For example, "ab" is
            // skipped and "abc" loads.
            if (query.length() > 2 || uf.j_2.P(query)) {
                InboxViewModel.loadThreads(InboxFragment.access$getViewModel(fragment), false, query, 1);
            }

        } else if (it instanceof ThreadListEvent.SearchQuery) {
            InboxViewModel viewModel = InboxFragment.access$getViewModel(fragment);
            String query = ((ThreadListEvent.SearchQuery) it).queryParam;
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(query, "queryParam");
            t2.e.u(y8.r_2.g0(viewModel), null, 0, new LaunchDashUrlCoroutine(viewModel, query, null), 3);

        } else if (it instanceof ThreadListEvent.ToggleInbox) {
            InboxViewModel viewModel = InboxFragment.access$getViewModel(fragment);
            boolean isAiEnabled = ((ThreadListEvent.ToggleInbox) it).isChecked;
            viewModel.getClass();
            t2.e.u(y8.r_2.g0(viewModel), null, 0, new ToggleInboxState(viewModel, null, isAiEnabled), 3);
        } else if (it instanceof ThreadListEvent.DateSelected) {
            InboxViewModel viewModel = InboxFragment.access$getViewModel(fragment);
            long timeInMillis = ((ThreadListEvent.DateSelected) it).timeMillis;
            // Keeps the threads that DateUtils.isSameDay matches against the picked time in the
            // view-model's time zone.
            Iterable threadList = ((InboxViewModel.ViewState) viewModel.viewState.getValue()).threadList;
            ArrayList mailThreads = new ArrayList();
            for (Object element : threadList) {
                MailThread it2 = (MailThread) element;
                long timestamp = it2.timestamp;
                TimeZone timeZone = viewModel.timeZone;
                // The time zone is checked for each thread, so a null zone throws before any
                // thread is kept.
                Intrinsics.checkNotNullExpressionValue(timeZone, "timeZone");
                if (DateUtils.isSameDay(timeInMillis, timestamp, timeZone)) {
                    mailThreads.add(element);
                }
            }
            // Collects the message ids of the kept threads. An empty day still launches with an
            // empty list.
            ArrayList<String> messageIds = new ArrayList<>(uc.q_2.r3(mailThreads));
            for (Iterator iterator2 = mailThreads.iterator(); iterator2.hasNext();) {
                MailThread mailThread = (MailThread) iterator2.next();
                messageIds.add(mailThread.messageId);
            }
            t2.e.u(y8.r_2.g0(viewModel), null, 0, new MarkAllAsReadCoroutine(viewModel, messageIds, true, null), 3);
        }
        return Unit.INSTANCE;
    }
}
