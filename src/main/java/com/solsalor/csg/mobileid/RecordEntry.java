/*
 * Immutable record of one entry, identified by recordId, with three ways to render its text
 * fields.
 */
package com.solsalor.csg.mobileid;

public class RecordEntry {

    private final long recordId;
    private final String title, location, code, date, detailOne, detailTwo, suffix, prefix;

    /**
     * Note the parameter order: prefix comes before suffix, unlike the field declaration.
     */
    RecordEntry(long recordId, String title, String location, String code, String date,
                String detailOne, String detailTwo, String prefix, String suffix) {
        this.recordId = recordId;
        this.title = title;
        this.location = location;
        this.code = code;
        this.date = date;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String formatKey() {
        // Joins the fields with no separators. For example, location "L1", prefix "A", code "7",
        // date "D", suffix "Z" give "L1A7DZ". A null field appears as "null".
        return String.format("%s%s%s%s%s",location,prefix,code,date,suffix);
    }

    public String formatHeader() {
        // Puts title on its own line, followed by detailOne and detailTwo joined with no space
        // between them.
        return String.format("%s%s%s%s",title,System.getProperty("line.separator"),detailOne,detailTwo);
    }

    public long getRecordId() {
        return recordId;
    }

    @Override
    public String toString() {
        StringBuilder sb =new StringBuilder();
        sb.append(title);
        sb.append(';');
        sb.append(location);
        sb.append(';');
        sb.append(prefix);
        sb.append(code);
        sb.append(suffix);
        sb.append(';');
        sb.append(date);
        sb.append(';');
        // Details that are empty are left out. For example, with "T","L","P","C","S","D" and
        // details "" and "X", the result is "T;L;PCS;D;X;". Both details must be non-null.
        if(!detailOne.isEmpty()) {
            sb.append(detailOne);
            sb.append(';');
        }
        if(!detailTwo.isEmpty()){
            sb.append(detailTwo);
            sb.append(';');
        }
        return sb.toString();

    }


}
