package app.login;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentOrSelfProvider extends Lambda implements Function0 {
    public final SettingsFragment2 settingsFragment;

    public ParentOrSelfProvider(SettingsFragment2 fragment) {
        super(0);
        this.settingsFragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The view model is scoped to the parent fragment when there is one
        Fragment fragment = this.settingsFragment;
        Fragment parentFragment = fragment.getParentFragment();
        // Fragments nested under the same parent therefore share one SettingsViewModel instance; a
        // fragment with no parent keeps its own.
        return parentFragment != null ? parentFragment : fragment;
    }
}
