/*
 * Resolves the view model store owner by calling the wrapped ParentOrSelfProvider, which yields
 * the parent fragment when there is one and the fragment itself otherwise.
 */
package app.login;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 parentOrSelf;

    public OwnerProvider(ParentOrSelfProvider parentOrSelf) {
        super(0);
        this.parentOrSelf = parentOrSelf;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the supplier returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.parentOrSelf.invoke();
    }
}
