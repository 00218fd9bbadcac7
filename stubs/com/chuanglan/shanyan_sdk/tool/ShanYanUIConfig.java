// Stand-in for the one-key sign-in SDK's page look (com.chuanglan.shanyan_sdk), which no registry serves: it keeps what the app sets; no authorization page is shown here.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The look of the authorization page: each setting by name, and the views the app adds. */
public final class ShanYanUIConfig {
    /**
     * The settings are only kept here, and nothing reads them back because no page is drawn; in
     * the SDK this object lays out the authorization page it shows.
     */
    private final Map<String, Object> settings;
    private final List<Object[]> customViews;

    private ShanYanUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** Collects the settings; a later call of the same setter replaces the earlier value. */
    public static final class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<Object[]> customViews = new ArrayList<>();

        public Builder addCustomView(View view, boolean finishOnClick, boolean fixed, ShanYanCustomInterface listener) {
            customViews.add(new Object[]{view, finishOnClick, fixed, listener});
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            settings.put("appPrivacyColor", new Object[]{baseColor, linkColor});
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            settings.put("appPrivacyOne", new Object[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            settings.put("appPrivacyTwo", new Object[]{name, url});
            return this;
        }

        public Builder setAuthBGImgPath(Drawable drawable) {
            settings.put("authBGImgPath", drawable);
            return this;
        }

        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
            settings.put("checkBoxMargin", new Object[]{left, top, right, bottom});
            return this;
        }

        public Builder setCheckBoxWH(int width, int height) {
            settings.put("checkBoxWH", new Object[]{width, height});
            return this;
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            settings.put("checkedImgPath", drawable);
            return this;
        }

        public Builder setDialogTheme(boolean dialog, int width, int height, int offsetX, int offsetY, boolean bottom) {
            settings.put("dialogTheme", new Object[]{dialog, width, height, offsetX, offsetY, bottom});
            return this;
        }

        public Builder setLightColor(boolean light) {
            settings.put("lightColor", light);
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            settings.put("logBtnHeight", height);
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            settings.put("logBtnImgPath", drawable);
            return this;
        }

        public Builder setLogBtnOffsetBottomY(int offset) {
            settings.put("logBtnOffsetBottomY", offset);
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            settings.put("logBtnOffsetY", offset);
            return this;
        }

        public Builder setLogBtnText(String text) {
            settings.put("logBtnText", text);
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            settings.put("logBtnTextSize", size);
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            settings.put("logBtnWidth", width);
            return this;
        }

        public Builder setLogoHeight(int height) {
            settings.put("logoHeight", height);
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            settings.put("logoHidden", hidden);
            return this;
        }

        public Builder setLogoImgPath(Drawable drawable) {
            settings.put("logoImgPath", drawable);
            return this;
        }

        public Builder setLogoOffsetY(int offset) {
            settings.put("logoOffsetY", offset);
            return this;
        }

        public Builder setLogoWidth(int width) {
            settings.put("logoWidth", width);
            return this;
        }

        public Builder setNavReturnBtnHeight(int height) {
            settings.put("navReturnBtnHeight", height);
            return this;
        }

        public Builder setNavReturnBtnOffsetRightX(int offset) {
            settings.put("navReturnBtnOffsetRightX", offset);
            return this;
        }

        public Builder setNavReturnBtnOffsetX(int offset) {
            settings.put("navReturnBtnOffsetX", offset);
            return this;
        }

        public Builder setNavReturnBtnWidth(int width) {
            settings.put("navReturnBtnWidth", width);
            return this;
        }

        public Builder setNavReturnImgPath(Drawable drawable) {
            settings.put("navReturnImgPath", drawable);
            return this;
        }

        public Builder setNavText(String text) {
            settings.put("navText", text);
            return this;
        }

        public Builder setNumFieldOffsetBottomY(int offset) {
            settings.put("numFieldOffsetBottomY", offset);
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            settings.put("numFieldOffsetY", offset);
            return this;
        }

        public Builder setNumberBold(boolean bold) {
            settings.put("numberBold", bold);
            return this;
        }

        public Builder setNumberColor(int color) {
            settings.put("numberColor", color);
            return this;
        }

        public Builder setNumberSize(int size) {
            settings.put("numberSize", size);
            return this;
        }

        public Builder setOperatorPrivacyAtLast(boolean atLast) {
            settings.put("operatorPrivacyAtLast", atLast);
            return this;
        }

        public Builder setPrivacyActivityEnabled(boolean enabled) {
            settings.put("privacyActivityEnabled", enabled);
            return this;
        }

        public Builder setPrivacyCustomToastText(String text) {
            settings.put("privacyCustomToastText", text);
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int offset) {
            settings.put("privacyOffsetBottomY", offset);
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            settings.put("privacyOffsetGravityLeft", left);
            return this;
        }

        public Builder setPrivacyOffsetX(int offset) {
            settings.put("privacyOffsetX", offset);
            return this;
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            settings.put("privacySmhHidden", hidden);
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            settings.put("privacyState", checked);
            return this;
        }

        public Builder setPrivacyText(String beforeText, String separator, String operatorBefore, String operatorAfter, String afterText) {
            settings.put("privacyText", new Object[]{beforeText, separator, operatorBefore, operatorAfter, afterText});
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            settings.put("privacyTextSize", size);
            return this;
        }

        public Builder setSloganOffsetBottomY(int offset) {
            settings.put("sloganOffsetBottomY", offset);
            return this;
        }

        public Builder setSloganOffsetY(int offset) {
            settings.put("sloganOffsetY", offset);
            return this;
        }

        public Builder setSloganTextColor(int color) {
            settings.put("sloganTextColor", color);
            return this;
        }

        public Builder setSloganTextSize(int size) {
            settings.put("sloganTextSize", size);
            return this;
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            settings.put("uncheckedImgPath", drawable);
            return this;
        }

        public Builder setcheckBoxOffsetXY(int x, int y) {
            settings.put("checkBoxOffsetXY", new Object[]{x, y});
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
