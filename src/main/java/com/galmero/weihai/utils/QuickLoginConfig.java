/*
 * Builds authorization-page settings for the imported one-tap phone-number login SDK. getCConfig
 * describes a full-screen page with background, logo, number field, login button, an extra button
 * for logging in with another number, and an agreement row. getEConfig describes a dialog variant
 * with a bold heading and an "other way" link. Each call loads drawables from the context's
 * resources, builds custom TextViews with RelativeLayout params, and chains builder setters. No
 * state is kept, so every call returns a fresh config, and most visible labels pass through
 * StringExtKt.translate.
 */
package com.galmero.weihai.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.galmero.commonlib.Config;
import com.galmero.commonlib.utils.ScreenUtil;
import com.galmero.commonlib.utils.ToastUtils;
import com.galmero.weihai.R;
import com.galmero.weihai.ext.StringExtKt;

public class QuickLoginConfig {


    /**
     * c类型授权页
     *
     */
    public static ShanYanUIConfig getCConfig(final Context context) {
        // As used by the builder below, dw01 is the login button image, dw_iv the logo, and dw02
        // the page background. dw03 is the return icon, and dw04 and dw05 are the checked and
        // unchecked checkbox images.
        Drawable dw01 = context.getResources().getDrawable(R.drawable.shape_quick_login_bg);
        Drawable dw_iv = context.getResources().getDrawable(R.mipmap.ic_quick_login_logo);
        Drawable dw02 = context.getResources().getDrawable(R.drawable.ic_login_bg);
        Drawable dw03 = context.getResources().getDrawable(R.mipmap.close_white);
        Drawable dw04 = context.getResources().getDrawable(R.mipmap.login_protocol_select);
        Drawable dw05 = context.getResources().getDrawable(R.mipmap.login_protocol_normal);

        // Extra full-width button for logging in with another number. It is 50 dp tall, has 45 dp
        // side margins, sits 120 dp above the bottom edge of its parent, and is drawn over the
        // input background.
        TextView mYourCustomTextView = new TextView(context);
        mYourCustomTextView.setText(StringExtKt.translate("其他手机号码登录"));
        mYourCustomTextView.setTextColor(Color.parseColor("#ffffff"));
        mYourCustomTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mYourCustomTextView.setBackgroundResource(R.mipmap.ic_input_bg);
        mYourCustomTextView.setGravity(Gravity.CENTER);

        // ScreenUtil.dpToPx is needed because LayoutParams sizes and margins are in pixels,
        // whereas the builder setters below take plain numbers.
        RelativeLayout.LayoutParams RLayoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(50));
        RLayoutParams1.setMargins(ScreenUtil.dpToPx(45), 0,
                ScreenUtil.dpToPx(45), ScreenUtil.dpToPx(120));
        RLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mYourCustomTextView.setLayoutParams(RLayoutParams1);

        // Vertical positions are bottom-based: number field 290, slogan 270, login button 190 and
        // agreement row 30, so changing one can overlap its neighbour. The 28 sp number sits 20
        // above the 12 sp slogan. The agreement box starts unchecked (setPrivacyState false), so
        // the SDK shows the custom toast text until the user ticks it. setPrivacyText supplies the
        // lead-in, the two connectors, an empty fourth piece, and the closing phrase about
        // authorising the local number.
        return new ShanYanUIConfig.Builder()
                //导航栏参数修改示例
                .setNavText("")// 设置导航栏标题
                .setNavReturnImgPath(dw03)// 设置返回按钮图片
                .setNavReturnBtnOffsetX(20)// 设置返回按钮相对导航栏最左边的偏移量
                .setNavReturnBtnWidth(15)// 设置返回按钮的宽
                .setNavReturnBtnHeight(15)// 设置返回按钮的高
                .setAuthBGImgPath(dw02)// 设置app背景色
                .setCheckedImgPath(dw04) // 设置checkbox选中图片
                .setUncheckedImgPath(dw05)// 设置checkbox未选中图片
                .setCheckBoxWH(12, 12) // 设置CheckBox大小

                .setLogoImgPath(dw_iv)// 设置logo图片
                .setLogoWidth(136)// 设置logo宽
                .setLogoHeight(60)// 设置logo高
                .setLogoOffsetY(120)// 设置logo纵向偏移量
                .setLightColor(true)// 设置状态栏白底黑字 ture黑字

                .setNumFieldOffsetBottomY(290)// 设置号码栏相对导航栏下边缘偏移量
                .setNumberColor(Color.parseColor("#ffffff")) // 设置手机号码字体颜色
                .setNumberSize(28)// 设置手机号码字体大小

