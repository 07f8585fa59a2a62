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
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.BackClickListener;
import app.ui.LogOutClickListener;
import com.google.android.material.textview.MaterialTextView;
import com.dalmedor.proemailer.R;
import com.dalmedor.proemailer.viewModels.SettingsViewModel;
import databinding.FragmentFullScreenSettingsBinding;
import fragment.LoginStep;

import java.io.Serializable;

/**
 * Full-screen settings host. It inflates a frame, places a SettingsFragment2 built from the
 * view_type argument in its container, and wires the header and footer actions.
 */
public final class SettingsFragment extends BaseHiltFragmentF<FragmentFullScreenSettingsBinding> {
	public static final int defaultTab = 0;
	public final androidx.lifecycle.q0_2 viewModelLazy;
	public final tc.j_2 viewTypeLazy;
	public final tc.j_2 contentFragmentLazy;

	/**
	 * Builds FragmentFullScreenSettingsBinding by hand. Each required child is checked in turn,
	 * and the first missing one is named in the exception.
	 */
	public static final class SettingsBindingInflater extends fd.f_2 implements ed.q_2 {
		public static final SettingsBindingInflater INSTANCE = new SettingsBindingInflater();

		public SettingsBindingInflater() {
			super(3, FragmentFullScreenSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dalmedor/proemailer/databinding/FragmentFullScreenSettingsBinding;", 0);
		}

		@Override
		public final Object invoke(Object obj, Object obj2, Object obj3) {
			LayoutInflater layoutInflater = (LayoutInflater) obj;
			ViewGroup viewGroup = (ViewGroup) obj2;
			boolean booleanValue = ((Boolean) obj3).booleanValue();
			fd.g_2.f(layoutInflater, "p0");
			// Inflated without attaching. The boolean argument decides whether it is added to
			// viewGroup afterwards.
			View inflate = layoutInflater.inflate(R.layout.fragment_full_screen_settings, viewGroup, false);
			if (booleanValue) {
				viewGroup.addView(inflate);
			}
			// i holds the ID being checked, so the error message names the view that was missing.
			int i = R.id.footerDivider;
			if (y8.r_2.S(inflate, R.id.footerDivider) != null) {
				i = R.id.fragmentContainer;
				FragmentContainerView fragmentContainerView = (FragmentContainerView) y8.r_2.S(inflate, R.id.fragmentContainer);
				if (fragmentContainerView != null) {
					i = R.id.headerDivider;
					if (y8.r_2.S(inflate, R.id.headerDivider) != null) {
						i = R.id.tvBack;
						MaterialTextView materialTextView = (MaterialTextView) y8.r_2.S(inflate, R.id.tvBack);
						if (materialTextView != null) {
							i = R.id.tvDeleteAccount;
							MaterialTextView materialTextView2 = (MaterialTextView) y8.r_2.S(inflate, R.id.tvDeleteAccount);
							if (materialTextView2 != null) {
								i = R.id.tvLogOut;
								MaterialTextView materialTextView3 = (MaterialTextView) y8.r_2.S(inflate, R.id.tvLogOut);
								if (materialTextView3 != null) {
									i = R.id.tvSave;
									MaterialTextView materialTextView4 = (MaterialTextView) y8.r_2.S(inflate, R.id.tvSave);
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

	public final class ViewTypeProvider extends fd.i_2 implements ed.a_2 {

		public ViewTypeProvider() {
			super(0);
		}

		@Override
		public final Object E() {
			// view_type is mandatory. Missing arguments, a missing key or a null value throw
			// IllegalStateException, and a value of another type fails the cast.
			Bundle arguments = SettingsFragment.this.getArguments();
			Serializable serializable = null;
			if (arguments != null) {
				serializable = arguments.getSerializable("view_type");
			}
			SettingsFragment2.ViewType viewType2 = (SettingsFragment2.ViewType) serializable;
			if (viewType2 != null) {
				return viewType2;
			}
			throw new IllegalStateException("view_type required".toString());
		}
	}

	public static final class ViewModelFactoryProvider extends fd.i_2 implements ed.a_2 {
		public final Fragment fragment;
		public final tc.e owner;

		public ViewModelFactoryProvider(Fragment fragment, tc.e lazy) {
			super(0);
			this.fragment = fragment;
			this.owner = lazy;
		}

		/**
		 * Uses the owner's default factory when it provides one; otherwise it falls back to this
		 * fragment's.
		 */
		@Override
		public final Object E() {
			ViewModelProvider.Factory defaultViewModelProviderFactory;
			ViewModelStoreOwner storeOwner = a1.b_2.b(this.owner);
			HasDefaultViewModelProviderFactory hasDefaultFactory = null;
			if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
				hasDefaultFactory = (HasDefaultViewModelProviderFactory) storeOwner;
			}
			if (hasDefaultFactory == null || (defaultViewModelProviderFactory = hasDefaultFactory.getDefaultViewModelProviderFactory()) == null) {
				defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
			}
			fd.g_2.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
			return defaultViewModelProviderFactory;
		}
	}

	public final class ContentFragmentProvider extends fd.i_2 implements ed.a_2 {

		public ContentFragmentProvider() {
			super(0);
		}

		@Override
		public final Object E() {
			SettingsFragment2.ViewType viewType = (SettingsFragment2.ViewType) SettingsFragment.this.viewTypeLazy.getValue();
			fd.g_2.f(viewType, "viewType");
			int i = SettingsFragment2.DEFAULT_VALUE;
			SettingsFragment2 settingsFragment2 = new SettingsFragment2();
			// The child gets the same view_type under the same key, so its own argument check
			// passes.
			Bundle bundle = new Bundle();
			bundle.putSerializable("view_type", viewType);
			settingsFragment2.setArguments(bundle);
			return settingsFragment2;
		}
	}

	public static final class ViewModelStoreProvider extends fd.i_2 implements ed.a_2 {
		public final tc.e owner;

		public ViewModelStoreProvider(tc.e lazy) {
			super(0);
			this.owner = lazy;
		}

		@Override
		public final Object E() {
			// The store comes from the same owner as the factory and the extras.
			ViewModelStore viewModelStore = a1.b_2.b(this.owner).getViewModelStore();
			fd.g_2.e(viewModelStore, "owner.viewModelStore");
			return viewModelStore;
		}
	}

	public static final class CreationExtrasProvider extends fd.i_2 implements ed.a_2 {
		public final tc.e owner;

		/**
		 * Falls back to f4.a_2.a_3.b when the owner has no default extras or returns null.
		 */
		@Override
		public final Object E() {
			HasDefaultViewModelProviderFactory hasDefaultFactory;
			f4.a_2 defaultViewModelCreationExtras;
			ViewModelStoreOwner storeOwner = a1.b_2.b(this.owner);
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
				return f4.a_2.a_3.b;
			}
			return defaultViewModelCreationExtras;
		}

		public CreationExtrasProvider(tc.e lazy) {
			super(0);
			this.owner = lazy;
		}
	}

	public final static class ViewModelOwnerProvider extends fd.i_2 implements ed.a_2 {
		public final ed.a_2 ownerProvider;

		public ViewModelOwnerProvider(FragmentOwnerProvider fragmentOwnerProvider) {
			super(0);
			this.ownerProvider = fragmentOwnerProvider;
		}

		/**
		 * Casts the wrapped provider's result. Here that provider is FragmentOwnerProvider, so the
		 * owner is this fragment.
		 */
		@Override
		public final Object E() {
			return (ViewModelStoreOwner) this.ownerProvider.E();
		}
	}

	public final static class FragmentOwnerProvider extends fd.i_2 implements ed.a_2 {
		public final Fragment fragment;

		public FragmentOwnerProvider(Fragment fragment) {
			super(0);
			this.fragment = fragment;
		}

		@Override
		public final Object E() {
			return this.fragment;
		}
	}

	public SettingsFragment() {
		super(SettingsFragment.SettingsBindingInflater.INSTANCE);
		this.viewTypeLazy = z8.x0_2.F0(new ViewTypeProvider());
		this.contentFragmentLazy = z8.x0_2.F0(new ContentFragmentProvider());
		// The store, extras and factory providers all share viewModelOwnerLazy, so
		// SettingsViewModel resolves against a single owner, this fragment.
		FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
		tc.e viewModelOwnerLazy = z8.x0_2.E0(3, new ViewModelOwnerProvider(ownerProvider));
		this.viewModelLazy = a1.b_2.x(this, fd.x_2.a(SettingsViewModel.class), new ViewModelStoreProvider(viewModelOwnerLazy), new CreationExtrasProvider(viewModelOwnerLazy), new ViewModelFactoryProvider(this, viewModelOwnerLazy));
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		fd.g_2.f(view, "view");
		super.onViewCreated(view, bundle);
		FragmentManager childFragmentManager = getChildFragmentManager();
		childFragmentManager.getClass();
		androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
		v4.a_2 containerBinding = this.binding;
		fd.g_2.c(containerBinding);
		// This is the same SettingsFragment2 instance the click listeners read from
		// contentFragmentLazy, so Save and Delete act on the displayed child.
		transaction.d(((FragmentFullScreenSettingsBinding) containerBinding).fragmentContainer.getId(), (SettingsFragment2) this.contentFragmentLazy.getValue(), null);
		transaction.f(false);
		v4.a_2 backBinding = this.binding;
		fd.g_2.c(backBinding);
		MaterialTextView materialTextView = ((FragmentFullScreenSettingsBinding) backBinding).tvBack;
		fd.g_2.e(materialTextView, "tvBack");
		// Widens tvBack's touch area by 6 dp in system display metrics; at density 2.0 that is 12
		// px.
		LoginStep.expandTouchArea(this, materialTextView, (int) TypedValue.applyDimension(1, 6, Resources.getSystem().getDisplayMetrics()));
		v4.a_2 listenerBinding = this.binding;
		fd.g_2.c(listenerBinding);
		FragmentFullScreenSettingsBinding settingsBinding = (FragmentFullScreenSettingsBinding) listenerBinding;
		// Click listeners need this fragment as owner, because branch 0 of both listeners casts to
		// SettingsFragment.
		settingsBinding.tvBack.setOnClickListener(new BackClickListener(1, this));
		settingsBinding.tvSave.setOnClickListener(new SettingsClickListener(this, 0));
		settingsBinding.tvDeleteAccount.setOnClickListener(new ActionClickListener(this, 0));
		settingsBinding.tvLogOut.setOnClickListener(new LogOutClickListener(1, this));
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		fd.g_2.e(viewLifecycleOwner, "viewLifecycleOwner");
		// InitCollectorsContinuation is registered last, after every listener is attached.
		x6.a_2.W(viewLifecycleOwner).i(new InitCollectorsContinuation(this, null));
	}
}
