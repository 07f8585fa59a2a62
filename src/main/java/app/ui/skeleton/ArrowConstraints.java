/*
 * Constraint block for the arrow icon. It centres the icon vertically in the parent and places it
 * between the end of a given sibling and the parent's end.
 */
package app.ui.skeleton;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArrowConstraints extends Lambda implements Function1 {
    /**
     * The sibling whose end edge the arrow's start follows. The score layout passes the score
     * label here.
     */
    public final ConstrainedLayoutReference reference;

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope constrain = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(constrain, "$this$constrainAs");
        ConstrainedLayoutReference parent = constrain.getParent();
        ConstraintLayoutBaseScope.HorizontalAnchor parentTop = parent.getTop();
        // Linking both top and bottom to the parent centres the icon vertically instead of pinning
        // it to one edge.
        SkeletonForwards.linkTo(constrain.getTop(), parentTop, 0.0F);
        SkeletonForwards.linkTo(constrain.getBottom(), parent.getBottom(), 0.0F);
        ConstraintLayoutBaseScope.VerticalAnchor end = reference.getEnd();
        SkeletonForwards.linkTo(constrain.getStart(), end, 0.0F);
        // Only this link gets 10 instead of 0, which keeps the icon away from the parent's end.
        SkeletonForwards.linkTo(constrain.getEnd(), parent.getEnd(), 10);
        return Unit.INSTANCE;
    }

    public ArrowConstraints(ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }
}