                .setSloganOffsetBottomY(270)// 设置slogan相对导航栏下边缘偏移量
                .setSloganTextSize(12)// 设置slogan字体大小
                .setSloganTextColor(Color.parseColor("#99FFFFFF")) //设置slogan字体颜色

                .setLogBtnOffsetBottomY(190)// 设置登录按钮相对导航栏下边缘偏移量
                .setLogBtnHeight(50)//设置登录按钮高度
                .setLogBtnImgPath(dw01)// 设置登录按钮图片
                .setLogBtnText(StringExtKt.translate("本机号码一键登录"))// 设置登录按钮文字

                //添加自定义控件示例
                .addCustomView(mYourCustomTextView, true, false, new ShanYanCustomInterface() {
                    // The true first flag closes the authorization page on click, per the flag
                    // comment in getEConfig; this handler adds no further action.
                    @Override
                    public void onClick(Context context, View view) {
                    }
                })
                .setPrivacyState(false) //设置隐私条款默认选中状态
                .setOperatorPrivacyAtLast(true) // 设置协议是否在最后
                .setPrivacyOffsetBottomY(30)// 设置运营商协议相对屏幕下边缘偏移量，如设置了下边缘相对导航栏下边缘偏移量，优先执行下边缘偏移量

                .setPrivacyOffsetX(30)// 设置协议相对导航栏最左边的偏移量
                .setcheckBoxOffsetXY(10, 8)// 设置checkbox相对导航栏最左边的偏移量，单位dp

                .setCheckBoxMargin(5, 5, 5, 5)// 设置checkbox的margin

