/*
 * Empty final class with no members, so it holds no constants.
 */
package com.solsalor.csg.mobileid;

public final class Constants {
}
