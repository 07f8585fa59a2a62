/*
 * Shows the settings screen through FragmentSettingsBinding and ties it to a SettingsViewModel
 * kept in the parent fragment's store when there is a parent. The constructor only sets up lazy
 * holders and registers the sign-in launcher, so nothing touches the context until it is first
 * used. onAttach captures the host as a SettingsListener. onViewCreated applies the view type,
 * fills in the version text, wires the Gmail row and the signature watcher, starts the collectors
 * and resets the event flow to Idle. addPlanDetails and addDivider rebuild the plan rows inside
 * llPlanDtlLyt on demand.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.textview.MaterialTextView;
import com.dalmedor.core.user.model.PlanDetail;
import com.dalmedor.core.user.model.PlanDetailType;
import com.dalmedor.core.user.response.SubscriptionPlans;
import com.dalmedor.proemailer.R;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;

import app.network.Validation;
import app.ui.ProgressDialog;
import callbacks.SignInResultCallback;
import com.dalmedor.proemailer.databinding.FragmentSettingsBinding;
import com.dalmedor.proemailer.databinding.ItemPlanDetailBinding;

import java.text.SimpleDateFormat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsFragment2 extends BaseSettingsFragment2<FragmentSettingsBinding> {
    /**
     * Always 0; SignatureChangeHandler reads it.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Set in onAttach from the host context; it stays null until the fragment is attached.
     */
    public SettingsListener listener;
    /**
     * Resolved through ParentOrSelfProvider, so fragments under the same parent get the same
     * SettingsViewModel instance from that parent's store.
     */
    public final Lazy<SettingsViewModel> settingsViewModel;
    public final Lazy<SimpleDateFormat> dateFormat;
    public final Lazy<ViewType> viewType;
    public final Lazy<ProgressDialog> loadingDialog;
    public final Lazy<GoogleSignInOptions> signInOptions;
    public final Lazy<GoogleSignInClient> signInClient;
    public final ActivityResultLauncher<Intent> signInLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    public SettingsFragment2() {
        super();
        ParentOrSelfProvider parentOrSelf = new ParentOrSelfProvider(this);
        // NONE mode resolves the owner once without locking, so it must be read from a single
        // thread, as fragment code on the main thread is.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(parentOrSelf));
        // The store, extras and factory suppliers all read the same owner Lazy, so they agree on
        // whether the parent or the fragment itself is the owner.
        this.settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(owner),
                new ViewModelFactoryProvider(this, owner));
        // One shared SimpleDateFormat for the fragment, created on first use.
        this.dateFormat = LazyKt.lazy(DateFormatProvider.INSTANCE);
        class ViewTypeLoader extends Lambda implements Function0 {
            public ViewTypeLoader() {
                super(0);
            }
            @Override
            public final Object invoke() {
                SettingsFragment2 fragment = SettingsFragment2.this;
                Bundle args = fragment.getArguments();
                // Yields null both when there are no arguments and when the view_type key is
                // absent; either case throws below.
                ViewType type = (ViewType) (args != null ? args.getSerializable("view_type") : null);
                if (type == null) {
                    throw new IllegalStateException("view_type required".toString());
                }
                return type;
            }
        }
        // First read in onViewCreated, so a fragment created without view_type fails there rather
        // than at construction.
        this.viewType = LazyKt.lazy(new ViewTypeLoader());
        class LoadingDialogFactory extends Lambda implements Function0 {
            public LoadingDialogFactory() {
                super(0);
            }
            @Override
            public final Object invoke() {
                SettingsFragment2 fragment = SettingsFragment2.this;
                // Built on first use; requireContext throws unless the fragment is attached at
                // that moment.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                ProgressDialog dialog = new ProgressDialog(context);
                String loading = fragment.getString(R.string.loading);
                Intrinsics.checkNotNullExpressionValue(loading, "getString(R.string.loading)");
                dialog.setMessage(loading);
                dialog.setCancelable(false);
                return dialog;
            }
        }
        this.loadingDialog = LazyKt.lazy(new LoadingDialogFactory());
        this.signInOptions = LazyKt.lazy(new SignInOptionsProvider(this));
        class SignInClientFactory extends Lambda implements Function0 {
            public SignInClientFactory() {
                super(0);
            }
            @Override
            public final Object invoke() {
                SettingsFragment2 fragment = SettingsFragment2.this;
                Context context = fragment.requireContext();
                // Reading the options Lazy builds them on first use; checkNotNull throws if they
                // are null.
                GoogleSignInOptions options = (GoogleSignInOptions) fragment.signInOptions.getValue();
                Preconditions.checkNotNull(options);
                // The client is built once and then cached by its Lazy.
                return GoogleSignIn.getClient(context, options);
            }
        }
        this.signInClient = LazyKt.lazy(new SignInClientFactory());
        // Registered in the constructor because activity result registration has to happen before
        // the fragment is created, and a later call throws IllegalStateException.
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new SignInResultCallback(5, this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026 handleResult(task)\n    }");
        this.signInLauncher = launcher;
    }

    /**
     * Rebuilds the plan list from scratch. It removes every row, adds a divider and an inflated
     * row for each plan detail, then adds one plain row per extra string. With two details and one
     * string, the layout ends with six children: divider, row, divider, row, divider, row.
     */
    public static final void addPlanDetails(SettingsFragment2 fragment,
                                            SubscriptionPlans plans,
                                            String... strings) {
        LinearLayoutCompat linearLayout;
        ViewBinding viewBinding = fragment.getBinding();
        // Throws if the view binding is gone, so call this only while the view exists.
        Intrinsics.checkNotNull(viewBinding);
        linearLayout = ((FragmentSettingsBinding) viewBinding).llPlanDtlLyt;
        linearLayout.removeAllViews();

        for (PlanDetail detail : plans.getPlanDetails()) {
            LayoutInflater layoutInflater = LayoutInflater.from(fragment.requireContext());
            final ItemPlanDetailBinding planViewBinding = ItemPlanDetailBinding.inflate(layoutInflater);
            String displayValue = detail.getDisplayValue();
            final MaterialTextView detailText = planViewBinding.detailText;
            detailText.setText(displayValue);
            // Only LINK details get the accent color, the underline, tinted compound drawables and
            // a click listener; other types stay as plain text with no click handling.
            if (detail.getType() == PlanDetailType.LINK) {
                Context context = fragment.requireContext();
                detailText.setTextColor(ContextCompat.getColor(context, R.color.baseColor0500FF));
                Paint paint = detailText.getPaint();
                if (paint != null) {
                    paint.setUnderlineText(true);
                }
                TextViewCompat.setCompoundDrawableTintList(
                        detailText,
                        ColorStateList.valueOf(ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.baseColor0500FF
                        ))
                );
                detailText.setOnClickListener(new ActionClickListener2(fragment, detail, 2));
            }
            // The divider goes before each row, so the list starts with a divider and never ends
            // with one.
            addDivider(linearLayout, fragment);
            linearLayout.addView(planViewBinding.getRoot());
        }
        int index = 0;
        int count = strings.length;

        // Extra strings never become links, but they follow the same divider-then-row pattern.
        while (index < count) {
            String extraString = strings[index];
            LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
            final ItemPlanDetailBinding binding = ItemPlanDetailBinding.inflate(inflater);
            binding.detailText.setText(extraString);
            addDivider(linearLayout, fragment);
            linearLayout.addView(binding.getRoot());
            ++index;
        }
    }

    /**
     * Adds an empty spacer view that spans the full width and is 6 dp tall.
     */
    public static final void addDivider(LinearLayoutCompat layout, SettingsFragment2 fragment) {
        View dividerView = new View(fragment.requireContext());
        // Converts 6 dp with the system display metrics, giving 12 px at density 2.0. The int cast
        // truncates, so at density 1.33 the 7.98 px becomes 7 px.
        dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, Resources.getSystem().getDisplayMetrics())));
        layout.addView(dividerView);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host must implement SettingsListener, or this cast throws ClassCastException during
        // attach.
        this.listener = (SettingsListener) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewBinding viewBinding = this.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        FragmentSettingsBinding sb = (FragmentSettingsBinding) viewBinding;
        // Ordinal 0 is Normal and 1 is FromSetup. Normal only shows the connect-email group and
        // leaves groupPlan as inflated, while FromSetup hides both groups.
        int ordinal = ((ViewType) this.viewType.getValue()).ordinal();

        Group group;
        if (ordinal == 0) {
            group = sb.groupConnectEmail;
            Intrinsics.checkNotNullExpressionValue(group, "groupConnectEmail");
            Validation.INSTANCE.show(group);
        } else {
            if (ordinal == 1) {
                group = sb.groupConnectEmail;
                Intrinsics.checkNotNullExpressionValue(group, "groupConnectEmail");
                Validation.INSTANCE.hide(group);
                group = sb.groupPlan;
                Intrinsics.checkNotNullExpressionValue(group, "groupPlan");
                Validation.INSTANCE.hide(group);
            }
        }

        // The version string is fixed here, and the format's second argument is passed as an empty
        // string.
        String versionName = "1.0.3";
        String versionText = this.getString(R.string.versionText, versionName, "");
        sb.tvVersion.setText(versionText);
        ViewBinding viewBinding1 = this.getBinding();
        Intrinsics.checkNotNull(viewBinding1);
        FragmentSettingsBinding binding = (FragmentSettingsBinding) viewBinding1;
        View.OnClickListener listener = new ActionClickListener(this, 2);
        binding.clGmailLyt.setOnClickListener(listener);
        // Every edit to the signature field goes to SignatureTextWatcher, which also receives the
        // binding.
        binding.edtEmailSignature.addTextChangedListener(
            new SignatureTextWatcher(this, binding)
        );

        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // launchWhenStarted runs the collector block only while the view lifecycle is at least
        // STARTED, suspends it while stopped and cancels it when the view is destroyed.
        LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted((scope, continuation) -> { new InitCollectorsCoroutine(scope, this).invoke(); return Unit.INSTANCE; });
        MutableStateFlow<SettingsViewModel.SettingsEvent> events = getViewModel().getMutableEvents();

        // Reset the event state to idle
        SettingsViewModel.SettingsEvent previous;
        // Swaps in Idle with compareAndSet and retries if another writer changed the value in
        // between. The view is not yet started during onViewCreated, so the collectors above first
        // read the flow after this reset and do not see an event stored before it.
        do {
            previous = events.getValue();
        } while (!events.compareAndSet(previous, SettingsViewModel.SettingsEvent.Idle.INSTANCE));

    }

    /**
     * The first call builds both the options and the client, so the fragment must be attached by
     * then.
     */
    public final GoogleSignInClient getSignInClient() {
        return (GoogleSignInClient) this.signInClient.getValue();
    }

    /**
     * The first call creates the view model, or fetches it, from the parent-or-self store.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel)this.settingsViewModel.getValue();
    }

    public interface SettingsListener {
        void openLogin(Fragment fragment);

        void openSetupAccount(Fragment fragment);
    }

    /**
     * Passed as the Serializable argument view_type; the constant order matters because
     * onViewCreated switches on the ordinal.
     */
    public enum ViewType {
        Normal,
        FromSetup,
    }
}
