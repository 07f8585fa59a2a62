/*
 * Kotlin one-argument lambda that joins a list's parts with ':', rebuilding each split
 * inline-style declaration; the single INSTANCE serves every call.
 */
package mail;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Joins a split style declaration back into "key:value". */
public final class ColonJoiner extends Lambda implements Function1 {

    public static final ColonJoiner INSTANCE = new ColonJoiner();

    public ColonJoiner() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        // With no limit and no transform, every part is kept, so ["width", " 900px"] becomes
        // "width: 900px".
        return CollectionsKt.joinToString(list, ":", "", "", -1, "...", null);
    }
}
