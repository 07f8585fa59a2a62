package app.login;

import com.zalteno.typewriter.TypeWriterEditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CursorToEndAction extends Lambda<Unit> implements Function0<Unit> {
    public final SendMailFragment fragment;
    public final TypeWriterEditText editText;

    public CursorToEndAction(SendMailFragment sendMailFragment, TypeWriterEditText typeWriterEditText) {
        super(0);
        this.fragment = sendMailFragment;
        this.editText = typeWriterEditText;
    }

    @Override
    public final Unit invoke() {
        // The body is editable again, then the cursor moves past the last character. For example,
        // text of length 12 puts it at 12.
        fragment.setBodyReadOnly(false);
        TypeWriterEditText editText = this.editText;
        Intrinsics.checkNotNullExpressionValue(editText, "invoke");
        editText.setSelection(editText.getText().toString().length());
        return Unit.INSTANCE;
    }
}
