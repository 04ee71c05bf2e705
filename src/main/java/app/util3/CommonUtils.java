/*
 * Static UI helpers. They split a second count into minutes and seconds, and open a location in
 * the Google Maps app or send the user to its store page when the app is absent. They also render
 * a view into a bitmap and pick order status string resources from order type, status and delivery
 * type.
 */
package app.util3;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.ixrotix.panda.market.R;

import app.ui.base.BaseView;
import app.util.NumberUtils;
import app.util.PhoneUtils;

import java.util.List;
import java.util.stream.Collectors;

public final class CommonUtils {

    /**
     * Division truncates toward zero, so 125 gives {2, 5} and -65 gives {-1, -5}. Both long
     * results go through NumberUtils.toInt.
     */
    public static int[] secondsToMinutesAndSeconds(long s) {
        return new int[]{
                NumberUtils.toInt(s / 60),
                NumberUtils.toInt(s % 60)
        };
    }

    public static void openMap(BaseView<?> view, String lat, String lng, String label) {
        // When the maps package is missing, a toast explains why and the app market opens for that
        // package instead of the intent.
        if (isPackageInstalled(view, "com.google.android.apps.maps")) {
            launchMapIntent(view, lat, lng, label);
        } else {
            view.getProgressDelegate().showToastRes(R.string.would_you_google_map);
            PhoneUtils.openAppMarket(view.getContext2(), "com.google.android.apps.maps");
        }
    }

    public static boolean isPackageInstalled(BaseView<?> view, String packageName) {
        PackageManager pm = view.getContext2().getPackageManager();
        // Builds the full list of installed package names and checks membership, so the cost grows
        // with the number of installed apps.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        List<String> names = packages
                .stream()
                .map(packageInfo -> packageInfo.packageName)
                .collect(Collectors.toList());
        return names.contains(packageName);
    }

    public static void launchMapIntent(BaseView<?> view, String lat, String lng, String label) {
        // Only the label is URI-encoded: lat "1.5", lng "2.5" and label "A B" become
        // "geo:1.5,2.5?q=A%20B". lat and lng are inserted as given.
        String uri = "geo:" + lat + "," + lng + "?q=" + Uri.encode(label);
        Uri locationUrl = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, locationUrl);
        // With the package set, startActivity throws ActivityNotFoundException when maps is
        // absent, which is why openMap checks first.
        intent.setPackage("com.google.android.apps.maps");
        view.getContext2().startActivity(intent);
    }

    public static Bitmap viewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size. A view that measures 0 in either
        // dimension makes createBitmap throw IllegalArgumentException.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);

        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        view.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The bitmap is cleared to fully transparent before drawing, so areas the view does not
        // paint stay transparent.
        bmp.eraseColor(0);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    public static int getOrderStatusText(int orderType, int status, int deliveryType) {
        // orderType 3 and 5 each choose between two strings by whether status is 2. Type 6 uses
        // its own string only when deliveryType is 1; for example, (6, 2, 2) falls through to
        // order_no_pickup.
        if (3 == orderType) {
            return 2 == status
                    ? R.string.order_mer_no_pickup
                    : R.string.order_done;
        } else if (5 == orderType) {
            return 2 == status
                    ? R.string.order_utt_no_pickup
                    : R.string.order_done_uid;
        } else if (6 == orderType && 1 == deliveryType){
            return R.string.order_mer_no_receiver;
        } else {
            return 2 == status
                    ? R.string.order_no_pickup
                    : R.string.order_done_ob;
        }
    }

    public static int getOrderStatusTextSimple(int orderType, int status) {
        // Ignores status except for orderType 6, where status 1 selects order_mer_no_receiver. For
        // example, (6, 0) returns order_done_ob.
        if (3 == orderType) {
            return R.string.order_done;
        } else if (5 == orderType) {
            return R.string.order_done_uid;
        } else if (6 == orderType && 1 == status) {
            return R.string.order_mer_no_receiver;
        } else {
            return R.string.order_done_ob;
        }
    }
}
