/*
 * Converts Chinese text to toneless pinyin with pinyin4j, one character at a time. toPinyin keeps
 * non-Chinese characters as they are and writes either each Chinese character's full pinyin or
 * only its first letter. getFirstLetter uses the first-letter form to produce a single upper-case
 * letter.
 */
package app.util2;

import android.text.TextUtils;

import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 拼音工具类
 */
public class PinyinUtils {

    /**
     * 取单个字拼音
     */
    public static String charToPinyin(char ch) {
        // 设置汉字拼音输出的格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuffer pyStringBuffer = new StringBuffer();
        try {
            // Only the first reading of a character with several readings is used; any failure,
            // including a null result for the character, gives an empty string.
            pyStringBuffer.append(PinyinHelper.toHanyuPinyinStringArray(ch, format)[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return pyStringBuffer.toString();
    }

    /**
     * 将中文转换为拼音
     */
    public static String toPinyin(String src, boolean isAllPinyin) {
        StringBuffer strBuf = new StringBuffer();
        if (src != null && !"".equals(src.trim())) {
            for (int i = 0; i < src.length(); i++) {
                char c = src.charAt(i);
                // Each character is tested against the range U+4E00 to U+9FFF. For example, "张三a"
                // gives "zhangsana" in full mode and "zsa" in first-letter mode.
                if (matches(String.valueOf(c), "^[\u4e00-\u9fff]+$")) {
                    String chPinyin = charToPinyin(c);
                    if (isAllPinyin) {
                        strBuf.append(chPinyin);
                    } else if (chPinyin.length() > 0) {
                        strBuf.append(chPinyin.charAt(0));
                    }
                } else {
                    strBuf.append(c);
                }
            }
        } else {
            return "";
        }
        return strBuf.toString();
    }

    /**
     * 获取首字母
     */
    public static String getFirstLetter(String name) {
        String nameVal = toPinyin(name, false).trim().toUpperCase();
        if (TextUtils.isEmpty(nameVal)) {
            return "";
        }
        // Only the first character of the trimmed, upper-cased result is kept, so "张三" gives "Z";
        // null or blank input gives an empty string.
        return nameVal.substring(0, 1);
    }

    /**
     * 正则表达式
     */
    public static boolean matches(String str, String pattern) {
        return Pattern.compile(pattern).matcher(str).find();
    }
}
