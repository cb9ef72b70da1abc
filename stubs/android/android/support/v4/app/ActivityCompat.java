// Stand-in for the support library's ActivityCompat (support-v4 is not served): arouter-api calls these two methods; they delegate to androidx.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * arouter-api 1.5.2 is compiled against the old support library (the Android build jetifies it);
 * these are the only two support-library methods its activity navigation calls.
 */
public final class ActivityCompat {
    private ActivityCompat() {}

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
