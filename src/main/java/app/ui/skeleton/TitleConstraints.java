/*
 * Constraint block that centres an element over a reference element. Each edge follows the
 * matching edge of the reference, but no size is set, so the element keeps its own size. The score
 * layout uses it for the percent text on the ring.
 */
package app.ui.skeleton;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TitleConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference reference;

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope constrain = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(constrain, "$this$constrainAs");
        ConstrainedLayoutReference target = reference;
        ConstraintLayoutBaseScope.VerticalAnchor start = target.getStart();
        SkeletonForwards.linkTo(constrain.getStart(), start, 0.0F);
        SkeletonForwards.linkTo(constrain.getTop(), target.getTop(), 0.0F);
        // Linking both opposite pairs of edges centres the element both horizontally and
        // vertically over the reference.
        SkeletonForwards.linkTo(constrain.getBottom(), target.getBottom(), 0.0F);
        SkeletonForwards.linkTo(constrain.getEnd(), target.getEnd(), 0.0F);
        return Unit.INSTANCE;
    }

    public TitleConstraints(ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }
}
