// Stands in for the ad mediation SDK's position config: each item names one ad network's code id for an ad position.
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
        private final String adId;

        public PositionConfigItem(String adId) {
            this.adId = adId;
        }

        public String getAdId() {
            return adId;
        }
    }
}
