// Stand-in for the IM demo module's data model (com.hyphenate.chatdemo), part of the IM vendor's code that no registry serves.
package com.hyphenate.chatdemo.common;

import com.hyphenate.chat.EMClient;

/** Demo module state: the signed-in phone number and the user whose local store is open. */
public class DemoDataModel {
    private volatile String currentPhoneNumber = "";
    private volatile String dbUser;

    public void setCurrentPhoneNumber(String phoneNumber) {
        currentPhoneNumber = phoneNumber == null ? "" : phoneNumber;
    }

    /** Opens the local store of the signed-in user (none when no one is signed in). */
    public void initDb() {
        dbUser = EMClient.getInstance().getCurrentUser();
    }
}
