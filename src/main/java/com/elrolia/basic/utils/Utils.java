/*
 * Static helpers shared across the app. init has to run first: it stores the context that
 * getContext and getApplication return, and both are null until then. The other methods stand
 * alone and take their inputs as arguments. They cover pixel and window dimming for popups,
 * showing and hiding the keyboard, installed-app checks and a sign-in request, measuring list
 * heights, Base64 for files and bitmaps, a repeating-key XOR over bytes, and queries about the
 * store, notifications and permissions.
 */
package com.elrolia.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elrolia.basic.constants.KeyConstant;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Shared helpers: the application context, keyboard and window dimming, installed-app checks,
 * Base64 and the upload chunk XOR.
 */
public final class Utils {
    /**
     * XOR key of the uploaded file chunks; the upload stand-in server undoes it with the same key.
     */
    private static final byte[] XOR_KEY = "mcxt".getBytes(Charset.forName("UTF-8"));

    /**
     * Static so that any code can reach a context without being handed one; it is the application
     * context, so it never holds an activity.
     */
    private static Context context;
    private static Application application;

    private Utils() {
    }

    /**
     * Takes any context. An Application passed in is kept as is; otherwise the application is
     * taken from getApplicationContext when that returns one.
     */
    public static void init(Context ctx) {
        if (ctx instanceof Application) {
            application = (Application) ctx;
        }
        context = ctx.getApplicationContext();
        if (application == null && context instanceof Application) {
            application = (Application) context;
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return application;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name and gives 0 when that resource isn't
        // found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Dims the window behind a popup: 1f is no dimming, 0.5f half.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // The dim flag is cleared only at exactly 1f; any other value, including one above 1, adds
        // it.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the attributes take effect only once they are written back to the window.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Lays a black overlay of the given alpha (0..1) over the view tree.
     */
    public static void applyDim(ViewGroup parent, float dimAmount) {
        Drawable dim = new ColorDrawable(Color.BLACK);
        // The bounds use the parent's size at the moment of the call, so call this after layout; a
        // parent with zero size gets an overlay that covers nothing.
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        // A dimAmount of 0.5f gives an alpha of 127 out of 255.
        dim.setAlpha((int) (255 * dimAmount));
        ViewGroupOverlay overlay = parent.getOverlay();
        overlay.add(dim);
    }

    public static void clearDim(ViewGroup parent) {
        // Removes every drawable on the overlay, not only the dim that applyDim added.
        parent.getOverlay().clear();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With a null view, or no input method service, nothing happens.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When no view has focus, the decor view supplies the window token.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void ShowKeyboard(View view) {
        // Focus is forced first because the input method shows only for a focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * "open" shows the keyboard for the field, anything else hides it.
     */
    public static void keyBoard(EditText editText, String status) {
        // An exact, case-sensitive match; null or any other status hides the keyboard.
        if ("open".equals(status)) {
            ShowKeyboard(editText);
        } else {
            hideKeyboard(editText.getContext(), editText);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Fetches every installed package and scans the list in order. Any exception,
            // including one from a null packageName while there are packages to compare, is logged
            // and counts as not installed.
            List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
            if (infos != null) {
                for (PackageInfo info : infos) {
                    if (packageName.equals(info.packageName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("Utils", e.getMessage());
        }
        return false;
    }

    public static boolean isQQClientAvailable(Context context) {
        // True when either of the two packages is installed.
        return isAppInstalled(context, "com.tencent.mobileqq") || isAppInstalled(context, "com.tencent.tim");
    }

    public static boolean isWeChatAppInstalled(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isSinaClientAvailable(Context context) {
        return isAppInstalled(context, "com.sina.weibo");
    }

    public static boolean isDingDingClientAvailable(Context context) {
        return isAppInstalled(context, "com.alibaba.android.rimet");
    }

    /**
     * Opens WeChat's sign-in page; its answer comes back to WXEntryActivity. Without WeChat it
     * says so.
     */
    public static void wechatLogin(Context context) {
        // Checked first so that no request goes to an app that isn't there; the user gets a toast
        // instead.
        if (!isWeChatAppInstalled(context)) {
            ToastUtils.showShort(com.elrolia.basic.R.string.no_install_weixin);
            return;
        }
        // The app id comes from KeyConstant and is registered before the auth request is sent. The
        // reply arrives later, elsewhere, and is not returned here.
        IWXAPI api = WXAPIFactory.createWXAPI(context, KeyConstant.WECHAT_APP_ID, true);
        api.registerApp(KeyConstant.WECHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state string goes out with the request and comes back in the reply, which lets the
        // receiver match the two.
        req.state = "mcxt_login";
        api.sendReq(req);
    }

    /**
     * Sum of the item heights of the list plus dividers.
     */
    public static int getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Measures every item the adapter holds; a list with no adapter gives 0.
        return adapter == null ? 0 : getTotalHeightofListView(listView, adapter.getCount());
    }

    public static int getTotalHeightofListView(ListView listView, int count) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int total = 0;
        // A count larger than the adapter is clamped to its size; a count of zero or less measures
        // nothing.
        int n = Math.min(count, adapter.getCount());
        for (int i = 0; i < n; i++) {
            // Each row is built fresh with no recycled view, so measuring costs one getView call
            // per row.
            View item = adapter.getView(i, null, listView);
            // UNSPECIFIED in both directions lets each row take its natural height.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            total += item.getMeasuredHeight();
        }
        // n rows have n - 1 dividers between them: 3 rows of 40px with a 2px divider give 120 + 2
        // × 2 = 124.
        return total + listView.getDividerHeight() * Math.max(0, n - 1);
    }

    public static File getAppRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // Falls back to internal storage when external storage is not available.
        return dir != null ? dir : context.getFilesDir();
    }

    public static byte[] getXor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key repeats over the data, byte by byte. Applying the same XOR twice gives back
            // the input, so this one method both encodes and decodes.
            out[i] = (byte) (data[i] ^ XOR_KEY[i % XOR_KEY.length]);
        }
        return out;
    }

    /**
     * Base64 of the file at this path (for example an icon picked from the gallery); null when it
     * can't be read.
     */
    public static String base64encode(String filePath) {
        if (filePath == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB blocks into memory, so the whole file is held in memory, then copied
            // into a byte array, before encoding.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // NO_WRAP keeps the output on one line, with no line breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("Utils", e.getMessage());
            return null;
        } finally {
            // Closed in finally so the stream is released both on success and when a read fails; a
            // failed close is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The local picture as a JPEG data string in Base64.
     */
    public static String imageToBase64ByLocal(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            // When the file doesn't decode as a bitmap, its raw bytes are encoded instead.
            return base64encode(path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encodes at quality 90, so the result is JPEG whatever the source format was.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Decodes Base64 text; with urlSafe the URL-safe alphabet is used.
     */
    public static Bitmap base64ToBitmap(String base64, boolean urlSafe) {
        if (base64 == null) {
            return null;
        }
        String data = base64;
        // Strips a data URL header: for "data:image/png;base64,AAAA" only the text after "base64,"
        // (7 characters long) is kept.
        int comma = data.indexOf("base64,");
        if (comma >= 0) {
            data = data.substring(comma + 7);
        }
        // Bytes that aren't an image make BitmapFactory return null.
        byte[] bytes = Base64.decode(data, urlSafe ? Base64.URL_SAFE : Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Opens the app's page in the phone's market app.
     */
    public static void toGrade(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed when the context is not an activity, for example the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未安装应用市场");
        }
    }

    /**
     * Package of the market app of this phone's maker, "" when unknown.
     */
    public static String getMarket() {
        // The brand is lower-cased and matched by substring, in the order below; a null or unknown
        // brand gives "".
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        if (brand.contains("huawei") || brand.contains("honor")) {
            return "com.huawei.appmarket";
        } else if (brand.contains("xiaomi") || brand.contains("redmi")) {
            return "com.xiaomi.market";
        } else if (brand.contains("oppo")) {
            return "com.oppo.market";
        } else if (brand.contains("vivo")) {
            return "com.bbk.appstore";
        } else if (brand.contains("meizu")) {
            return "com.meizu.mstore";
        }
        return "";
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // False when the notification service is not available.
        return manager != null && manager.areNotificationsEnabled();
    }

    public static boolean isLocationPermissionWithContext(Context context) {
        // Either fine or coarse location counts as granted.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
