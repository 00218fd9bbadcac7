/*
 * Receives the callbacks that the WeChat SDK sends back into the app and turns them into toasts or
 * bus events. onCreate and onNewIntent hand the launching intent to the IWXAPI made in onCreate.
 * That API calls back onReq for requests coming from WeChat, or onResp for the results of calls
 * this app made, and both finish the activity when done. Share results only give feedback on
 * success. Other responses show a message chosen by error code, and payment results are also
 * posted as a PaymentResultBean on the default EventBus.
 */
package com.galmero.weihai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galmero.weihai.R;
import com.galmero.weihai.payment.PaymentResultBean;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Tag for the error-level lifecycle and response logs below.
     */
    private static String TAG = "MicroMsg.WXEntryActivity";

    /**
     * Set in onCreate and reused by onNewIntent, so onCreate must have run before any new intent
     * is handled.
     */
    private IWXAPI api;

    private MyHandler handler;

    /**
     * Holds the activity only through a weak reference, so a queued message cannot keep a finished
     * activity in memory.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity wxEntryActivity) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(wxEntryActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "on create");
        super.onCreate(savedInstanceState);
        // Registers with the SDK under the given app id, with signature checking turned off by the
        // third argument.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // handleIntent reads the SDK extras and dispatches to onReq or onResp; an exception is
        // only printed, so onCreate still goes on to build the handler.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler = new MyHandler(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG, "new intent");
        super.onNewIntent(intent);
        // Updating the stored intent first keeps getIntent() in step with the delivery being
        // dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Every request type ends the same way, with nothing done and the activity finished.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {

        // Stays 0 in the share branch, which never reads it; every other path assigns a string
        // resource id through the switch.
        int result = 0;
        // responses to shared messages
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Only a successful share gives feedback; a failed or cancelled share closes silently.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(TAG, " on resp " + resp.toString());
            // Maps the result code to a message resource; for example ERR_USER_CANCEL (-2) gives
            // errcode_cancel, and any code not listed gives errcode_unknown.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = R.string.errcode_deny;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = R.string.errcode_cancel;
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    result = R.string.errcode_unsupported;
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    result = R.string.errcode_success;
                    break;
                default:
                    result = R.string.errcode_unknown;
                    break;
            }

            // Adding the numeric command type to the message tells apart responses that share an
            // error code.
            Toast.makeText(this, getString(result) + ", type=" + resp.getType(), Toast.LENGTH_SHORT).show();

            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                // A WeChat payment result goes to WxPay, which waits for it on the bus (type 0,
                // the error code as text: "0" paid, "-2" cancelled).
                EventBus.getDefault().post(new PaymentResultBean(0, String.valueOf(resp.errCode)));
            }

            if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                // The cast holds because the type check above fixes the concrete response class.
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
                String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);
            }

            if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
                WXOpenBusinessView.Resp openBusinessViewResp = (WXOpenBusinessView.Resp) resp;
                Toast.makeText(this, String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s", openBusinessViewResp.openId, openBusinessViewResp.extMsg, openBusinessViewResp.errStr, openBusinessViewResp.businessType), Toast.LENGTH_LONG)
                        .show();
            }

            if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
                WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp) resp;
                int businessType = response.businessType;
                String resultInfo = response.resultInfo;
                int ret = response.errCode;
                Toast.makeText(this, String.format("businessType=%d\nresultInfo=%s\nret=%d", businessType, resultInfo, ret), Toast.LENGTH_LONG).show();
            }
        }

        // Reached on every path, so this activity never stays on screen after handling a response.
        finish();
    }
}
