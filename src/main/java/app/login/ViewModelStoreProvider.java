package app.login;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final tc.e owner;

    public ViewModelStoreProvider(tc.e owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The view model lives in the resolved owner's store, so it outlives this fragment when
        // that owner is the parent.
        ViewModelStore viewModelStore = a1.b_2.b(this.owner).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
