/*
 * ThreadRow builds this with the name reference. The icon box therefore spans from the row's start
 * to the name's start, which is the 32 the name leaves, and matches the name's height. Because the
 * icon content is aligned top start inside that box, the replied icon or unread dot sits level
 * with the top of the name.
 */
package app.inbox;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Constraints for the status icon: start at the parent's start, end at the ref's start, and top
 * and bottom matching the ref's top and bottom anchors.
 */
public final class TopRowConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $ref;

    public TopRowConstraints(ConstrainedLayoutReference ref) {
        super(1);
        this.$ref = ref;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstraintLayoutBaseScope.VerticalAnchor parentStart = scope.getParent().getStart();
        MessageThreadForwards.linkTo(scope.getStart(), parentStart, 0.0f);
        ConstrainedLayoutReference ref = this.$ref;
        ConstraintLayoutBaseScope.VerticalAnchor refStart = ref.getStart();
        // Linking the end to the ref's start, rather than setting a fixed width, sizes the box to
        // whatever gap the name leaves at the row's start.
        MessageThreadForwards.linkTo(scope.getEnd(), refStart, 0.0f);
        MessageThreadForwards.linkTo(scope.getTop(), ref.getTop(), 0.0f);
        MessageThreadForwards.linkTo(scope.getBottom(), ref.getBottom(), 0.0f);
        return Unit.INSTANCE;
    }
}
