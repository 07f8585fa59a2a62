/*
 * Constraint block that pins an element to the parent's top-end corner, 33 in from the end edge;
 * MessageItem uses it for the date text.
 */
package app.inbox;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeConstraints extends Lambda implements Function1 {
    /**
     * It captures no reference, so one shared instance serves every card and MessageItem passes it
     * without caching.
     */
    public static final TimeConstraints instance = new TimeConstraints();

    public TimeConstraints() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainedLayoutReference parent = scope.getParent();
        ConstraintLayoutBaseScope.VerticalAnchor parentEnd = parent.getEnd();
        MessageThreadForwards.linkTo(scope.getEnd(), parentEnd, 33);
        MessageThreadForwards.linkTo(scope.getTop(), parent.getTop(), 0.0F);
        return Unit.INSTANCE;
    }
}
