package app.util4;

/**
 * 字符串判空工具类
 */
public class CharSequenceUtils {

    /**
     * 判断字符串内容是否相等
     *
     * @param cs1 字符串1
     * @param cs2 字符串2
     * @return 内容相等返回true 否则false
     */
    public static boolean contentEquals(final CharSequence cs1, final CharSequence cs2) {
        //地址相同内容相同
        if (cs1 == cs2) {
            return true;
        }
        //任一为null则不相等
        if (cs1 == null || cs2 == null) {
            return false;
        }

        // Strings of different lengths can never match, so the character loop is skipped.
        int length = cs1.length();
        if (length != cs2.length()) {
            return false;
        }

        // Other CharSequence types are compared char by char, since their equals may not compare
        // content.
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        } else {
            for (int i = 0; i < length; i++) {
                if (cs1.charAt(i) != cs2.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 判断字符串是否为空
     *
     * @param cs 字符串
     * @return 无内容返回true 否则false
     */
    public static boolean isEmpty(final CharSequence cs) {
        // Both null and a zero-length value count as empty; whitespace does not.
        return cs == null || cs.length() == 0;
    }


}
