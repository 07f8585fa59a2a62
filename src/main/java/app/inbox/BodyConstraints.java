/*
 * Constraint block for the subject text of an open MessageItem, which caches one instance and
 * builds a new one only when the recipients reference it was given changes.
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

/**
 * Places the subject 33 in from both parent edges and 20 below the given reference, the recipients.
 */
public final class BodyConstraints extends Lambda implements Function1 {
    /**
     * Reference the subject hangs below; MessageItem passes the recipients reference here.
     */
    public final ConstrainedLayoutReference $item;

    public BodyConstraints(ConstrainedLayoutReference item) {
        super(1);
        this.$item = item;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainedLayoutReference parent = scope.getParent();
        ConstraintLayoutBaseScope.VerticalAnchor parentStart = parent.getStart();
        // One value serves both sides, so the subject stays horizontally symmetric inside the
        // card.
        float horizontalMargin = 33;
        MessageThreadForwards.linkTo(scope.getStart(), parentStart, horizontalMargin);
        MessageThreadForwards.linkTo(scope.getEnd(), parent.getEnd(), horizontalMargin);
        ConstraintLayoutBaseScope.HorizontalAnchor itemBottom = this.$item.getBottom();
        MessageThreadForwards.linkTo(scope.getTop(), itemBottom, 20);
        // Fill-to-constraints sizes the width from the two links, so long subjects wrap inside the
        // margins; with a parent 360 wide the text gets 360 - 33 - 33 = 294.
        scope.setWidth(Dimension.Companion.getFillToConstraints());
        return Unit.INSTANCE;
    }
}
