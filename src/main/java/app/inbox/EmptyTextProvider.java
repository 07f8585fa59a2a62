package app.inbox;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so one shared instance serves every caller; invoke() always passes "" to
 * mutableStateOf.
 */
public final class EmptyTextProvider extends Lambda implements Function0 {
    public static final EmptyTextProvider instance = new EmptyTextProvider();

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    public EmptyTextProvider() {
        super(0);
    }
}
