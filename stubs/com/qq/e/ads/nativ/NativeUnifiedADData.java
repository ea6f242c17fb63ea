// Stands in for the GDT ad SDK's loaded native ad.
package com.qq.e.ads.nativ;

import java.util.Map;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExtraInfo();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winner);

    void resume();

    void destroy();
}
