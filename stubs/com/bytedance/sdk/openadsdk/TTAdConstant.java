// Stands in for the Pangle ad SDK's constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        /**
         * Only one scene is defined here; Pangle's enum has several.
         */
        GAME_GIFT_BONUS
    }
}
