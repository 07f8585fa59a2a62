package mail;

import ed.Function1;

import fd.Intrinsics;
import fd.Lambda;

import java.util.List;

import uc.w_2;

/** Joins a split style declaration back into "key:value". */
public final class ColonJoiner extends Lambda implements Function1 {

    public static final ColonJoiner INSTANCE = new ColonJoiner();

    public ColonJoiner() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.f(list, "it");
        // ["width", "100%"] becomes "width:100%". A value that was split at extra colons gets
        // those colons back.
        return w_2.K3(list, ":", null, null, null, 62);
    }
}
