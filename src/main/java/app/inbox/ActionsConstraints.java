/*
 * Constraint block that stretches an element across the whole parent width and hangs it 16 below
 * the bottom of a given reference, with a height built from MessageThreadForwards.value(1).
 * MessageItem applies it to the divider spacer under the content column and keeps one cached
 * instance for each content reference.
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

public final class ActionsConstraints extends Lambda implements Function1 {
    /**
     * Reference whose bottom edge the constrained element's top follows. It is set once, in the
     * constructor, for the life of the instance.
     */
    public final ConstrainedLayoutReference $item;

    public ActionsConstraints(ConstrainedLayoutReference item) {
        super(1);
        this.$item = item;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainedLayoutReference parent = scope.getParent();
        ConstraintLayoutBaseScope.VerticalAnchor parentStart = parent.getStart();
        MessageThreadForwards.linkTo(scope.getStart(), parentStart, 0.0F);
        MessageThreadForwards.linkTo(scope.getEnd(), parent.getEnd(), 0.0F);
        ConstraintLayoutBaseScope.HorizontalAnchor itemBottom = this.$item.getBottom();
        MessageThreadForwards.linkTo(scope.getTop(), itemBottom, 16);
        // Fill-to-constraints makes the width span the two parent links, so the line always runs
        // edge to edge whatever the card's width.
        Dimension fillWidth = Dimension.Companion.getFillToConstraints();
        scope.setWidth(fillWidth);
        Dimension fixedHeight = MessageThreadForwards.value(1);
        scope.setHeight(fixedHeight);
        return Unit.INSTANCE;
    }
}
