/*
 * Dispatches a click by its integer action code to one of three flows, casting the owner step to
 * the fragment type that flow expects. Code 0 opens a delete-confirmation dialog from the settings
 * host's content fragment. Code 1 builds billing flow parameters from the plans view state and
 * launches the purchase flow in a coroutine. Any other code starts the account-link coroutine for
 * the content fragment. The owner and code are fixed at construction, so each listener instance
 * always runs the same branch.
 */
package app.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.ActionDialog;
import com.dalmedor.core.subscription.model.SubscriptionPlanModel;
import com.dalmedor.proemailer.R;
import com.dalmedor.proemailer.viewModels.PlansViewModel;
import fragment.LoginStep;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionClickListener implements View.OnClickListener {
	public final int clickAction;
	public final LoginStep owner;

	@Override public final void onClick(View view) {
		int clickAction = this.clickAction;
		LoginStep owner = this.owner;
		// Each branch casts owner without checking, so a code paired with the wrong owner type
		// fails with ClassCastException at the cast; code 0 with a PlansFragment owner is one
		// example.
		switch (clickAction) {
			case 0: {
				SettingsFragment settingsFragment = (SettingsFragment) owner;
				Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
				// Going through the host's lazy means the dialog is built from the same content
				// fragment instance the host placed in its container; the first access creates
				// that instance.
				SettingsFragment2 contentFragment = (SettingsFragment2) settingsFragment.contentFragmentLazy.getValue();
				Context context = contentFragment.requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				ActionDialog confirmationDialog = new ActionDialog(context);
				confirmationDialog.setTitle(R.string.delete_confirmation_title);
				String message = confirmationDialog.getContext().getString(R.string.delete_confirmation_message);
				Intrinsics.checkNotNullExpressionValue(message, "context.getString(messageId)");
				boolean messageShown = false;
				// The message view is shown only when the message is not blank; otherwise it is set
				// to 8 (GONE).
				boolean hasMessage = !StringsKt.isBlank(message);
				TextView textView = confirmationDialog.messageView;
				if (hasMessage) {
					textView.setText(message);
					messageShown = true;
				}
				textView.setVisibility(messageShown ? View.VISIBLE : View.GONE);
				String goBackText = contentFragment.getString(R.string.go_back);
				Intrinsics.checkNotNullExpressionValue(goBackText, "getString(R.string.go_back)");
				// The two buttons get different handlers: the go-back one receives only the
				// dialog, while the delete one also receives the content fragment.
				confirmationDialog.setAction1(goBackText, new DismissDialogAction2(confirmationDialog));
				String deleteText = contentFragment.getString(R.string.delete);
				Intrinsics.checkNotNullExpressionValue(deleteText, "getString(R.string.delete)");
				confirmationDialog.setAction2(deleteText, new ClearDataAction(confirmationDialog, contentFragment));
				confirmationDialog.show();
				return;
			}
			case 1: {
				PlansFragment plansFragment = (PlansFragment) owner;
				int i = PlansFragment.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(plansFragment, "this$0");
				// A click while the state reports loading does nothing, so repeated taps during a
				// load start no purchase.
				if (!((PlansViewModel.PlansViewState) plansFragment.getViewModel().getState().getValue()).isLoading()) {
					PlansViewModel.PlansViewState plansViewState = (PlansViewModel.PlansViewState) plansFragment.getViewModel().getState().getValue();
					SubscriptionPlanModel subscriptionPlanModel = plansViewState.getSubscriptionPlanModel();
					ProductDetails productDetails = subscriptionPlanModel.getProductDetails();
					// Stays null when the plan has no product details, in which case listOfNotNull
					// below produces an empty list.
					BillingFlowParams.ProductDetailsParams productDetailsParams = null;
					if (productDetails != null) {
						// The offer is the free-trial offer token; a null token throws before any
						// purchase flow is built.
						productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(subscriptionPlanModel.getFreeTrialOfferToken()).build();
					}
					List paramsList = CollectionsKt.listOfNotNull(productDetailsParams);
					// An empty list ends in the "Details of the products must be provided"
					// exception.
					BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
					androidx.lifecycle.LifecycleOwner viewLifecycleOwner = plansFragment.getViewLifecycleOwner();
					Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
					// The coroutine runs in the view lifecycle scope, so it is cancelled when the
					// fragment's view is destroyed; flowParams is captured here and a new launcher
					// is built on each click.
					BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PurchaseFlowLauncher(plansFragment, flowParams).launchPurchaseFlow(scope, continuation));
					return;
				}
				return;
			}
			default: {
				SettingsFragment2 settingsFragment2 = (SettingsFragment2) owner;
				int i3 = SettingsFragment2.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
				// Unlike the purchase branch, this uses the fragment's own lifecycle scope, so the
				// coroutine survives view destruction and is cancelled only when the fragment
				// itself is destroyed.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GmailLinkCoroutine(settingsFragment2).invoke(continuation));
				return;
			}
		}
	}

	public ActionClickListener(LoginStep owner, int clickAction) {
		this.clickAction = clickAction;
		this.owner = owner;
	}
}
