/*
 * Declares an empty final class with no fields or methods.
 */
package de.qualavan.android.engine;

public final class ReservedConstants {
}
