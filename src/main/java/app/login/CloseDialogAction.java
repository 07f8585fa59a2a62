/*
 * No-argument Kotlin callback that only dismisses the dialog it was built with and returns Unit;
 * it keeps no other state.
 */
package app.login;

import app.ui.ActionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseDialogAction extends Lambda implements Function0 {
    public final ActionDialog dialog;

    public CloseDialogAction(ActionDialog appDialog) {
        super(0);
        this.dialog = appDialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
