/*
 * Stand-in for the Wabo SDK (ads, sign-in, payments, attribution; not rebuilt here).
 */
package com.wabosdk.base.userpayment;

import java.util.List;

public class UserInfoResult {
    private final long accountId;
    private final List<LOGIN_TYPE> boundTypes;

    public UserInfoResult(long accountId, List<LOGIN_TYPE> boundTypes) {
        this.accountId = accountId;
        this.boundTypes = boundTypes;
    }

    @Override
    public String toString() {
        return "UserInfoResult{accountId=" + accountId + ", bound=" + boundTypes + "}";
    }
}
