package com.syvetor.basis.crashreport;

/** How the user is told about a crash report: NOTIFICATION, by a notification. */
public enum ReportingInteractionMode {
    NOTIFICATION
}
