/*
 * Constraint block for the description text. It hangs the text below a reference element, matches
 * that reference's horizontal extent and lets the parent's bottom close the vertical span.
 */
package app.ui.skeleton;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DescriptionConstraints extends Lambda implements Function1 {
    /**
     * The element above the description. In the score layout this is the score label, which also
     * shares a packed vertical chain with the description.
     */
    public final ConstrainedLayoutReference reference;

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope constrain = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(constrain, "$this$constrainAs");
        ConstrainedLayoutReference target = reference;
        ConstraintLayoutBaseScope.HorizontalAnchor bottom = target.getBottom();
        // The top link gets 3 instead of 0, leaving a small gap under the reference.
        SkeletonForwards.linkTo(constrain.getTop(), bottom, 3);
        SkeletonForwards.linkTo(constrain.getStart(), target.getStart(), 0.0F);
        SkeletonForwards.linkTo(constrain.getEnd(), target.getEnd(), 0.0F);
        ConstraintLayoutBaseScope.HorizontalAnchor parentBottom = constrain.getParent().getBottom();
        SkeletonForwards.linkTo(constrain.getBottom(), parentBottom, 0.0F);
        // Fill-to-constraints makes the width exactly the reference's start-to-end span, so longer
        // text wraps inside it.
        constrain.setWidth(Dimension.Companion.getFillToConstraints());
        return Unit.INSTANCE;
    }

    public DescriptionConstraints(ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }
}
