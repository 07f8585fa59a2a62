package app.inbox;

import m0.a_2;

import y8.r_2;

public final class Previews {
    public static final a_2 itemIconComposable = r_2.I(-707327835, ItemIconLambda.instance, false);
    public static final a_2 columnComposable = r_2.I(-1332500745, ColumnContentLambda.instance, false);
    public static final a_2 searchTextComposable = r_2.I(1834613059, SearchTextLambda.instance, false);

    static {
        // The result is not stored, so this call only runs once, when the class loads.
        r_2.I(-1866955030, InboxListLambda.instance, false);
    }
}
