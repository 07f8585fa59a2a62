/*
 * Constraint block that places an element in the strip between the parent's start edge and the
 * start of a given reference, lined up with that reference top to top and bottom to bottom.
 * MessageItem uses it for the chevron icon beside the sender name.
 */
package app.inbox;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArrowConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $item;

    public ArrowConstraints(ConstrainedLayoutReference item) {
        super(1);
        this.$item = item;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstraintLayoutBaseScope.VerticalAnchor parentStart = scope.getParent().getStart();
        MessageThreadForwards.linkTo(scope.getStart(), parentStart, 0.0F);
        ConstrainedLayoutReference item = this.$item;
        ConstraintLayoutBaseScope.HorizontalAnchor itemTop = item.getTop();
        MessageThreadForwards.linkTo(scope.getTop(), itemTop, 0.0F);
        MessageThreadForwards.linkTo(scope.getEnd(), item.getStart(), 0.0F);
        // With both pairs of opposite sides linked and no size set, the icon keeps its own size
        // and is centred in that strip, both across and down.
        MessageThreadForwards.linkTo(scope.getBottom(), item.getBottom(), 0.0F);
        return Unit.INSTANCE;
    }
}
