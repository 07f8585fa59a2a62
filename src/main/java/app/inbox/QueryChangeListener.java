/*
 * Handles text input for a search field by first storing the new text in the shared query state
 * and then passing the same text to the caller's callback; a null text is rejected before either
 * step runs.
 */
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
    public final Object invoke(Object textArg) {
        String text = (String) textArg;
        Intrinsics.checkNotNullParameter(text, "it");
        this.query.setValue(text);
        this.onQueryChange.invoke(text);
        return Unit.INSTANCE;
    }

    public QueryChangeListener(MutableState query, Function1 onQueryChange) {
        super(1);
        this.onQueryChange = onQueryChange;
        this.query = query;
    }
}
