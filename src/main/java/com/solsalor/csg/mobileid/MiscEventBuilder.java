/*
 * Collects a Misc entry's title, source, start time and end time through chained setters that each
 * return the same builder. The owning reader type is fixed at construction. The category defaults
 * to "Misc", and the creation time is taken when the builder is made.
 */
package com.solsalor.csg.mobileid;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fluent builder holding a "Misc" entry's title, source and timing.
 */
public class MiscEventBuilder {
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

    private final ReaderType owner;
    private long startTime;
    private long endTime;
    private String category = "Misc";

    /**
     * Each builder gets its own formatter, since SimpleDateFormat instances are not safe to share
     * across threads.
     */
    private SimpleDateFormat timestampFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private Date createdAt = new Date();

    public MiscEventBuilder(ReaderType owner) {
        this.owner = owner;
    }

    public MiscEventBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MiscEventBuilder setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * Uses wall-clock milliseconds like markEnd, so calling markStart first makes endTime minus
     * startTime the elapsed time; a mark that is never called leaves its field at 0.
     */
    public MiscEventBuilder markStart() {
        this.startTime = System.currentTimeMillis();
        return this;
    }

    public MiscEventBuilder markEnd() {
        this.endTime = System.currentTimeMillis();
        return this;
    }
}
