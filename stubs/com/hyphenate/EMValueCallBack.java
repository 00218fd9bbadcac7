// Stand-in for the IM SDK's value callback (com.hyphenate), which no registry serves in a version that runs here.
package com.hyphenate;

/** Result of an IM call that answers with a value. */
public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
