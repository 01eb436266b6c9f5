/*
 * Declares no fields or methods, and its private constructor forbids instances.
 */
package app.rid.core;

public final class ReservedIds {
    private ReservedIds() {}
}
