/*
 * Requests a set of runtime permissions. createIntent packs the names into a request Intent, and
 * getSynchronousResult answers at once when every permission is already granted. parseResult turns
 * the returned names and grant codes into a map of name to granted flag.
 */
package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        // A null input passes this cast and is then rejected by the check below; an input of any
        // other type fails here with ClassCastException.
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");

        // The permission names travel as an extra under a fixed key, and parseResult reads names
        // back from that same key.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permissions, "input");

        // An empty request is answered at once with an empty map and nothing is launched.
        if (permissions.length == 0) {
            return new SynchronousResult<>((Serializable) MapsKt.emptyMap());
        } else {
            // Stops at the first permission that is not granted, so one denial is enough to fall
            // through to null.
            boolean allGranted = true;
            for (String permission : permissions) {
                // 0 means the permission is granted
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    allGranted = false;
                    break;
                }
            }

            // Every permission is already granted, so each name maps to true in array order; e.g.
            // {A, B} gives {A=true, B=false} only if B was denied, otherwise {A=true, B=true}. A
            // repeated name yields a single entry.
            if (allGranted) {
                int capacity = MapsKt.mapCapacity(permissions.length);
                // Capacity from mapCapacity is raised to at least 16.
                LinkedHashMap<String, Boolean> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (String permission : permissions) {
                    map.put(permission, Boolean.TRUE);
                }
                return new SynchronousResult<>(map);
            } else {
                // Null means no immediate answer, because at least one permission still has to be
                // asked for.
                return null;
            }
        }
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // A result code other than -1, a null Intent, or either extra missing leaves this empty
        // map as the answer.
        Map result = MapsKt.emptyMap();
        // -1 is the RESULT_OK code
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList<Boolean> granted = new ArrayList<>(grantResults.length);
                for (int grantResult : grantResults) {
                    // Only a grant code of 0 counts as granted, and every other code becomes
                    // false.
                    granted.add(Boolean.valueOf(grantResult == 0));
                }
                // Null names are dropped, then names and flags are paired by position, and zip
                // stops at the shorter list. E.g. names {A, B} with codes {0, -1} give {A=true,
                // B=false}. For a repeated name, the later pair's flag wins.
                result = MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(permissions), granted));
            }
        }

        return result;
    }
}
