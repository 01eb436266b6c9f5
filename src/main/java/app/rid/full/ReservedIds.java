/*
 * Declares no fields or methods, and its private constructor forbids instances.
 */
package app.rid.full;

public final class ReservedIds {
    private ReservedIds() {}
}
