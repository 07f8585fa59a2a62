/*
 * Wraps the shared lambda instances as composable lambdas so other composables can reach them
 * through static fields.
 */
package app.inbox;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class Previews {
    /**
     * Each field wraps one lambda instance under its own fixed integer key.
     */
    public static final ComposableLambda bottomSpacerComposable = ComposableLambdaKt.composableLambdaInstance(-707327835, false, ItemIconLambda.instance);
    public static final ComposableLambda pagingIndicatorComposable = ComposableLambdaKt.composableLambdaInstance(-1332500745, false, ColumnContentLambda.instance);
    public static final ComposableLambda searchTextComposable = ComposableLambdaKt.composableLambdaInstance(1834613059, false, SearchTextLambda.instance);

    static {
        // The inbox-list wrapper is built when the class loads but is not kept in any field.
        ComposableLambdaKt.composableLambdaInstance(-1866955030, false, InboxListLambda.instance);
    }
}
