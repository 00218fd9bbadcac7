// Stand-in for the data anonymizer (com.huawei.secure.android.common.anonymization), which no registry serves.
package com.huawei.secure.android.common.anonymization;

/** Masks personal data for display. */
public final class Anonymizer {
    private Anonymizer() {
    }

    /**
     * Masks a phone number: 8 or more characters keep the first 3 and the last 4
     * ("13812345678" gives "138****5678"); 3 to 7 keep the first and the last; shorter ones are
     * masked whole. Null gives an empty string.
     */
    public static String maskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        int len = phone.length();
        int head;
        int tail;
        if (len >= 8) {
            head = 3;
            tail = 4;
        } else if (len >= 3) {
            head = 1;
            tail = 1;
        } else {
            head = 0;
            tail = 0;
        }
        StringBuilder sb = new StringBuilder(len);
        sb.append(phone, 0, head);
        for (int i = head; i < len - tail; i++) {
            sb.append('*');
        }
        sb.append(phone, len - tail, len);
        return sb.toString();
    }
}
