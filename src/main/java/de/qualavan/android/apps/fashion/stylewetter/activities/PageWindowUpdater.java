/*
 * Keeps at most three pager pages loaded: the current page and its neighbours hold their images.
 * Every other page is swapped for a blank ImageView, which releases its drawable. It reads
 * pageImages, pager and pageIndicator directly from MainActivity. Each loaded child gets its page
 * index as its id, which marks it as loaded.
 */
package de.qualavan.android.apps.fashion.stylewetter.activities;

import android.widget.ImageView;

import de.qualavan.android.apps.fashion.stylewetter.OnPageChangeListener;

class PageWindowUpdater implements OnPageChangeListener {

    final MainActivity activity;

    PageWindowUpdater(final MainActivity activity) {

        this.activity = activity;
    }

    private void clearPage(final int index) {
        if (index >= 0 && index < activity.pageImages.length) {
            final ImageView image = (ImageView) activity.pager.getChildAt(index);
            if (image != null) {
                image.setImageDrawable(null);
                activity.pager.removeViewAt(index);
                final ImageView blank = new ImageView(activity.getApplicationContext());
                activity.pager.addView(blank, index);
            }
        }
    }

    private void loadPage(final int index) {
        if (index >= 0 && index < activity.pageImages.length) {
            final ImageView image = (ImageView) activity.pager.getChildAt(index);
            if (image != null) {
                // A blank child has no id set, so it never matches its index and gets replaced; a
                // child already holding this page is left alone.
                if (image.getId() != index) {
                    image.setImageDrawable(null);
                    activity.pager.removeViewAt(index);
                    final ImageView pageImage = createPageImage(index);
                    activity.pager.addView(pageImage, index);
                }

            } else {
                // With no child at this index, the page is appended at the end rather than
                // inserted at the index.
                final ImageView pageImage = createPageImage(index);
                activity.pager.addView(pageImage);
            }
        }
    }

    private ImageView createPageImage(final int index) {
        final ImageView pageImage = new ImageView(activity.getApplicationContext());
        pageImage.setId(index);
        pageImage.setImageResource(activity.pageImages[index]);
        return pageImage;
    }

    @Override
    public void onPageChanged(final int currentPage) {
        // Example: with 6 pages and page 3 current, pages 0 and 1 are cleared, 2 to 4 loaded and 5
        // cleared.
        activity.pageIndicator.setCurrentPage(currentPage);

        // With page 0 the window is pages -1 to 1; the bounds checks skip -1.
        for (int page = 0; page < currentPage - 1; page++) {
            clearPage(page);
        }

        for (int page = currentPage - 1; page <= currentPage + 1; page++) {
            loadPage(page);
        }

        for (int page = currentPage + 2; page < activity.pageImages.length; page++) {
            clearPage(page);
        }
    }

}
