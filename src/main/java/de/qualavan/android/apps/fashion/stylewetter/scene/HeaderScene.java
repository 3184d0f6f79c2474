/*
 * Builds and animates a weather header: a background sprite, a condition icon in the top-right
 * corner and three texts for temperature, district and city, each with its left edge at MARGIN.
 * reset lays everything out from stored weather data. updateWeather animates to new data by
 * registering modifiers whose listeners (ChildSwapListener, WeatherSwapListener,
 * TextUpdateListener) replace children when fades end. onLoad must run before reset, which needs
 * the fonts and textures it loads. ResourceManager.setup must run before this class is first used,
 * since its field initializers read the screen size and engine from it.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

import de.qualavan.android.apps.fashion.stylewetter.WeatherData;
import de.qualavan.android.apps.fashion.stylewetter.WeatherData.Condition;
import de.qualavan.android.apps.fashion.stylewetter.WeatherStorage;
import de.qualavan.android.engine.BaseScene;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseQuartInOut;

public class HeaderScene extends BaseScene {

	public static final String SCENE_NAME = "HeaderScene";
	/**
	 * These initializers run once, when the static INSTANCE is constructed at class
	 * initialization. If setup has not run by then, they stay 0 or null for the app's lifetime.
	 */
	private float screenWidth = ResourceManager.getInstance().getWidth();
	private float screenHeight = ResourceManager.getInstance().getHeight();

	private float centerX = ResourceManager.getInstance().getHalfWidth();
	private float centerY = ResourceManager.getInstance().getHalfHeight();

	private Engine engine = ResourceManager.getInstance().getEngine();

	private static final int FONT_SIZE = 64;
	private static final int MARGIN = 10;

	/**
	 * The tags find the single background and icon child for replacement. ChildSwapListener and
	 * WeatherSwapListener give them to the new children.
	 */
	static final int BACKGROUND_TAG = 1000;
	static final int ICON_TAG = 1001;

	Text temperatureText;
	Text districtText;
	Text cityText;

	/**
	 * Built eagerly at class load, so the field initializers above are evaluated at that moment.
	 */
	private static final HeaderScene INSTANCE = new HeaderScene();

	private HeaderScene() {
	}

	@Override
	public void initialize() {
	}

	@Override
	public void onLoad() {
		// Resources load here rather than in reset, so they are ready before reset creates sprites
		// and texts from them.
		setBackground(new Background(Color.WHITE));
		ResourceManager.getInstance().loadTextures();
		ResourceManager.getInstance().loadFonts();
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onUnload() {
		// Clearing is queued for the update thread, but textures and fonts unload at once on the
		// calling thread. Children may therefore still be attached briefly after their resources
		// are gone.
		ResourceManager.getInstance().getEngine().runOnUpdateThread(new ClearSceneTask(this));
		ResourceManager.getInstance().unloadTextures();
		ResourceManager.getInstance().unloadFonts();
	}

	public static HeaderScene getInstance() {
		return INSTANCE;
	}

	@Override
	public void reset() {
		// reset can run repeatedly: tagged children are replaced each time, while the texts are
		// created only once.
		WeatherData weather = WeatherStorage.loadWeatherData(ResourceManager.getInstance().getContext());

		// getChildByTag returns one match, so the old background is removed first to keep exactly
		// one child carrying the tag.
		IEntity existingBackground = getChildByTag(BACKGROUND_TAG);
		if (null != existingBackground) {
			existingBackground.detachSelf();
		}

		IEntity backgroundSprite = createBackgroundSprite(BackgroundType.SW_BACKGROUND);
		backgroundSprite.setTag(BACKGROUND_TAG);
		backgroundSprite.setZIndex(0);
		attachChild(backgroundSprite);

		IEntity existingIcon = getChildByTag(ICON_TAG);
		if (null != existingIcon) {
			existingIcon.detachSelf();
		}

		// Built from the stored condition; a condition the resource mapping does not list gets the
		// clouds texture.
		IEntity icon = createConditionIcon(weather.getCondition());
		icon.setTag(ICON_TAG);
		icon.setZIndex(1);
		attachChild(icon);

		Color textColor = new Color(0.4f, 0.4f, 0.4f);

		// A Text that already exists keeps its current string, position and colour on a later
		// reset, including the white set by ColorResetListener.
		if (null == temperatureText) {
			// The fifth Text argument is the maximum character count, not a font size. Strings
			// longer than 64 characters do not fit this buffer.
			temperatureText = new Text(0, 0, ResourceManager.getInstance().getLargeFont(), weather.getTemperature() + "°C", FONT_SIZE,
					ResourceManager.getInstance().getEngine().getVertexBufferObjectManager());
			temperatureText.setZIndex(1);
			// Passing the screen height yields y = height - h/2. With height 480 and a 60 px high
			// text, y = 450, so the text's top edge touches the screen top.
			styleText(100, centerTextPosition(temperatureText, ResourceManager.getInstance().getHeight(), MARGIN), temperatureText, textColor);
			attachChild(temperatureText);
		}

		if (null == districtText) {
			districtText = new Text(0, 0, ResourceManager.getInstance().getSmallFont(), weather.getDistrict(), FONT_SIZE,
					ResourceManager.getInstance().getEngine().getVertexBufferObjectManager());
			districtText.setZIndex(1);
			// The district text's top edge is placed at the temperature text's bottom edge. With
			// the temperature at y 450 and h 60, the top is 420, and a 30 px high district text
			// gets y = 405.
			float[] districtPos = centerTextPosition(districtText, temperatureText.getY() - (temperatureText.getHeight() * 0.5f), MARGIN);
			styleText(101, districtPos, districtText, textColor);
			attachChild(districtText);
		}

		if (null == cityText) {
			cityText = new Text(0, 0, ResourceManager.getInstance().getSmallFont(), weather.getCity(), FONT_SIZE,
					ResourceManager.getInstance().getEngine().getVertexBufferObjectManager());
			cityText.setZIndex(1);
			// Same stacking as the district text, one row lower; it relies on districtText already
			// having been positioned.
			float[] cityPos = centerTextPosition(cityText, districtText.getY() - (districtText.getHeight() * 0.5f), MARGIN);
			styleText(102, cityPos, cityText, textColor);
			attachChild(cityText);
		}

		// Applies the z indices, so the background (0) stays beneath the icon and texts (1)
		// whatever their attach order.
		sortChildren();
	}

	/**
	 * Centred on the screen at the texture's own size. A type with no loaded texture gets a null
	 * region from ResourceManager.
	 */
	IEntity createBackgroundSprite(BackgroundType type) {
		IEntity s = new BackgroundSprite(this, centerX, centerY, ResourceManager.getInstance().getBackgroundTexture(type), engine.getVertexBufferObjectManager());
		s.setColor(Color.WHITE);
		return s;
	}

	/**
	 * The icon is a square three quarters of the screen height, pinned MARGIN from the top-right
	 * corner. With 800x480 it is 360x360 at x = 800 - 180 - 10 = 610 and y = 480 - 180 - 10 = 290.
	 */
	IEntity createConditionIcon(Condition condition) {
		IEntity s = new WeatherIconSprite(this, 0, 0, ResourceManager.getInstance().getConditionTexture(condition), engine.getVertexBufferObjectManager());
		s.setHeight(screenHeight * 0.75f);
		s.setWidth(s.getHeight());
		s.setPosition(screenWidth - (s.getWidth() * 0.5f) - MARGIN, screenHeight - (s.getHeight() * 0.5f) - MARGIN);
		return s;
	}

	/**
	 * Requires an earlier reset, because it dereferences the texts and the tagged background and
	 * icon children. City and district change at once, the temperature slides, and the background
	 * and icon crossfade through modifier listeners.
	 */
	public void updateWeather(WeatherData weather, BackgroundType background) {
		temperatureText.registerEntityModifier(createTextSlideInModifier(2, temperatureText, weather.getTemperature() + "°C"));

		cityText.setText(weather.getCity());
		// Only x is recomputed, from the new width, so the left edge stays at MARGIN; y keeps its
		// current value.
		float[] pos = centerTextPosition(cityText, cityText.getY(), MARGIN);
		cityText.setPosition(pos[0], cityText.getY());

		districtText.setText(weather.getDistrict());
		pos = centerTextPosition(districtText, districtText.getY(), MARGIN);
		districtText.setPosition(pos[0], districtText.getY());

		Entity existingBackground = (Entity) getChildByTag(BACKGROUND_TAG);

		// Now async modifiers that swap the background and the icon
		IEntityModifier fadeOut = new AlphaModifier(0.3f, 1, 0);
		// The swap happens in the listener once the 0.3 s fade-out reaches alpha 0.
		fadeOut.addModifierListener(new ChildSwapListener(this, existingBackground, background));
		existingBackground.registerEntityModifier(fadeOut);

		Entity existingIcon = (Entity) getChildByTag(ICON_TAG);
		// delayed fade out, rotate and fade in for the icon
		IEntityModifier newIcon = new SequenceEntityModifier(new DelayModifier(0.5f),
				new ParallelEntityModifier(new RotationModifier(1f, 0, 360, EaseQuartInOut.getInstance()), new AlphaModifier(1, 1, 0), new ScaleModifier(0.66f, 1f, 0.25f)));
		newIcon.addModifierListener(new WeatherSwapListener(this, existingIcon, weather));
		existingIcon.registerEntityModifier(newIcon);
	}

	/**
	 * The throwaway Text only measures the new string's width so the final x can be computed
	 * before the label changes. The sequence waits 1 s, then moves out over a quarter of
	 * timeSeconds and elastically in over three quarters. With timeSeconds 2 that is 0.5 s out and
	 * 1.5 s in.
	 */
	private IEntityModifier createTextSlideInModifier(float timeSeconds, Text leftEntity, String newText) {
		// A text field to calculate position
		Text tempText = new Text(0, 0, ResourceManager.getInstance().getLargeFont(), newText, FONT_SIZE,
				ResourceManager.getInstance().getEngine().getVertexBufferObjectManager());
		// move text left out of screen
		float newTextX = -(leftEntity.getX() + leftEntity.getWidth());
		// place the text with its left edge at the margin
		float newX = tempText.getWidth() * 0.5f + MARGIN;

		// newTextX = -(x + width): with x 110 and width 200 the centre goes to -310, well past the
		// left edge.
		MoveXModifier firstStep = new MoveXModifier(timeSeconds * 0.25f, leftEntity.getX(), newTextX);
		// The string is swapped at the end of the slide-out, while the text is off screen, so the
		// change is not seen.
		firstStep.addModifierListener(new TextUpdateListener(this, leftEntity, newText));
		MoveXModifier secondStep = new MoveXModifier(timeSeconds * 0.75f, newTextX, newX, EaseElasticOut.getInstance());

		return new SequenceEntityModifier(new DelayModifier(1), firstStep, secondStep);
	}

	/**
	 * x = margin + w/2 puts the left edge at margin. Despite its name, the second argument is
	 * where the top edge goes: 480 with a 60 px text gives y 450.
	 */
	private float[] centerTextPosition(Text t, float centerY, int margin) {
		return new float[] { margin + t.getWidth() * 0.5f, centerY - (t.getHeight() * 0.5f) };
	}

	/**
	 * Centre alignment only affects lines within a multi-line Text; the tag values 100 to 102 are
	 * set here but are not the background or icon tags.
	 */
	private void styleText(int tag, float[] point, Text text, Color color) {
		text.setHorizontalAlign(HorizontalAlign.CENTER);
		text.setColor(color);
		text.setTag(tag);
		text.setPosition(point[0], point[1]);
	}

	@Override
	public Scene createScene() {
		return null;
	}
}
