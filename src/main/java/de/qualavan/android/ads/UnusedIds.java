/*
 * Declares an empty final class that holds no fields or methods.
 */
package de.qualavan.android.ads;

public final class UnusedIds {
}
