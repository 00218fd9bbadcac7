// Stand-in for the push service's token result (cn.jpush.android), which no registry serves.
package cn.jpush.android.ups;

/** Outcome of a vendor token call: 0 is success. */
public class TokenResult {
    private final int returnCode;

    public TokenResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
