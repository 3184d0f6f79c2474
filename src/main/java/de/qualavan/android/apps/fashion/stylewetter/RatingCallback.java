package de.qualavan.android.apps.fashion.stylewetter;

/**
 * Callback that receives the chosen rating as a plain int. No range is enforced here.
 */
public interface RatingCallback {
    void onRatingSelected(int rating);
}
