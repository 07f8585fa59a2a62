package app.inbox;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QueryChangeListener extends Lambda implements Function1 {
    public final Function1<String, Unit> onQueryChange;
    public final MutableState<String> query;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // The state is set before the callback runs, and both receive the same string.
        this.query.setValue(str);
        this.onQueryChange.invoke(str);
        return Unit.INSTANCE;
    }

    public QueryChangeListener(MutableState mutableState, Function1 function1) {
        super(1);
        this.onQueryChange = function1;
        this.query = mutableState;
    }
}
