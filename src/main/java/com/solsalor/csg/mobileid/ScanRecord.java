/*
 * Holds timing and status for one scan by a given reader type. Its setters return this so calls
 * can be chained, for example new ScanRecord(t).markStart().setReaderStatus(0).markEnd(). The
 * times come from the wall clock.
 */
package com.solsalor.csg.mobileid;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScanRecord {
    final static private String macPrefix = "MAC-", emptyString ="";
    /**
     * Evaluates to "MAC-00:00".
     */
    final static private String emptyMacAddress = macPrefix+"00:00";
    final static private String millisSuffix = "ms", dbmSuffix ="dBm", zeroRssiSuffix = "-00", fieldSeparator ="; ";
    private SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final ReaderType readerType;
    /**
     * readerStatus starts at -1, which statusMessage maps to an empty string.
     */
    private int cardSwipes, readerStatus = -1;
    private long startMillis, endMillis;
    private Date createdAt = new Date();


    public ScanRecord(ReaderType readerType){
        this.readerType = readerType;
    }


    public ScanRecord setReaderStatus(final int status){
        this.readerStatus = status;
        return this;
    }

    public ScanRecord markEnd(){
        // System.currentTimeMillis is wall-clock time, so a clock change between markStart and
        // markEnd shifts the difference.
        endMillis = System.currentTimeMillis();
        return this;
    }

    public ScanRecord markStart(){
        startMillis = System.currentTimeMillis();
        return this;
    }

    private String statusMessage(int status){
        // Only statuses 0 and 1 have text; every other value, including the initial -1, gives the
        // empty string.
        switch(status){
            case 0: return "NFC reader engaged";
            case 1: return "Different AID selected";
        }
        return emptyString;
    }


}
