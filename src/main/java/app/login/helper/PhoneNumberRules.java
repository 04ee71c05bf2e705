/*
 * Checks a phone number against a length rule chosen by dial code. buildPhoneLengthRules maps an
 * inclusive length range to the dial codes that use it. findRuleForCode scans that map for the
 * range that lists a code and falls back to exactly 11 digits. isValidPhone requires the number to
 * be numeric before testing its length. The map is rebuilt on every length check.
 */
package app.login.helper;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import app.util.NumberUtils;

/**
 * 电话号码规则构建类。
 */
public class PhoneNumberRules {

    /**
     * 构建电话号码长度规则字典。
     * 包含特定国家区号对应的号码长度区间。
     *
     * @return 规则字典。
     */
    public static Map<Pair<Integer, Integer>, List<String>> buildPhoneLengthRules() {
        // Each dial code appears under one range only, so HashMap iteration order does not change
        // which range is found.
        Map<Pair<Integer, Integer>, List<String>> phoneLengthRules = new HashMap<>(3);

        // 英国 (44)，意大利 (39)，日本 (81)，韩国 (82)，美加 (1)
        phoneLengthRules.put(
                new Pair<Integer, Integer>(10, 10),
                Arrays.asList("44", "39", "81", "82", "1")
        );

        // 澳大利亚 (61)，法国 (33)
        phoneLengthRules.put(
                new Pair<Integer, Integer>(9, 9),
                Arrays.asList("61", "33")
        );

        // 新加坡 (65)
        phoneLengthRules.put(
                new Pair<Integer, Integer>(8, 8),
                Collections.singletonList("65")
        );

        // 新西兰 (64)
        phoneLengthRules.put(
                new Pair<Integer, Integer>(6, 10),
                Collections.singletonList("64")
        );

        return phoneLengthRules;
    }

    /**
     * 根据区号查找匹配的规则。
     *
     * @param phoneCode 电话区号。
     * @param rules     规则字典。
     * @return 匹配的长度规则。
     */
    public static Pair<Integer, Integer> findRuleForCode(String phoneCode, Map<Pair<Integer, Integer>, List<String>> rules) {
        // Codes match as exact strings, so "+44" finds no rule and gets the 11-digit default
        // unless it is passed through normalizePhoneCode first.
        for (Pair<Integer, Integer> range : rules.keySet()) {
            if (containsCode(phoneCode, range, rules.get(range))) {
                return range;
            }
        }
        // 默认规则：11位
        return new Pair<>(11, 11);
    }

    /**
     * 检查区号是否包含在指定列表中。
     *
     * @param phoneCode 区号。
     * @param range     区间。
     * @param list      列表。
     * @return 是否包含。
     */
    public static boolean containsCode(String phoneCode, Pair<Integer, Integer> range, List<String> list) {
        if (list == null) return false;
        for (String code : list) {
            // Checking range for null means a null key is never returned as a match.
            if (TextUtils.equals(code, phoneCode) && range != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 规范化电话区号（去除 '+'）。
     *
     * @param phoneCode 区号。
     * @return 处理后的区号。
     */
    public static String normalizePhoneCode(String phoneCode) {
        if (TextUtils.isEmpty(phoneCode)) return "";
        // For example, "+44 " becomes "44"; an empty or null code becomes "".
        return phoneCode.replace("+", "").trim();
    }

    /**
     * 校验电话号码长度。
     *
     * @param phoneCode   电话区号。
     * @param phoneNumber 电话号码。
     * @return 是否合法。
     */
    public static boolean isValidLength(String phoneCode, String phoneNumber) {
        Pair<Integer, Integer> lengthRange = findRuleForCode(phoneCode, buildPhoneLengthRules());
        int phoneLength = phoneNumber.length();
        // Both bounds are inclusive: for code "64" the range is 6 to 10, so 6 and 10 digits pass
        // and 11 fails; for code "86" the default allows exactly 11.
        return phoneLength >= lengthRange.getFirst() && phoneLength <= lengthRange.getSecond();
    }

    /**
     * 合法性校验：校验电话号码是否合法。
     *
     * @param phoneCode   电话区号。
     * @param phoneNumber 电话号码。
     * @return 是否合法。
     */
    public static boolean isValidPhone(String phoneCode, String phoneNumber) {
        Boolean isNumeric = NumberUtils.isNumeric(phoneNumber);
        // A null result from isNumeric counts as not numeric, and the length check is skipped.
        if(isNumeric != null && isNumeric) {
            return isValidLength(phoneCode, phoneNumber);
        }
        return false;
    }
}
