/*
 * Constraint block that gives an element the full parent width and hangs it 16 below a horizontal
 * anchor. MessageItem uses it for the content column under the header barrier.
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

public final class ToggleConstraints extends Lambda implements Function1 {
    /**
     * Anchor the top edge follows; MessageItem builds a new instance whenever its barrier anchor
     * changes.
     */
    public final ConstraintLayoutBaseScope.HorizontalAnchor $anchor;

    public ToggleConstraints(ConstraintLayoutBaseScope.HorizontalAnchor anchor) {
        super(1);
        this.$anchor = anchor;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainedLayoutReference parent = scope.getParent();
        ConstraintLayoutBaseScope.VerticalAnchor parentStart = parent.getStart();
        MessageThreadForwards.linkTo(scope.getStart(), parentStart, 0.0F);
        MessageThreadForwards.linkTo(scope.getTop(), this.$anchor, 16);
        MessageThreadForwards.linkTo(scope.getEnd(), parent.getEnd(), 0.0F);
        scope.setWidth(Dimension.Companion.getFillToConstraints());
        // Wrap-content height lets the column grow and shrink with what it shows, ThreadBody or
        // the snippet, and the card's size animation follows that change.
        scope.setHeight(Dimension.Companion.getWrapContent());
        return Unit.INSTANCE;
    }
}
