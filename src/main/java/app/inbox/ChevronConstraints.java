/*
 * Constraint lambda for the row's chevron. It pins the chevron to the parent's top, bottom and
 * end, and links its start to the reference's end. With zero margins on both sides it sits in the
 * gap between that reference and the parent's end, centred vertically in the row. ThreadRow builds
 * it with the date reference.
 */
package app.inbox;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChevronConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $ref;

    public ChevronConstraints(ConstrainedLayoutReference ref) {
        super(1);
        this.$ref = ref;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainedLayoutReference parent = scope.getParent();
        ConstraintLayoutBaseScope.HorizontalAnchor parentTop = parent.getTop();
        MessageThreadForwards.linkTo(scope.getTop(), parentTop, 0.0f);
        MessageThreadForwards.linkTo(scope.getBottom(), parent.getBottom(), 0.0f);
        MessageThreadForwards.linkTo(scope.getEnd(), parent.getEnd(), 0.0f);
        ConstraintLayoutBaseScope.VerticalAnchor refEnd = this.$ref.getEnd();
        // The start links to the ref's end rather than the parent's, which keeps the chevron to
        // the right of the date text and never under it.
        MessageThreadForwards.linkTo(scope.getStart(), refEnd, 0.0f);
        return Unit.INSTANCE;
    }
}
