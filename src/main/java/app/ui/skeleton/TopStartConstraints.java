/*
 * Constraint block that pins an element to the parent's top-start corner with no margin. It holds
 * no state, so one shared instance serves every call, and the score layout passes it without
 * remembering it.
 */
package app.ui.skeleton;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopStartConstraints extends Lambda implements Function1 {
    public static final TopStartConstraints INSTANCE = new TopStartConstraints();

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope constrain = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(constrain, "$this$constrainAs");
        ConstrainedLayoutReference parent = constrain.getParent();
        ConstraintLayoutBaseScope.VerticalAnchor start = parent.getStart();
        SkeletonForwards.linkTo(constrain.getStart(), start, 0.0F);
        // Only the start and top are linked, so the element's size must come from elsewhere; the
        // layout sizes the ring with a size modifier.
        SkeletonForwards.linkTo(constrain.getTop(), parent.getTop(), 0.0F);
        return Unit.INSTANCE;
    }

    public TopStartConstraints() {
        super(1);
    }
}
