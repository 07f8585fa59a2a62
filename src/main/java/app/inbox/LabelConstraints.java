/*
 * Constraint lambda for a row's subject text, which ConstraintLayout's constrainAs invokes.
 * ThreadRow builds it with the name reference as ref and the date reference as secondRef. It
 * places the subject directly under the name, starting at the name's start and ending at the
 * date's end, so the subject's left edge lines up with the sender and its right edge with the
 * date.
 */
package app.inbox;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.Visibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mail.MailThread;

public final class LabelConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $ref;
    public final ConstrainedLayoutReference $secondRef;
    public final MailThread $thread;
    public final DisplayMode $displayMode;

    public LabelConstraints(ConstrainedLayoutReference ref, ConstrainedLayoutReference secondRef, MailThread thread, DisplayMode displayMode) {
        super(1);
        this.$ref = ref;
        this.$secondRef = secondRef;
        this.$thread = thread;
        this.$displayMode = displayMode;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainedLayoutReference ref = this.$ref;
        // No top margin: the subject touches the name's bottom, while the body preview below keeps
        // a gap of 4.
        ConstraintLayoutBaseScope.HorizontalAnchor refBottom = ref.getBottom();
        MessageThreadForwards.linkTo(scope.getTop(), refBottom, 0.0f);
        MessageThreadForwards.linkTo(scope.getStart(), ref.getStart(), 0.0f);
        ConstraintLayoutBaseScope.VerticalAnchor secondRefEnd = this.$secondRef.getEnd();
        MessageThreadForwards.linkTo(scope.getEnd(), secondRefEnd, 0.0f);
        // Fill-to-constraints makes the width exactly the span between the two linked edges, so a
        // long subject is held inside it instead of running past the date.
        scope.setWidth(Dimension.Companion.getFillToConstraints());
        // Only kept when there is a subject and the row is not in AI mode
        if (this.$thread.subject.length() == 0 || this.$displayMode == DisplayMode.AI_MODE) {
            // An empty subject or AI mode hides the subject (visibility Gone). That is why thread
            // and mode are keys for rebuilding this lambda.
            scope.setVisibility(Visibility.Companion.getGone());
        }
        return Unit.INSTANCE;
    }
}
