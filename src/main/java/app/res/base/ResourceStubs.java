/*
 * Declares no members, and its private constructor blocks instantiation, so it holds nothing.
 */
package app.res.base;

public final class ResourceStubs {
    private ResourceStubs() {}
}
