/*
 * Chooses drawable resource ids from weather data. pickIcon returns one random accessory icon for
 * the condition. pickImages returns the whole outfit array for a five-degree temperature band, wet
 * when the condition is RAINY and dry otherwise. One eagerly built instance holds the icon lists,
 * which pickIcon reshuffles in place on every call. The image arrays are built fresh on each call.
 */
package de.qualavan.android.apps.fashion.stylewetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeatherIconPicker {
	/**
	 * Created when the class loads, so every caller of getInstance shares these same lists.
	 */
	private static final WeatherIconPicker instance = new WeatherIconPicker();

	private final List<Integer> defaultIcons;
	private final List<Integer> sunnyIcons;
	private final List<Integer> rainyIcons;

	/**
	 * Fills the pools once: eight default icons and two each for sunny and rainy, so get(0) in
	 * pickIcon always finds an element.
	 */
	private WeatherIconPicker(){
		defaultIcons = new ArrayList<Integer>();
		sunnyIcons = new ArrayList<Integer>();
		rainyIcons = new ArrayList<Integer>();

		defaultIcons.add(R.drawable.acc1);
		defaultIcons.add(R.drawable.acc2);
		defaultIcons.add(R.drawable.acc3);
		defaultIcons.add(R.drawable.acc4);
		defaultIcons.add(R.drawable.acc5);
		defaultIcons.add(R.drawable.acc6);
		defaultIcons.add(R.drawable.acc7);
		defaultIcons.add(R.drawable.acc8);

		sunnyIcons.add(R.drawable.acc_sunny_1);
		sunnyIcons.add(R.drawable.acc_sunny_2);

		rainyIcons.add(R.drawable.acc_wet_1);
		rainyIcons.add(R.drawable.acc_wet_2);
	}

	public static WeatherIconPicker getInstance(){
		return instance;
	}

	private int[] dryImagesFor(int temp){
		int[] images = null;
		// Negative temperatures map to -1, and integer division makes bands of five degrees. For
		// example, -3 gives -1, 3 gives 0, 12 gives 2 (ten to fifteen), and 27 gives 5, which
		// falls to the default.
		int tempStep = temp < 0 ? -1 : temp / 5;

		switch(tempStep){
		case -1:
			images = dryBelowZeroIds();
			break;
		case 0:
			images = dryZeroToFiveIds();
			break;
		case 1:
			images = dryFiveToTenIds();
			break;
		case 2:
			images = dryTenToFifteenIds();
			break;
		case 3:
			images = dryFifteenToTwentyIds();
			break;
		default:
			images = dryTwentyPlusIds();
			break;
		}

		return images;
	}

	private int[] wetBelowZeroIds() {
		return new int[]{
				R.drawable.style_minus5_0_wet1, 
				R.drawable.style_minus5_0_wet2, 
		};
	}

	private int[] wetImagesFor(int temp){
		int[] images = null;
		// Uses the same banding as dryImagesFor, so a temperature lands in matching wet and dry
		// bands.
		int tempStep = temp < 0 ? -1 : temp / 5;

		switch(tempStep){
		case -1:
			images = wetBelowZeroIds();
			break;
		case 0:
			images = wetZeroToFiveIds();
			break;
		case 1:
			images = wetFiveToTenIds();
			break;
		case 2:
			images = wetTenToFifteenIds();
			break;
		case 3:
			images = wetFifteenToTwentyIds();
			break;
		// Every temperature of 20 or more lands here, even above 25, and gets the single-image
		// array.
		default:
			images = wetTwentyToTwentyFiveIds();
			break;
		}

		return images;
	}

	private int[] wetZeroToFiveIds() {
		return new int[]{
				R.drawable.style0_5_wet1, 
				R.drawable.style0_5_wet2, 
		};
	}

	private int[] wetFiveToTenIds() {
		return new int[]{
				R.drawable.style5_10_wet1, 
				R.drawable.style5_10_wet2, 
		};
	}

	private int[] wetTenToFifteenIds() {
		return new int[]{
				R.drawable.style10_15_wet1, 
				R.drawable.style10_15_wet2, 
		};
	}

	private int[] wetFifteenToTwentyIds() {
		return new int[]{
				R.drawable.style15_20_wet1, 
				R.drawable.style15_20_wet2, 
				R.drawable.style15_20_wet3, 
				R.drawable.style15_20_wet4, 
				R.drawable.style15_20_wet5, 
				R.drawable.style15_20_wet6
		};
	}

	private int[] wetTwentyToTwentyFiveIds() {
		return new int[]{
				R.drawable.style20_25_wet1,
		};
	}

	private int[] dryBelowZeroIds() {
		return new int[]{
				R.drawable.style_minus5_0_dry1, 
				R.drawable.style_minus5_0_dry2,
		};
	}

	private int[] dryZeroToFiveIds() {
		return new int[]{
				R.drawable.style0_5_dry1, 
				R.drawable.style0_5_dry2, 
		};
	}

	private int[] dryFiveToTenIds() {
		return new int[]{
				R.drawable.style5_10_dry1, 
				R.drawable.style5_10_dry2, 
		};
	}

	private int[] dryTenToFifteenIds() {
		return new int[]{
				R.drawable.style10_15_dry1, 
				R.drawable.style10_15_dry2,
		};
	}

	private int[] dryFifteenToTwentyIds() {
		return new int[] {
				R.drawable.style15_20_dry1, 
				R.drawable.style15_20_dry2, 
				R.drawable.style15_20_dry3, 
				R.drawable.style15_20_dry5
		};
	}

	private int[] dryTwentyPlusIds() {
		return new int[] {
				R.drawable.style20_25_dry1, 
				R.drawable.style20_25_dry2, 
				R.drawable.style20_25_dry3
		};
	}

	public int pickIcon(WeatherData data){
		// All three lists are reshuffled, even the two that go unused, and the new order stays in
		// the shared lists; index 0 is then a random pick.
		Collections.shuffle(defaultIcons);
		Collections.shuffle(sunnyIcons);
		Collections.shuffle(rainyIcons);

		// Any condition other than RAINY or SUNNY uses the eight-icon default pool.
		switch(data.getCondition()){
		case RAINY:
			return rainyIcons.get(0);
		case SUNNY:
			return sunnyIcons.get(0);
		default:
			return defaultIcons.get(0);
		}
	}

	public int[] pickImages(WeatherData data){
		int[] images = null;

		// Only RAINY selects the wet outfits; SUNNY and every other condition use the dry arrays.
		switch(data.getCondition()){
		case RAINY:
			// intValue drops any fraction toward zero before banding, so 4.9 becomes 4, and -0.5
			// becomes 0 and lands in the zero-to-five band.
			images = wetImagesFor(data.getTemperature().intValue());
			break;
		default:
			images = dryImagesFor(data.getTemperature().intValue());
		}

		return images;
	}
}
