package app.login;

import app.ui.DalmedorDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction2 extends Lambda implements Function0 {
    public final DalmedorDialog dialog;

    public DismissDialogAction2(DalmedorDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Only dismisses; returning Unit lets this fill a no-argument callback slot.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
