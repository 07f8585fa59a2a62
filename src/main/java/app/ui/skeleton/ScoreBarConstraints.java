/*
 * Constraint block that makes an element cover another exactly: all four edges follow the
 * reference, and both dimensions fill those constraints. The score layout uses it to lay the
 * circular border spacer over the progress ring.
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

public final class ScoreBarConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference reference;

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope constrain = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(constrain, "$this$constrainAs");
        ConstrainedLayoutReference target = reference;
        ConstraintLayoutBaseScope.VerticalAnchor start = target.getStart();
        SkeletonForwards.linkTo(constrain.getStart(), start, 0.0F);
        SkeletonForwards.linkTo(constrain.getTop(), target.getTop(), 0.0F);
        SkeletonForwards.linkTo(constrain.getBottom(), target.getBottom(), 0.0F);
        SkeletonForwards.linkTo(constrain.getEnd(), target.getEnd(), 0.0F);
        Dimension fill;
        // Without fill-to-constraints the spacer would keep its own size and be centred on the
        // ring instead of matching its bounds. One Dimension value serves both axes.
        constrain.setWidth(fill = Dimension.Companion.getFillToConstraints());
        constrain.setHeight(fill);
        return Unit.INSTANCE;
    }

    public ScoreBarConstraints(ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }
}
