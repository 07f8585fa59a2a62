/*
 * Constraint lambda for a row's body preview. ThreadRow passes the subject, name and date
 * references as ref, secondRef and thirdRef. The preview sits 4 below the subject and spans from
 * the name's start to the date's end, with its width filling that span. Its edges therefore match
 * the subject's, and the body lines up under the subject as one text column.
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

public final class SubjectConstraints extends Lambda implements Function1 {
    public final ConstrainedLayoutReference $ref;
    public final ConstrainedLayoutReference $secondRef;
    public final ConstrainedLayoutReference $thirdRef;
    public final MailThread $thread;

    public SubjectConstraints(ConstrainedLayoutReference ref, ConstrainedLayoutReference secondRef, ConstrainedLayoutReference thirdRef, MailThread thread) {
        super(1);
        this.$ref = ref;
        this.$secondRef = secondRef;
        this.$thirdRef = thirdRef;
        this.$thread = thread;
    }

    @Override
    public final Object invoke(Object receiver) {
        ConstrainScope scope = (ConstrainScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstraintLayoutBaseScope.HorizontalAnchor refBottom = this.$ref.getBottom();
        // The 4 is the only vertical margin in the row's text stack; name, subject and body are
        // otherwise stacked edge to edge.
        MessageThreadForwards.linkTo(scope.getTop(), refBottom, 4);
        ConstraintLayoutBaseScope.VerticalAnchor secondRefStart = this.$secondRef.getStart();
        MessageThreadForwards.linkTo(scope.getStart(), secondRefStart, 0.0f);
        ConstraintLayoutBaseScope.VerticalAnchor thirdRefEnd = this.$thirdRef.getEnd();
        MessageThreadForwards.linkTo(scope.getEnd(), thirdRefEnd, 0.0f);
        // Width comes from the two linked edges, so the body wraps within the name-to-date span
        // rather than measuring its own text width.
        scope.setWidth(Dimension.Companion.getFillToConstraints());
        // Only the body decides this element's visibility; a hidden subject does not hide it.
        if (this.$thread.body.length() == 0) {
            // An empty body hides the preview (visibility Gone), and a non-empty body keeps it.
            scope.setVisibility(Visibility.Companion.getGone());
        }
        return Unit.INSTANCE;
    }
}
