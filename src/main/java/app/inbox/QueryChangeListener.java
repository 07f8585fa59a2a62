package app.inbox;

import f0.i1_2;

public final class QueryChangeListener extends fd.i_2 implements ed.l_2 {
    public final ed.l_2<String, tc.n> onQueryChange;
    public final i1_2<String> query;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        fd.g_2.f(str, "it");
        // The state is set before the callback runs, and both receive the same string.
        this.query.setValue(str);
        this.onQueryChange.invoke(str);
        return tc.n.a;
    }

    public QueryChangeListener(i1_2 mutableState, ed.l_2 function1) {
        super(1);
        this.onQueryChange = function1;
        this.query = mutableState;
    }
}
