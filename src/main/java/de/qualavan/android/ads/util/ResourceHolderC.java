/*
 * A final class with no members, so it holds nothing and cannot be subclassed.
 */
package de.qualavan.android.ads.util;

public final class ResourceHolderC {
}
