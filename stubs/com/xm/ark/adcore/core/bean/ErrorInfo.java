// Stands in for the ad mediation SDK's error bean (code and message of a failed show).
package com.xm.ark.adcore.core.bean;

public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
