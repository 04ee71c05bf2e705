/*
 * Two small helpers that need a Context: reading a colour attribute through
 * obtainStyledAttributes, and opening an email app addressed to the given recipients.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.TypedValue;

/**
 * 界面打开逻辑封装的帮助类
 */
public final class IntentUtils {

    /**
     * 根据属性获取颜色值
     *
     * @param context  上下文
     * @param attrName 属性id
     */
    public static int getColorFromAttr(Context context, int attrName) {
        TypedValue themeTypedValue = new TypedValue();
        final TypedArray typedArray = context.obtainStyledAttributes(themeTypedValue.data, new int[]{attrName});
        // Falls back to 0 when the attribute holds no colour; the array is recycled before
        // returning, as TypedArray requires.
        int color = typedArray.getColor(0, 0);

        typedArray.recycle();

        return color;
    }

    /**
     * 调用邮件应用
     *
     * @param context  上下文
     * @param contacts 联系人
     */
    public static void sendEmail(Context context, String[] contacts) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, contacts);
        // When no app handles mailto:, nothing happens, instead of startActivity throwing
        // ActivityNotFoundException.
        if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(emailIntent);
        }
    }

}