                .setPrivacyCustomToastText(StringExtKt.translate("请阅读并同意用户服务协议与隐私政策后再进行登录"))//设置未勾选协议时的提示文字
                .setPrivacyOffsetGravityLeft(true)// 设置运营商协议文字居左，true 居左，false 居中
                .setPrivacyTextSize(12)// 设置运营商协议字体大小
                .setAppPrivacyColor(Color.parseColor("#ffffff"),  Color.parseColor("#3365FD"))//设置协议文字颜色,第一个参数为基础文字颜色，第二个参数为协议文字颜色
                .setAppPrivacyOne(StringExtKt.translate("用户服务协议"), Config.INSTANCE.getPRIVATE())//设置开发者隐私条款1名称和URL(名称，url)
                .setAppPrivacyTwo(StringExtKt.translate("隐私政策"), Config.INSTANCE.getPROTOCOL())//设置开发者隐私条款2名称和URL(名称，url)
                .setPrivacyText(StringExtKt.translate("我已阅读并同意"), StringExtKt.translate("和"), StringExtKt.translate("和"), "", StringExtKt.translate("并授权获取本机号码"))//设置隐私条款名称末尾的服务条款text、运营商协议之间连接符、运营商协议运营商协议的前和后文字描述
                .setPrivacyActivityEnabled(false)//设置隐私页是否可以用作全屏效果
                .build();
    }

    /**
     * e类型dialog授权页
     */
    public static ShanYanUIConfig getEConfig(final Context context) {
        // Dialog-variant assets, as assigned below: dw01 is the return icon, dw03 the login
        // button, dw04 the dialog background, and dw05/dw06 the checked and unchecked boxes. There
        // is no separate page background, and the logo is hidden.
        Drawable dw01 = context.getResources().getDrawable(R.drawable.login_demo_return_bg);
        Drawable dw03 = context.getResources().getDrawable(R.drawable.login_demo_auth_bt_cus_e);
        //设置弹窗弹出框背景
        Drawable dw04 = context.getResources().getDrawable(R.drawable.login_demo_dialog_bg_one);
        //设置勾选框图片
        Drawable dw05 = context.getResources().getDrawable(R.drawable.login_demo_check_cus);
        Drawable dw06 = context.getResources().getDrawable(R.drawable.login_demo_uncheck_cus);
        // Bold 16 sp heading, centred horizontally with zero margins, so it sits at the top of the
        // custom-view area.
        TextView mYourCustomTextView = new TextView(context);
        mYourCustomTextView.setText("欢迎来到一键登录APP");
        mYourCustomTextView.setTextColor(0xff3a404c);
        mYourCustomTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mYourCustomTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams RLayoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RLayoutParams1.setMargins(0, 0, 0, 0);
        RLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mYourCustomTextView.setLayoutParams(RLayoutParams1);

        // Smaller 13 sp link, centred and pushed 190 dp down from the top of the custom-view area.
        TextView mYourCustomTextView1 = new TextView(context);
        mYourCustomTextView1.setText(StringExtKt.translate("其他方式登录"));
        mYourCustomTextView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams RLayoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RLayoutParams2.setMargins(0, ScreenUtil.dpToPx(190), 0, 0);
        RLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mYourCustomTextView1.setLayoutParams(RLayoutParams2);

        // setDialogTheme turns on dialog mode with width, height 350, two zero offsets and a false
        // flag. The dialog width is the screen width minus 60 and the login button width is the
        // screen width minus 120, both in the units getScreenWidth(true) returns. Example: a width
        // of 360 gives a 300-wide dialog and a 240-wide button, leaving 30 on each side. Here
        // positions are top-based (number 50, slogan 90, button 130), while the agreement row is
        // 20 from the bottom.
        return new ShanYanUIConfig.Builder()
                .setDialogTheme(true, ScreenUtil.getScreenWidth(true) - 60, 350, 0, 0, false)// 设置弹窗模式及宽高、偏移
                .setAuthBGImgPath(dw04)// 设置app背景色
                .setNavText("")// 设置导航栏标题
                .setNavReturnImgPath(dw01)// 设置返回按钮图片
                .setNavReturnBtnOffsetRightX(25)// 设置返回按钮图片相对导航栏右边的偏移量
                .setNavReturnBtnWidth(15)// 设置返回按钮的宽
                .setNavReturnBtnHeight(15)// 设置返回按钮的高
                .addCustomView(mYourCustomTextView, false, false, null)//true，当点击后销毁授权页，false：点击后不销毁授权页（适合只是跳转其他界面，不是登录操作）
                .setLogoHidden(true)// 设置logo显示隐藏
                .setNumFieldOffsetY(50)// 设置号码相对于顶部导航栏的偏移
                .setNumberBold(true) //设置号码字体加粗
                .setNumberSize(25)// 设置手机号码字体大小
                .setSloganOffsetY(90)// 设置slogan相对于顶部导航栏的偏移
                .setSloganTextSize(13)// 设置slogan字体大小
                .setLogBtnOffsetY(130)// 设置登录按钮相对于顶部导航栏的偏移
                .setLogBtnWidth(ScreenUtil.getScreenWidth(true) - 120)// 设置登录按钮宽度
                .setLogBtnText(StringExtKt.translate("本机号码一键登录"))// 设置登录按钮文字
                .setLogBtnTextSize(18)// 设置登录按钮字体大小
                .setLogBtnImgPath(dw03)// 设置登录按钮图片
                .addCustomView(mYourCustomTextView1, true, false, new ShanYanCustomInterface() {
                    // Unlike the heading, this view is added with true, so per the flag comment
                    // above, a click shows the toast and also closes the authorization page.
                    @Override
                    public void onClick(Context context, View view) {
                        //点击其他方式登录后处理的逻辑
                        ToastUtils.showShort(StringExtKt.translate("点击其他方式登录"));
                    }
                })
                .setPrivacyState(false) //设置隐私条款默认选中状态
                .setCheckedImgPath(dw05) // 设置checkbox选中图片
                .setUncheckedImgPath(dw06)// 设置checkbox未选中图片
                .setCheckBoxWH(20, 20) // 设置CheckBox大小
                .setPrivacyOffsetX(10)// 设置协议相对导航栏最左边的偏移量
                .setcheckBoxOffsetXY(0, 5)// 设置checkbox相对导航栏最左边的偏移量，单位dp

                .setPrivacyOffsetBottomY(20)// 设置协议相对于底部的偏移量
                .setPrivacyOffsetGravityLeft(true)// 设置运营商协议文字居左，true 居左，false 居中
                .setPrivacyTextSize(12)// 设置运营商协议字体大小
                .setOperatorPrivacyAtLast(true) // 设置协议是否在最后
                .setPrivacySmhHidden(true)//是否需要隐藏《和并认证运营商认证服务条款》，true：隐藏
                .setAppPrivacyColor(Color.parseColor("#919095"),  Color.parseColor("#628ECD"))//设置协议文字颜色,第一个参数为基础文字颜色，第二个参数为协议文字颜色
                .setAppPrivacyOne(StringExtKt.translate("《用户协议》"), "https://api.253.com/api_doc/yin-si-zheng-ce/wei-hu-wang-luo-an-quan-sheng-ming.html")//设置开发者隐私条款1名称和URL(名称，url)
                .setAppPrivacyTwo(StringExtKt.translate("《隐私政策》"), "https://api.253.com/api_doc/yin-si-zheng-ce/ge-ren-xin-xi-bao-hu-sheng-ming.html")//设置开发者隐私条款2名称和URL(名称，url)
                .setPrivacyText(StringExtKt.translate("同意以下内容：一键登录APP"), "、", StringExtKt.translate("和"), "", "")//设置隐私条款名称末尾的服务条款text、运营商协议之间连接符、运营商协议运营商协议的前和后文字描述
                .build();
    }

}
