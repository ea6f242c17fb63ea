// Stands in for the ad SDK's start-up parameters (privacy part).
package com.xm.ark.adcore.core;

import java.util.List;

public class SceneAdParams {
    private final List<String> privacyActivityChannel;
    private final int privacyMode;
    private final int privacyDialogStyle;

    public SceneAdParams(List<String> privacyActivityChannel, int privacyMode, int privacyDialogStyle) {
        this.privacyActivityChannel = privacyActivityChannel;
        this.privacyMode = privacyMode;
        this.privacyDialogStyle = privacyDialogStyle;
    }

    /** Channels whose users get no privacy dialog. */
    public List<String> getPrivacyActivityChannel() {
        return privacyActivityChannel;
    }

    /** 0: the dialog is shown to organic users only. */
    public int getPrivacyMode() {
        return privacyMode;
    }

    public int getPrivacyDialogStyle() {
        return privacyDialogStyle;
    }
}
