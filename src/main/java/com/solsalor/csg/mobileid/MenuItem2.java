package com.solsalor.csg.mobileid;

import androidx.annotation.NonNull;

/**
 * Natural order is by sortOrder, but equals looks only at itemId, so two equal items can still
 * compare non-zero, and unequal ones can compare 0.
 */
public class MenuItem2 implements Comparable {
    /**
     * MenuItemClickListener puts the item id under this same key as a literal string, so both must
     * change together.
     */
    public final static String EXTRA_WEB_ACTION_ID = "web_action_id";
    private String name;
    private int sortOrder;
    private int itemId;
    private int category;
    private String title;
    private String url;
    private boolean enabled;
    private int level;

    public MenuItem2(String name, int sortOrder, int itemId, boolean enabled, int category, String title, String url,
                     int menuLevel) {
        this.name = name;
        this.sortOrder = sortOrder;
        this.itemId = itemId;
        this.enabled = enabled;
        this.category = category;
        this.title = title;
        this.url = url;
        this.level = menuLevel;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The argument must be a MenuItem2, or the cast throws ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        return compareBySortOrder((MenuItem2) o);
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Only itemId decides equality; null or any other type gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MenuItem2)) return false;

        MenuItem2 that = (MenuItem2) o;

        return that.itemId == this.itemId;
    }

    public int getLevel() {
        return level;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getTitle() {
        return this.title;
    }

    public int getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This compares 2 items by sort order, lower sort order number bubbles to the top.
     *
     * @param other The item to compare this one to
     * @return the difference of the sort orders: negative if this is ahead of it, 0 if equal, positive if the other is ahead
     */
    public int compareBySortOrder(@NonNull MenuItem2 other) {
        // For example, sort orders 3 and 5 give 3 - 5 = -2, so this item sorts first.
        return this.getSortOrder() - other.getSortOrder();
    }

    /**
     * Fields not set here keep their defaults: name null, itemId 0, enabled false, category 0.
     * Level is fixed at 1.
     */
    public MenuItem2(int sortOrder, String title, String url) {
        super();

        this.sortOrder = sortOrder;
        this.title = title;
        this.url = url;
        this.level = 1;
    }
}
