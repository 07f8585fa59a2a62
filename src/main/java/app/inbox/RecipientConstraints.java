/*
 * Constraint block for the "To:" line of an open MessageItem. It starts 33 from the parent's
 * start, sits 4 below the first reference's bottom and ends 10 before the second reference's
 * start. MessageItem passes the sender reference first and the date reference second.
 */
package app.inbox;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecipientConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $item;
    public final ConstrainedLayoutReference $other;

    public RecipientConstraints(ConstrainedLayoutReference item, ConstrainedLayoutReference other) {
        super(1);
        this.$item = item;
        this.$other = other;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstraintLayoutBaseScope.VerticalAnchor parentStart = scope.getParent().getStart();
        MessageThreadForwards.linkTo(scope.getStart(), parentStart, 33);
        ConstraintLayoutBaseScope.HorizontalAnchor itemBottom = this.$item.getBottom();
        MessageThreadForwards.linkTo(scope.getTop(), itemBottom, 4);
        ConstraintLayoutBaseScope.VerticalAnchor otherStart = this.$other.getStart();
        MessageThreadForwards.linkTo(scope.getEnd(), otherStart, 10);
        // Fill-to-constraints makes the width the span between the two horizontal links, so long
        // lists wrap rather than run under the date. Example: with a parent 360 wide and the date
        // starting at 280, the width is 280 - 10 - 33 = 237.
        scope.setWidth(Dimension.Companion.getFillToConstraints());
        return Unit.INSTANCE;
    }
}
