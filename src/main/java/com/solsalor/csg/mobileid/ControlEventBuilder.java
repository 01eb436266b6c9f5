/*
 * Collects a Control entry's title, source, priority, start time and end time through chained
 * setters that each return the same builder. The reader type is fixed at construction. The
 * category defaults to "Control", the priority to -1, and the creation time to the moment the
 * builder is made.
 */
package com.solsalor.csg.mobileid;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fluent builder holding a "Control" entry's title, source, priority and timing.
 */
public class ControlEventBuilder {
    private static final String DEFAULT_MAC ="MAC-00:00";
    private static final String DEFAULT_SIGNAL = "-00";
    private static final String EMPTY = "";
    private static final String MAC_PREFIX = "MAC-";
    private static final String UNIT_MS = "ms";
    private static final String UNIT_DBM = "dBm";
    private static final String FIELD_SEPARATOR = "; ";
    private String title;
    private int flags;
    private String source;

    private final ReaderType readerType;
    private long startTime;
    private long endTime;
    /**
     * Stays -1 until setPriority is called.
     */
    private int priority = -1;
    private String category = "Control";

    /**
     * Each builder gets its own formatter, since SimpleDateFormat instances are not safe to share
     * across threads.
     */
    private SimpleDateFormat timestampFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private Date createdAt = new Date();

    public ControlEventBuilder(ReaderType readerType) {
        this.readerType = readerType;
    }

    public ControlEventBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ControlEventBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    public ControlEventBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * Uses wall-clock milliseconds like markStart, so calling markStart first makes endTime minus
     * startTime the elapsed time; a mark that is never called leaves its field at 0.
     */
    public ControlEventBuilder markEnd() {
        this.endTime = System.currentTimeMillis();
        return this;
    }

    public ControlEventBuilder markStart() {
        this.startTime = System.currentTimeMillis();
        return this;
    }
}
