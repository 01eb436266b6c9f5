/*
 * Empty final class; its private constructor prevents creating any instance.
 */
package app.resources2;

public final class ResourceHelper {
    private ResourceHelper() {}
}
