// Stand-in for the PhoneTextWatcher library (com.jay.phone_text_watcher), which no registry serves: keeps the phone
// number in an EditText grouped 3-4-4 with spaces ("138 0013 8000") while it is typed, and calls back.
package com.jay.phone_text_watcher;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public class PhoneTextWatcher implements TextWatcher {

    private static final int MAX_DIGITS = 11;

    private TextChangeCallback mCallback;
    private boolean mFormatting;
    /** Where a single space was just deleted (backspace on it), or -1. */
    private int mDeletedSpaceAt = -1;

    public PhoneTextWatcher() {
    }

    public void setTextChangedCallback(TextChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (mFormatting) {
            return;
        }
        mDeletedSpaceAt = count == 1 && after == 0 && start < s.length() && s.charAt(start) == ' ' ? start : -1;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        String text = s.toString();
        int cursor = Selection.getSelectionEnd(s);
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        StringBuilder digits = new StringBuilder();
        int digitsBeforeCursor = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }
        if (mDeletedSpaceAt >= 0 && digitsBeforeCursor > 0) {
            // Backspace on a grouping space deletes the digit in front of it.
            digits.deleteCharAt(digitsBeforeCursor - 1);
            digitsBeforeCursor--;
        }
        mDeletedSpaceAt = -1;
        if (digits.length() > MAX_DIGITS) {
            digits.setLength(MAX_DIGITS);
        }
        digitsBeforeCursor = Math.min(digitsBeforeCursor, digits.length());

        String formatted = format(digits);
        if (!formatted.equals(text)) {
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mFormatting = false;
            int position = cursorPosition(s.toString(), digitsBeforeCursor);
            Selection.setSelection(s, Math.min(position, s.length()));
        }
        if (mCallback != null) {
            String number = digits.toString();
            mCallback.afterTextChanged(number, number.matches("1[3-9]\\d{9}"));
        }
    }

    private static String format(CharSequence digits) {
        StringBuilder out = new StringBuilder(digits.length() + 2);
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    /** The position just after the given number of digits in the formatted text. */
    private static int cursorPosition(String formatted, int digitCount) {
        if (digitCount == 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ' && ++seen == digitCount) {
                return i + 1;
            }
        }
        return formatted.length();
    }
}
