package de.qualavan.android.apps.fashion.stylewetter;

/**
 * Declares no members, so it carries no values or behaviour.
 */
public final class ReservedHolderB {}
