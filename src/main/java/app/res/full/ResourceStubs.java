/*
 * A member-free class whose private constructor blocks instantiation.
 */
package app.res.full;

public final class ResourceStubs {
    private ResourceStubs() {}
}
