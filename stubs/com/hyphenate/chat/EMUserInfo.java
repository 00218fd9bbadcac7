// Stand-in for the IM SDK's user profile (com.hyphenate.chat), which no registry serves in a version that runs here.
package com.hyphenate.chat;

/** Profile fields of an IM user. */
public class EMUserInfo {
    private String nickname;
    private String avatarUrl;
    private String phoneNumber;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
