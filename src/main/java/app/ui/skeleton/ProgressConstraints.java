/*
 * Constraint block for the score label. It starts a margin after the progress ring, aligns its top
 * with the ring's top, ends 10 before the arrow and sits above the description. All three
 * references and the margin come from the constructor, and the score layout rebuilds this block
 * whenever any of those four inputs differs.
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

public final class ProgressConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference progressReference;
    /**
     * Gap between the ring and the label; the card passes 14 and the banner passes 25.
     */
    public final float margin;
    public final ConstrainedLayoutReference arrowReference;
    public final ConstrainedLayoutReference descriptionReference;

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope constrain = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(constrain, "$this$constrainAs");
        ConstrainedLayoutReference progress = progressReference;
        ConstraintLayoutBaseScope.VerticalAnchor end = progress.getEnd();
        SkeletonForwards.linkTo(constrain.getStart(), end, margin);
        SkeletonForwards.linkTo(constrain.getTop(), progress.getTop(), 0.0F);
        ConstraintLayoutBaseScope.VerticalAnchor arrowStart = arrowReference.getStart();
        // The end stops 10 short of the arrow's start, so the label never runs under the icon.
        SkeletonForwards.linkTo(constrain.getEnd(), arrowStart, 10);
        ConstraintLayoutBaseScope.HorizontalAnchor descriptionTop = descriptionReference.getTop();
        // Tying the bottom to the description's top makes the two texts neighbours, which the
        // layout's packed chain then keeps together.
        SkeletonForwards.linkTo(constrain.getBottom(), descriptionTop, 0.0F);
        // The width fills the space from the ring's end plus the margin to the arrow's start minus
        // 10.
        constrain.setWidth(Dimension.Companion.getFillToConstraints());
        return Unit.INSTANCE;
    }

    public ProgressConstraints(ConstrainedLayoutReference progressReference, float margin, ConstrainedLayoutReference arrowReference,
            ConstrainedLayoutReference descriptionReference) {
        super(1);
        this.progressReference = progressReference;
        this.margin = margin;
        this.arrowReference = arrowReference;
        this.descriptionReference = descriptionReference;
    }
}
