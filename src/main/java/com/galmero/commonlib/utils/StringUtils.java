/*
 * Small string helpers: an emptiness test that also rejects blank text and the text "null", a
 * number check using regular expressions, masking and spacing of 11-character phone numbers, and
 * copying text to the clipboard with a confirmation toast from ToastUtils.
 */
package com.galmero.commonlib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * 字符串(String)的实用工具类，
 */
public class StringUtils {

    /**
     * 判断字符串是否空或空串。
     *
     * @param obj 要判断的数据对象
     * @return {@code true} 指定的字符串为空或空串。
     * {@code false} 指定的字符串既非空又非空串。
     */
    public static boolean isEmpty(String obj) {
        // Whitespace-only text and the exact literal "null" count as empty; "NULL" does not,
        // because equals is case-sensitive.
        return (obj == null)
                || (obj.length() == 0) || obj.trim().length() == 0 || obj.equals("null");
    }

    /**
     * 判断字符串是否数字。
     *
     * @param obj 要判断的数据对象
     * @return {@code true} 指定的字符串为数字。
     * {@code false} 指定的字符串非数字。
     */
    public static boolean isNumber(String obj) {
        // Integers may not have leading zeros or a plus sign: "12" and "-3" pass here, while "007"
        // and "+1" fail both patterns. A null input throws from matcher.
        Pattern pattern = Pattern.compile("^-?[1-9]\\d*$"); // 判断整数(int)
        Matcher isNum = pattern.matcher(obj);
        if (!isNum.find()) {
            // Accepts forms such as "1.", "12.30", "0.5", "0", "-0" and ".0". ".5" fails, because
            // a missing leading zero is allowed only before all-zero decimals.
            Pattern pattern1 = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$"); // 判断小数
            Matcher isNum1 = pattern1.matcher(obj);
            if (!isNum1.find()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 解码电话号码
     * 格式为 138****0000
     *
     * @param phone 需要解码的电话号码
     * @return 格式为 138****0000 的字符串。方便保护隐私
     */
    public static String decodePhoneNumber(String phone) {
        // Only exactly 11 characters are masked: "13812345678" becomes "138****5678". Other
        // lengths come back unchanged, and null throws.
        if (phone.length() == 11) {
            return phone.substring(0, 3) +
                    "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * 格式化电话号码
     * 格式为 111 2222 3333
     *
     * @param phone 需要格式化的电话号码
     * @return 格式为 111 2222 3333 的字符串
     */
    public static String formatPhoneNumber(String phone) {
        if (phone.length() == 11) {
            // Splits into groups of 3, 4 and 4 characters: "13812345678" becomes "138 1234 5678".
            return phone.substring(0, 3) + " " +
                    phone.substring(3, 7) + " " + phone.substring(7);
        }
        return phone;
    }


    /**
     * 实现文本复制功能
     */
    public static void setText(CharSequence text, Context context) {
        if (text != null) {
            try {
                // The clip has no label. A NullPointerException or IllegalStateException, for
                // instance when no clipboard service is returned, skips both the copy and the
                // toast.
                ClipData cd = ClipData.newPlainText(null,
                        text);
                getManager(context).setPrimaryClip(cd);
                ToastUtils.showShort("复制成功");
            } catch (NullPointerException | IllegalStateException e) {
            }
        }

    }

    private static ClipboardManager getManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

}
