/*
 * An empty package-private class with no members beyond the implicit default constructor.
 */
package com.solsalor.csg.mobileid;

class PlaceholderClass {
}
