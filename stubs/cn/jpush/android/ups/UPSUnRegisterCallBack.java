// Stand-in for the push service's unregister callback (cn.jpush.android), which no registry serves.
package cn.jpush.android.ups;

/** Told the outcome of dropping the vendor push token. */
public interface UPSUnRegisterCallBack {
    void onResult(TokenResult result);
}
