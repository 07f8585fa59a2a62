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
 * Used for the date text: it starts at the ref's end, shares the ref's top and bottom, and stays
 * 32 short of the parent's end.
 * Built with beforeRef (MessageItem), it places the sender: its start 33 from the parent start,
 * its top at the parent top, and its end 10 before the start of the ref, which is the date.
 */
public final class SenderConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $ref;
    public final boolean $beforeRef;

    public SenderConstraints(ConstrainedLayoutReference ref) {
        this(ref, false);
    }

    public SenderConstraints(ConstrainedLayoutReference ref, boolean beforeRef) {
        super(1);
        this.$ref = ref;
        this.$beforeRef = beforeRef;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        if (this.$beforeRef) {
            ConstrainedLayoutReference parent = scope.getParent();
            ConstraintLayoutBaseScope.VerticalAnchor parentStart = parent.getStart();
            MessageThreadForwards.linkTo(scope.getStart(), parentStart, 33);
            MessageThreadForwards.linkTo(scope.getTop(), parent.getTop(), 0.0F);
            ConstraintLayoutBaseScope.VerticalAnchor refStart = this.$ref.getStart();
            MessageThreadForwards.linkTo(scope.getEnd(), refStart, 10);
            scope.setWidth(Dimension.Companion.getFillToConstraints());
            return Unit.INSTANCE;
        }
        ConstrainedLayoutReference ref = this.$ref;
        ConstraintLayoutBaseScope.VerticalAnchor refEnd = ref.getEnd();
        MessageThreadForwards.linkTo(scope.getStart(), refEnd, 0.0f);
        MessageThreadForwards.linkTo(scope.getTop(), ref.getTop(), 0.0f);
        MessageThreadForwards.linkTo(scope.getBottom(), ref.getBottom(), 0.0f);
        ConstraintLayoutBaseScope.VerticalAnchor parentEnd = scope.getParent().getEnd();
        MessageThreadForwards.linkTo(scope.getEnd(), parentEnd, 32);
        return Unit.INSTANCE;
    }
}
