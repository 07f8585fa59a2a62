/*
 * Hosts the full-screen settings page. It inflates a layout with header and footer bars, places a
 * lazily built SettingsFragment2 in its container, wires the back, save, delete-account and
 * log-out buttons, and starts collectors once the view is started. The content fragment receives
 * the same view_type this fragment reads from its own arguments, so that argument must be set
 * before the content fragment is first requested, or an IllegalStateException follows. The
 * settings view model comes from a lazy whose store owner, extras and factory all come from this
 * fragment itself.
 */
package app.login;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BackClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.dalmedor.proemailer.R;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;
import com.dalmedor.proemailer.databinding.FragmentFullScreenSettingsBinding;
import fragment.LoginStep;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsFragment extends BaseSettingsFragment<FragmentFullScreenSettingsBinding> {
	public static final int defaultTab = 0;
	/**
	 * Scoped to this fragment's ViewModelStore, so one instance is created on first access and
	 * kept for the fragment's lifetime.
	 */
	public final Lazy<SettingsViewModel> viewModelLazy;
	public final Lazy<SettingsFragment2.ViewType> viewTypeLazy;
	/**
	 * Cached so that the save and delete listeners, which reach the content fragment through this
	 * lazy, act on the same instance the container shows.
	 */
	public final Lazy<SettingsFragment2> contentFragmentLazy;

	/**
	 * Inflates the layout without attaching it, then checks each required child by id in a fixed
	 * order; the two dividers are only checked for presence and are not kept in the binding.
	 */
	public static final class SettingsBindingInflater extends FunctionReferenceImpl implements Function3 {
		public static final SettingsBindingInflater INSTANCE = new SettingsBindingInflater();

		public SettingsBindingInflater() {
			super(3, FragmentFullScreenSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dalmedor/proemailer/databinding/FragmentFullScreenSettingsBinding;", 0);
		}

		@Override
		public final Object invoke(Object obj, Object obj2, Object obj3) {
			LayoutInflater layoutInflater = (LayoutInflater) obj;
			ViewGroup viewGroup = (ViewGroup) obj2;
			boolean booleanValue = ((Boolean) obj3).booleanValue();
			Intrinsics.checkNotNullParameter(layoutInflater, "p0");
			View inflate = layoutInflater.inflate(R.layout.fragment_full_screen_settings, viewGroup, false);
			// Attaching is done here by hand because inflate was called with attach set to false;
			// with true and a null parent, addView throws NullPointerException.
			if (booleanValue) {
				viewGroup.addView(inflate);
			}
			// i holds the id being checked, so the exception names the first missing view: if
			// tvBack is absent, i is R.id.tvBack when the chain falls through, and the message
			// ends with that resource's name.
			int i = R.id.footerDivider;
			if (ViewBindings.findChildViewById(inflate, R.id.footerDivider) != null) {
				i = R.id.fragmentContainer;
				FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.fragmentContainer);
				if (fragmentContainerView != null) {
					i = R.id.headerDivider;
					if (ViewBindings.findChildViewById(inflate, R.id.headerDivider) != null) {
						i = R.id.tvBack;
						MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvBack);
						if (materialTextView != null) {
							i = R.id.tvDeleteAccount;
							MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvDeleteAccount);
							if (materialTextView2 != null) {
								i = R.id.tvLogOut;
								MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvLogOut);
								if (materialTextView3 != null) {
									i = R.id.tvSave;
									MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvSave);
									if (materialTextView4 != null) {
										return new FragmentFullScreenSettingsBinding((ConstraintLayout) inflate, fragmentContainerView, materialTextView, materialTextView2, materialTextView3, materialTextView4);
									}
								}
							}
						}
					}
				}
			}
			throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
		}
	}

	public final class ViewTypeProvider extends Lambda implements Function0 {

		public ViewTypeProvider() {
			super(0);
		}

		@Override
		public final Object invoke() {
			// Missing arguments and a missing key both yield null, which becomes the
			// IllegalStateException below; a value stored under view_type with another
			// Serializable type fails the cast with ClassCastException.
			Bundle arguments = SettingsFragment.this.getArguments();
			Serializable serializable = null;
			if (arguments != null) {
				serializable = arguments.getSerializable("view_type");
			}
			SettingsFragment2.ViewType viewType = (SettingsFragment2.ViewType) serializable;
			if (viewType != null) {
				return viewType;
			}
			throw new IllegalStateException("view_type required".toString());
		}
	}

	public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
		public final Fragment fragment;
		public final Lazy owner;

		public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
			super(0);
			this.fragment = fragment;
			this.owner = lazy;
		}

		@Override
		public final Object invoke() {
			ViewModelProvider.Factory defaultViewModelProviderFactory;
			// Prefers the store owner's default factory and falls back to the fragment's; here the
			// owner is this fragment itself, so both paths ask this fragment for its factory.
			ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
			HasDefaultViewModelProviderFactory hasDefaultFactory = null;
			if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
				hasDefaultFactory = (HasDefaultViewModelProviderFactory) storeOwner;
			}
			if (hasDefaultFactory == null || (defaultViewModelProviderFactory = hasDefaultFactory.getDefaultViewModelProviderFactory()) == null) {
				defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
			}
			Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
			return defaultViewModelProviderFactory;
		}
	}

	public final class ContentFragmentProvider extends Lambda implements Function0 {

		public ContentFragmentProvider() {
			super(0);
		}

		@Override
		public final Object invoke() {
			// Forcing viewTypeLazy here is what makes creating the content fragment depend on the
			// view_type argument being present.
			SettingsFragment2.ViewType viewType = (SettingsFragment2.ViewType) SettingsFragment.this.viewTypeLazy.getValue();
			Intrinsics.checkNotNullParameter(viewType, "viewType");
			int i = SettingsFragment2.DEFAULT_VALUE;
			SettingsFragment2 settingsFragment2 = new SettingsFragment2();
			Bundle bundle = new Bundle();
			// Uses the same key that ViewTypeProvider reads, so the content fragment gets this
			// fragment's view type.
			bundle.putSerializable("view_type", viewType);
			settingsFragment2.setArguments(bundle);
			return settingsFragment2;
		}
	}

	public static final class ViewModelStoreProvider extends Lambda implements Function0 {
		public final Lazy owner;

		public ViewModelStoreProvider(Lazy lazy) {
			super(0);
			this.owner = lazy;
		}

		@Override
		public final Object invoke() {
			// The returned store decides which SettingsViewModel instance is shared; with this
			// fragment as owner, it is the fragment's own store.
			ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
			Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
			return viewModelStore;
		}
	}

	public static final class CreationExtrasProvider extends Lambda implements Function0 {
		public final Lazy owner;

		/**
		 * Falls back to CreationExtras.Empty when the owner has no default extras or returns null.
		 */
		@Override
		public final Object invoke() {
			HasDefaultViewModelProviderFactory hasDefaultFactory;
			CreationExtras defaultViewModelCreationExtras;
			ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
			hasDefaultFactory = null;
			if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
				hasDefaultFactory = (HasDefaultViewModelProviderFactory) storeOwner;
			}
			if (hasDefaultFactory != null) {
				defaultViewModelCreationExtras = hasDefaultFactory.getDefaultViewModelCreationExtras();
			} else {
				defaultViewModelCreationExtras = null;
			}
			if (defaultViewModelCreationExtras == null) {
				return CreationExtras.Empty.INSTANCE;
			}
			return defaultViewModelCreationExtras;
		}

		public CreationExtrasProvider(Lazy lazy) {
			super(0);
			this.owner = lazy;
		}
	}

	public final static class ViewModelOwnerProvider extends Lambda implements Function0 {
		public final Function0 ownerProvider;

		public ViewModelOwnerProvider(FragmentOwnerProvider fragmentOwnerProvider) {
			super(0);
			this.ownerProvider = fragmentOwnerProvider;
		}

		@Override
		public final Object invoke() {
			// Casts whatever the provider returns; FragmentOwnerProvider returns this fragment,
			// which is a ViewModelStoreOwner, so the cast holds.
			return (ViewModelStoreOwner) this.ownerProvider.invoke();
		}
	}

	public final static class FragmentOwnerProvider extends Lambda implements Function0 {
		public final Fragment fragment;

		public FragmentOwnerProvider(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public final Object invoke() {
			return this.fragment;
		}
	}

	/**
	 * Only lazies are set up here and none is evaluated, so arguments supplied after construction
	 * are still seen when view_type is first read.
	 */
	public SettingsFragment() {
		super();
		this.viewTypeLazy = LazyKt.lazy(new ViewTypeProvider());
		this.contentFragmentLazy = LazyKt.lazy(new ContentFragmentProvider());
		FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
		// This owner lazy uses LazyThreadSafetyMode.NONE, so it is resolved once without locking
		// and then shared by the store, extras and factory providers.
		Lazy viewModelOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(ownerProvider));
		this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(viewModelOwnerLazy), new CreationExtrasProvider(viewModelOwnerLazy), new ViewModelFactoryProvider(this, viewModelOwnerLazy));
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		FragmentManager childFragmentManager = getChildFragmentManager();
		childFragmentManager.getClass();
		// commit() schedules the transaction rather than running it at once, so the content
		// fragment is not yet attached when this method returns.
		FragmentTransaction transaction = childFragmentManager.beginTransaction();
		ViewBinding containerBinding = this.getBinding();
		Intrinsics.checkNotNull(containerBinding);
		transaction.replace(((FragmentFullScreenSettingsBinding) containerBinding).fragmentContainer.getId(), (SettingsFragment2) this.contentFragmentLazy.getValue(), null);
		transaction.commit();
		ViewBinding backBinding = this.getBinding();
		Intrinsics.checkNotNull(backBinding);
		MaterialTextView materialTextView = ((FragmentFullScreenSettingsBinding) backBinding).tvBack;
		Intrinsics.checkNotNullExpressionValue(materialTextView, "tvBack");
		// Widens the back button's touch area by 6 dp, converted to pixels with the system display
		// metrics and then truncated; at density 2.625 that gives 15.75, passed as 15.
		LoginStep.expandTouchArea(this, materialTextView, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, Resources.getSystem().getDisplayMetrics()));
		ViewBinding listenerBinding = this.getBinding();
		Intrinsics.checkNotNull(listenerBinding);
		FragmentFullScreenSettingsBinding settingsBinding = (FragmentFullScreenSettingsBinding) listenerBinding;
		settingsBinding.tvBack.setOnClickListener(new BackClickListener(1, this));
		// Both these listeners use code 0 and cast their owner to SettingsFragment, so they must
		// be given this fragment. The log-out button uses the app.ui listener of the same name,
		// whose arguments come in the opposite order.
		settingsBinding.tvSave.setOnClickListener(new SettingsClickListener(this, 0));
		settingsBinding.tvDeleteAccount.setOnClickListener(new ActionClickListener(this, 0));
		settingsBinding.tvLogOut.setOnClickListener(new app.ui.ActionClickListener(1, this));
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
		// launchWhenStarted holds the block until the view lifecycle reaches STARTED and cancels
		// it when the view is destroyed, so collectors are set up only for a started view.
		LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenStarted((scope, continuation) -> { InitCollectorsContinuationKt.initCollectors(scope, this); return Unit.INSTANCE; });
	}
}
