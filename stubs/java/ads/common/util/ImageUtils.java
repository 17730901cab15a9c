// Stand-in for the ad SDK's utilities (outside code, not available): string and list checks, the
// network check, dp conversion and decoding of base64 images, which are kept until clearCache.
package ads.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ImageUtils {
    private static final HashMap<String, Bitmap> decoded = new HashMap<>();

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    public static boolean isValid(String s) {
        return isNotBlank(s);
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static List<String> toList(String... items) {
        return items == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(items));
    }

    // An advertising id of only zeros and dashes is the id of a device that limits tracking.
    public static boolean isValidId(String id) {
        return isNotBlank(id) && !id.matches("[0-]+");
    }

    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static Bitmap decode(String base64) {
        Bitmap bitmap = decoded.get(base64);
        if (bitmap == null) {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            decoded.put(base64, bitmap);
        }
        return bitmap;
    }

    public static void clearCache() {
        decoded.clear();
    }
}
