/*
 * Click listener for one plan entry: it takes the plan's query parameter and launches
 * FetchRedirectUrlCoroutine.fetchAndOpen with it in the plans view model's viewModelScope.
 */
package app.login;

import android.view.View;

import com.dalmedor.core.user.model.PlanDetail;
import com.dalmedor.proemailer.viewModels.FetchRedirectUrlCoroutine;
import com.dalmedor.proemailer.viewModels.PlansViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlanClickListener implements View.OnClickListener {
    public final PlansFragment fragment;
    public final PlanDetail planDetail;

    public PlanClickListener(PlansFragment plansFragment, PlanDetail planDetail) {
        this.fragment = plansFragment;
        this.planDetail = planDetail;
    }

    @Override
    public final void onClick(View view) {
        int i = PlansFragment.DEFAULT_VALUE;
        PlansFragment plansFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plansFragment, "this$0");
        PlanDetail planDetail = this.planDetail;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planDetail, "$planDetail");
        PlansViewModel viewModel = plansFragment.getViewModel();
        // Read when clicked, not at construction, from the PlanDetail captured for this listener.
        String queryParam = planDetail.getQueryParam();
        // Throws NullPointerException if getViewModel returned null, before anything is launched.
        viewModel.getClass();
        // The click handler returns right away; the coroutine runs in viewModelScope and is
        // cancelled if the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchRedirectUrlCoroutine(viewModel, queryParam).fetchAndOpen(continuation));
    }
}
