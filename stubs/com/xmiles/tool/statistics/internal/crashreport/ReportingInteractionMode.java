// Stands in for the statistics module's crash-report modes: send at once, send with a toast, or ask through a notification.
package com.xmiles.tool.statistics.internal.crashreport;

public enum ReportingInteractionMode {
    SILENT, TOAST, NOTIFICATION
}
