// Stand-in for Umeng push's IUmengRegisterCallback: the outcome of a registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
