/*
 * Picks the factory for SettingsFragment2's lazy view model: the resolved owner's default factory
 * when it has one, and otherwise the fragment's own default factory.
 */
package app.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        ViewModelProvider.Factory factory;
        // Falls back to the fragment's factory both when the owner does not implement
        // HasDefaultViewModelProviderFactory and when it returns a null factory. When the owner is
        // the fragment itself, both paths give the same factory.
        if ((storeOwner instanceof HasDefaultViewModelProviderFactory ? storeOwner : null) == null || (factory = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // The chosen factory must be non-null, or the Kotlin check throws NullPointerException
        // with the shortened expression text.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
