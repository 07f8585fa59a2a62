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
 * Used for the sender name. The 32 from the parent's start leaves room for the icon, and the 10
 * keeps a gap before the ref's start.
 * Built with belowRef (MessageItem), it places the time 33 from the parent end and 4 below the
 * ref, the date. The end edge therefore lines up with the date.
 */
public final class DateConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $ref;
    public final boolean $belowRef;

    public DateConstraints(ConstrainedLayoutReference ref) {
        this(ref, false);
    }

    public DateConstraints(ConstrainedLayoutReference ref, boolean belowRef) {
        super(1);
        this.$ref = ref;
        this.$belowRef = belowRef;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        if (this.$belowRef) {
            ConstraintLayoutBaseScope.VerticalAnchor parentEnd = scope.getParent().getEnd();
            MessageThreadForwards.linkTo(scope.getEnd(), parentEnd, 33);
            ConstraintLayoutBaseScope.HorizontalAnchor refBottom = this.$ref.getBottom();
            MessageThreadForwards.linkTo(scope.getTop(), refBottom, 4);
            return Unit.INSTANCE;
        }
        ConstrainedLayoutReference parent = scope.getParent();
        ConstraintLayoutBaseScope.VerticalAnchor parentStart = parent.getStart();
        MessageThreadForwards.linkTo(scope.getStart(), parentStart, 32);
        ConstraintLayoutBaseScope.VerticalAnchor refStart = this.$ref.getStart();
        MessageThreadForwards.linkTo(scope.getEnd(), refStart, 10);
        MessageThreadForwards.linkTo(scope.getTop(), parent.getTop(), 0.0f);
        scope.setWidth(Dimension.Companion.getFillToConstraints());
        return Unit.INSTANCE;
    }
}
