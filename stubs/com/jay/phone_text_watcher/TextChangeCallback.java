// Stand-in for the PhoneTextWatcher library (com.jay.phone_text_watcher), which no registry serves: told about each
// change of the phone number being typed.
package com.jay.phone_text_watcher;

public interface TextChangeCallback {

    /**
     * @param s                  the digits typed so far, without the grouping spaces
     * @param isPhoneNumberValid whether they form a complete mainland mobile number (11 digits, 1[3-9]...)
     */
    void afterTextChanged(String s, boolean isPhoneNumberValid);
}
