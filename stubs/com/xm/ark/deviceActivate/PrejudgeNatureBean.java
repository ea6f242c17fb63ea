// Stands in for the attribution service's answer: is the user organic ("nature"), and from which activity channel.
package com.xm.ark.deviceActivate;

public class PrejudgeNatureBean {
    private final boolean nature;
    private final String activityChannel;

    public PrejudgeNatureBean(boolean nature, String activityChannel) {
        this.nature = nature;
        this.activityChannel = activityChannel;
    }

    public boolean isNature() {
        return nature;
    }

    public String getActivityChannel() {
        return activityChannel;
    }
}
