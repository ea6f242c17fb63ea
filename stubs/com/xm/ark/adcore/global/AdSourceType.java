// Stands in for the ad mediation SDK's kinds of ad.
package com.xm.ark.adcore.global;

public enum AdSourceType {
    FEED, INTERACTION
}
