/*
 * DFS node handler that tests each node with the supplied predicate and records hits in a
 * one-element array that the caller shares. result() boxes that flag, so the traversal answers
 * true when any visited node matched.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

/** Records whether any visited value matched and stops visiting after the first match. */
public final class AnyMatchPredicate extends DFS.AbstractNodeHandler {
    public final Function1 predicate;
    public final boolean[] found;

    @Override
    public final boolean beforeChildren(Object value) {
        boolean matched = (Boolean) predicate.invoke(value);
        if (matched) {
            found[0] = true;
        }
        // Once the flag is set, returning false tells the DFS not to descend into this node's
        // children, so the walk stops expanding after the first match.
        return !found[0];
    }

    public AnyMatchPredicate(Function1 predicate, boolean[] found) {
        this.predicate = predicate;
        this.found = found;
    }

    @Override
    public final Object result() {
        return found[0];
    }
}
