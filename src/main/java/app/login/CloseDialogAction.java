package app.login;

import app.ui.AppDialog;

public final class CloseDialogAction extends fd.i_2 implements ed.a_2 {
    public final AppDialog dialog;

    public CloseDialogAction(AppDialog appDialog) {
        super(0);
        this.dialog = appDialog;
    }

    @Override
    public final Object E() {
        // Dismisses the dialog when invoked and does nothing else.
        this.dialog.dismiss();
        return tc.n.a;
    }
}
