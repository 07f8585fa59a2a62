package app.inbox;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemLookup extends Lambda implements Function1 {
    public final List items;

    // Reads the item at the given index and yields no value.
    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        // An index outside the list throws IndexOutOfBoundsException; the element is discarded.
        this.items.get(index);
        return null;
    }

    public ItemLookup(List items) {
        super(1);
        this.items = items;
    }
}
