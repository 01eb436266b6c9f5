/*
 * Has no members, and its private constructor blocks any instantiation.
 */
package app.res.compact;

public final class ResourceStubs {
    private ResourceStubs() {}
}
