package com.solsalor.csg.mobileid;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Newest-first list of RecordEntry, holding at most 40 items.
 */
public class AccessLogger {
    private static final String TAG = "SOLSALORCard.AccessLogger";
    private final LinkedList entries = new LinkedList();
    private ScanRecord scanRecord;
    private ScanRecord lastScanRecord;
    private ControlEventBuilder controlEvent;

    // Keeps the log at no more than 40 entries by dropping the oldest
    private void trimEntries() {
        // Runs before addFirst. At 40 entries one is removed, leaving 39, and the add brings it
        // back to 40. Only addEntry grows the list, so removing one is enough.
        if (this.entries.size() >= 40) {
            this.entries.removeLast();
        }
    }

    /**
     * Adding, copying and printing the log take the instance lock.
     */
    public synchronized void addEntry(RecordEntry entry) {
        trimEntries();
        this.entries.addFirst(entry);
    }

    public synchronized LinkedList getEntries() {
        // A new list each call, so callers can change it without touching the log. The entries
        // themselves are the same objects.
        return new LinkedList(this.entries);
    }

    @Override
    public synchronized String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String property = System.getProperty("line.separator");
        stringBuilder.append("====================");
        stringBuilder.append(property);
        stringBuilder.append("Access Logs");
        stringBuilder.append(property);
        stringBuilder.append("====================");
        stringBuilder.append(property);
        if (this.entries.isEmpty()) {
            stringBuilder.append("Empty log");
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                stringBuilder.append(((RecordEntry) it.next()).toString());
                stringBuilder.append(property);
            }
        }
        return stringBuilder.toString();
    }

    public void onConnectionOpened(String location, String status) {
        // The first argument becomes the event source; each call replaces any earlier event.
        this.controlEvent = new ControlEventBuilder(ReaderType.Control_BLE).setSource(location).markStart();
    }

    /**
     * Adds an entry with the location label and the event text, stamped with the current time; a
     * space as the prefix keeps the location apart from the time in the entry's key.
     */
    public void logEvent(String location, String title) {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        addEntry(new RecordEntry(System.currentTimeMillis(), title, location == null ? "" : location, "", date, "", "", " ", ""));
    }

    protected void clear() {
        this.entries.clear();
    }

    public void onConnectionClosed(String location, String status) {
        // A close with no earlier open is ignored; the second argument becomes the title.
        if (this.controlEvent != null) {
            String logString = "Connection closed event - location " + location + " openingStatus [" + status + "]";
            this.controlEvent.setTitle(status).markEnd();
        }
    }
}
