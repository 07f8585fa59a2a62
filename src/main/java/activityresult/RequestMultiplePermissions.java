package activityresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import fd.g_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import uc.g0_2;
import uc.o_2;
import uc.w_2;
import uc.z_2;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        g_2.f(context, "context");
        g_2.f(permissions, "input");

        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        g_2.e(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        String[] permissions = (String[]) input;
        g_2.f(context, "context");
        g_2.f(permissions, "input");

        // An empty request is answered at once with z_2.w and nothing is launched.
        if (permissions.length == 0) {
            return new SynchronousResult<>(z_2.w);
        } else {
            boolean allGranted = true;
            for (String permission : permissions) {
                // 0 means the permission is granted
                if (y2.a_2.a(context, permission) != 0) {
                    allGranted = false;
                    break;
                }
            }

            // Only when every permission is already granted is the result built without launching;
            // null means the request must launch.
            if (allGranted) {
                int capacity = j9.b_2.z2(permissions.length);
                // Capacity from z2 is raised to at least 16.
                LinkedHashMap<String, Boolean> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (String permission : permissions) {
                    map.put(permission, Boolean.TRUE);
                }
                return new SynchronousResult<>(map);
            } else {
                return null;
            }
        }
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Used when the result is not OK, the intent is null, or either extra is missing.
        Map result = z_2.w;
        // -1 is the RESULT_OK code
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList<Boolean> granted = new ArrayList<>(grantResults.length);
                for (int grantResult : grantResults) {
                    // Grant result 0 maps to true; any other code maps to false.
                    granted.add(Boolean.valueOf(grantResult == 0));
                }
                // Permission names and grant flags are paired in array order.
                result = g0_2.t3(w_2.h4(o_2.F0(permissions), granted));
            }
        }

        return result;
    }
}
