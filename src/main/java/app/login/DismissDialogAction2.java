/*
 * Closes the given ActionDialog when invoked, returning Unit so it fits a no-argument callback.
 */
package app.login;

import app.ui.ActionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction2 extends Lambda implements Function0 {
    public final ActionDialog dialog;

    public DismissDialogAction2(ActionDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The dialog reference is kept, so each further invocation calls dismiss on it again.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
