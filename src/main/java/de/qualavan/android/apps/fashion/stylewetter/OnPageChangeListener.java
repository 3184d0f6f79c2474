package de.qualavan.android.apps.fashion.stylewetter;

/**
 * Callback that HorizontalPager notifies with the new current page. No range is enforced here.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page);
}
