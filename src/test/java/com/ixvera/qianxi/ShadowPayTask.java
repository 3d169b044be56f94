package com.ixvera.qianxi;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * For tests only: while {@link #paid} is set, Alipay answers "9000" (paid); otherwise the stand-in's own unpaid
 * answer. The server learns of a payment from Alipay, not from the app, so a test tells the server itself.
 */
@Implements(PayTask.class)
public class ShadowPayTask {
    public static volatile boolean paid;

    @RealObject
    private PayTask real;

    @Implementation
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (!paid) {
            return Shadow.directlyOn(real, PayTask.class, "payV2",
                    ClassParameter.from(String.class, orderInfo), ClassParameter.from(boolean.class, isShowPayLoading));
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", orderInfo);
        return result;
    }
}
