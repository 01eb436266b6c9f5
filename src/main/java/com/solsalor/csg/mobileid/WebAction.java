/*
 * Describes one drawer item built from the server's web actions: its URL, title, icon file, patron
 * groups, enabled flag and action type, plus the sort order that places it. Sorting goes through
 * compareTo, which casts its argument and passes it to compareBySortOrder. Lookups that use equals
 * go by item id alone, so the setters can change every other field without changing which items
 * match.
 */
package com.solsalor.csg.mobileid;

import androidx.annotation.NonNull;

/**
 * Natural order is by sortOrder, but equals looks only at itemId, so two equal items can still
 * compare non-zero, and unequal ones can compare 0.
 */
public class WebAction implements Comparable {
    /**
     * The intent extra under which the drawer's click listeners pass the item id.
     */
    public final static String EXTRA_WEB_ACTION_ID = "web_action_id";
    private String url;
    private int sortOrder;
    private int itemId;
    private int patronGroups;
    private String iconFile;
    private String title;
    private boolean enabled;
    private int actionType;

    public WebAction(String url, int sortOrder, int itemId, boolean enabled, int patronGroups, String iconFile, String title,
                     int actionType) {
        this.url = url;
        this.sortOrder = sortOrder;
        this.itemId = itemId;
        this.enabled = enabled;
        this.patronGroups = patronGroups;
        this.iconFile = iconFile;
        this.title = title;
        this.actionType = actionType;
    }

    /**
     * Changing the id of an item that is already in a list changes what equals, and so any id
     * lookup, finds for it.
     */
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The argument must be a WebAction, or the cast throws ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return compareBySortOrder((WebAction) o);
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Only itemId decides equality; null or any other type gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WebAction)) return false;

        WebAction that = (WebAction) o;

        // Two actions with the same id but different URLs or titles are equal.
        return that.itemId == this.itemId;
    }

    public int getActionType() {
        return actionType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getIconFile() {
        return this.iconFile;
    }

    public int getPatronGroups() {
        return patronGroups;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPatronGroups(int patronGroups) {
        this.patronGroups = patronGroups;
    }

    public void setIconFile(String iconFile) {
        this.iconFile = iconFile;
    }

    /**
     * This compares 2 items by sort order, lower sort order number bubbles to the top.
     *
     * @param other The item to compare this one to
     * @return the difference of the sort orders: negative if this is ahead of it, 0 if equal, positive if the other is ahead
     */
    public int compareBySortOrder(@NonNull WebAction other) {
        // For example, sort orders 3 and 5 give 3 - 5 = -2, so this item sorts first.
        return this.getSortOrder() - other.getSortOrder();
    }

    /**
     * Fields not set here keep their defaults: url null, itemId 0, enabled false, patronGroups 0.
     * The action type is fixed at 1.
     */
    public WebAction(int sortOrder, String iconFile, String title) {
        super();

        this.sortOrder = sortOrder;
        this.iconFile = iconFile;
        this.title = title;
        // The other constructor takes the action type from the caller; this one always sets it to
        // 1.
        this.actionType = 1;
    }
}
