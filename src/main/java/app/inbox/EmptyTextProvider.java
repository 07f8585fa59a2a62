package app.inbox;

/**
 * Holds no state, so one shared instance serves every caller; E() always passes "" to R.
 */
public final class EmptyTextProvider extends fd.i_2 implements ed.a_2 {
    public static final EmptyTextProvider instance = new EmptyTextProvider();

    @Override
    public final Object E() {
        return androidx.activity.q_2.R("");
    }

    public EmptyTextProvider() {
        super(0);
    }
}
