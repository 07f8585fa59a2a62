package app.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.ui.ConfirmationDialog;
import com.dalmedor.core.subscription.model.SubscriptionPlanModel;
import com.dalmedor.proemailer.R;
import com.dalmedor.proemailer.viewModels.PlansViewModel;
import fragment.LoginStep;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Listener shared by three screens. 0 opens the delete confirmation on settings, 1 starts a plan
 * purchase, and any other value hands GmailLinkCoroutine off. owner must match the cast in its
 * branch.
 */
public final class ActionClickListener implements View.OnClickListener {
	public final int clickAction;
	public final LoginStep owner;

	@Override public final void onClick(View view) {
		int clickAction = this.clickAction;
		LoginStep owner = this.owner;
		switch (clickAction) {
			case 0: {
				SettingsFragment settingsFragment = (SettingsFragment) owner;
				fd.g_2.f(settingsFragment, "this$0");
				SettingsFragment2 shortcut = (SettingsFragment2) settingsFragment.contentFragmentLazy.getValue();
				Context requireContext = shortcut.requireContext();
				fd.g_2.e(requireContext, "requireContext()");
				// Go back dismisses the dialog, and Delete runs ClearDataAction against the
				// content fragment.
				ConfirmationDialog confirmationDialog = new ConfirmationDialog(requireContext);
				confirmationDialog.setTitle(R.string.delete_confirmation_title);
				String string = confirmationDialog.getContext().getString(R.string.delete_confirmation_message);
				fd.g_2.e(string, "context.getString(messageId)");
				boolean z = false;
				// The message view is shown only when !uf.j_2.P(string) holds; otherwise it is set
				// to 8 (GONE).
				boolean z2 = !uf.j_2.P(string);
				TextView textView = confirmationDialog.messageView;
				if (z2) {
					textView.setText(string);
					z = true;
				}
				textView.setVisibility(z ? 0 : 8);
				String string2 = shortcut.getString(R.string.go_back);
				fd.g_2.e(string2, "getString(R.string.go_back)");
				confirmationDialog.setNegativeButton(string2, new DismissDialogAction2(confirmationDialog));
				String string3 = shortcut.getString(R.string.delete);
				fd.g_2.e(string3, "getString(R.string.delete)");
				confirmationDialog.setPositiveButton(string3, new ClearDataAction(confirmationDialog, shortcut));
				confirmationDialog.show();
				return;
			}
			case 1: {
				PlansFragment plansFragment = (PlansFragment) owner;
				int i = PlansFragment.DEFAULT_VALUE;
				fd.g_2.f(plansFragment, "this$0");
				// Clicks while the plans state is loading are ignored.
				if (!((PlansViewModel.PlansViewState) plansFragment.getViewModel().state.getValue()).isLoading) {
					PlansViewModel.PlansViewState plansViewState = (PlansViewModel.PlansViewState) plansFragment.getViewModel().state.getValue();
					SubscriptionPlanModel subscriptionPlanModel = plansViewState.subscriptionPlanModel;
					n5.f_2 productDetails = subscriptionPlanModel.getProductDetails();
					n5.d_2.a_2 productDetailsParams = null;
					if (productDetails != null) {
						n5.d_2.a_2.a_3 paramsBuilder = new n5.d_2.a_2.a_3();
						paramsBuilder.a = productDetails;
						if (productDetails.a() != null) {
							paramsBuilder.b = productDetails.a().a;
						}
						// b ends up holding the free-trial offer token. A null token throws
						// NullPointerException before any purchase flow is built.
						String str = subscriptionPlanModel.getFreeTrialOfferToken();
						paramsBuilder.b = str;
						if (paramsBuilder.a != null) {
							if (str != null) {
								productDetailsParams = new n5.d_2.a_2(paramsBuilder);
							} else {
								throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
							}
						} else {
							throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
						}
					}
					List paramsList = j9.b_2.t2(productDetailsParams);
					ArrayList arrayList = new ArrayList(paramsList);
					boolean z = !arrayList.isEmpty();
					// An empty list ends in the "Details of the products must be provided"
					// exception at the bottom.
					if (z) {
						n5.d_2.a_2 firstParams = (n5.d_2.a_2) arrayList.get(0);
						// Every entry must be non-null and share the first entry's d, except
						// entries whose d is play_pass_subs.
						for (int i2 = 0; i2 < arrayList.size(); i2++) {
							n5.d_2.a_2 currentParams = (n5.d_2.a_2) arrayList.get(i2);
							if (currentParams != null) {
								if (i2 != 0) {
									n5.f_2 productDetails2 = currentParams.a;
									String str2 = productDetails2.d;
									n5.f_2 productDetails3 = firstParams.a;
									if (!str2.equals(productDetails3.d) && !str2.equals("play_pass_subs")) {
										throw new IllegalArgumentException("All products should have same ProductType.");
									}
								}
							} else {
								throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
							}
						}
						String optString = firstParams.a.b.optString("packageName");
						// Package names must equal the first entry's unless either side is
						// play_pass_subs.
						Iterator it = arrayList.iterator();
						while (it.hasNext()) {
							n5.d_2.a_2 otherParams = (n5.d_2.a_2) it.next();
							if (!firstParams.a.d.equals("play_pass_subs") && !otherParams.a.d.equals("play_pass_subs") && !optString.equals(otherParams.a.b.optString("packageName"))) {
								throw new IllegalArgumentException("All products must have the same package name.");
							}
						}
						n5.d_2 flowParams = new n5.d_2();
						// a is true only when the first product's packageName is non-empty.
						flowParams.a = z && !((n5.d_2.a_2) arrayList.get(0)).a.b.optString("packageName").isEmpty();
						flowParams.b = null;
						flowParams.c = null;
						int i3 = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
						boolean z1 = !TextUtils.isEmpty(null);
						if (i3 != 0 && z1) {
							throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
						}
						n5.d_2.b_2 updateParams = new n5.d_2.b_2();
						updateParams.a = null;
						updateParams.b = 0;
						flowParams.d = updateParams;
						flowParams.f = new ArrayList();
						flowParams.g = false;
						flowParams.e = h7.s_2.u(arrayList);
						androidx.lifecycle.LifecycleOwner viewLifecycleOwner = plansFragment.getViewLifecycleOwner();
						fd.g_2.e(viewLifecycleOwner, "viewLifecycleOwner");
						// PurchaseFlowLauncher receives this fragment and the fully built
						// flowParams.
						t2.e.u(x6.a_2.W(viewLifecycleOwner), null, 0, new PurchaseFlowLauncher(plansFragment, flowParams, null), 3);
						return;
					}
					throw new IllegalArgumentException("Details of the products must be provided.");
				}
				return;
			}
			// Any value other than 0 or 1. Here owner must be a SettingsFragment2, not a
			// SettingsFragment.
			default: {
				SettingsFragment2 settingsFragment2 = (SettingsFragment2) owner;
				int i3 = SettingsFragment2.DEFAULT_VALUE;
				fd.g_2.f(settingsFragment2, "this$0");
				t2.e.u(x6.a_2.W(settingsFragment2), null, 0, new GmailLinkCoroutine(settingsFragment2, null), 3);
				return;
			}
		}
	}

	public ActionClickListener(LoginStep loginStep, int i) {
		this.clickAction = i;
		this.owner = loginStep;
	}
}
