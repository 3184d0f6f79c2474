/*
 * Holds the engine, camera, context, screen size, textures and fonts for the header scene as one
 * shared instance. setup must be called first; most getters log a warning when their value is
 * still unset but return it anyway. loadTextures packs all eight images into one atlas, and
 * loadFonts creates the two fonts once. The matching unload methods release them and null the
 * fields, so a later load recreates them. HeaderScene reads screen size and engine in its field
 * initializers, tying its first use to setup having run.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import de.qualavan.android.apps.fashion.stylewetter.WeatherData.Condition;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.color.Color;

public class ResourceManager {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final String TAG = "ResourceManager";

	/**
	 * Created at class load, which also runs the constructor's asset path setting.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	/**
	 * Two hex colour strings per plain background type, handed out by getBackgroundColors.
	 */
	private static final String[] swBackgroundColors = new String[] { "#d8d8d8", "#a8a8a8" };
	private static final String[] darkBackgroundColors = new String[] { "#5c5b5c", "#2c2b2c" };
	private static final String[] greyBackgroundColors = new String[] { "#cde2ec", "#8aabc3" };
	private static final String[] blueBackgroundColors = new String[] { "#b1ebff", "#58caf7" };

	// ===========================================================
	// Fields
	// ===========================================================

	private Engine engine;
	/**
	 * The engine, camera and context stay null until setup.
	 */
	private Camera camera;
	private Context context;

	private float width;
	private float height;
	private float halfWidth;
	private float halfHeight;

	/**
	 * These stay null until loadTextures succeeds, and are null again after unloadTextures.
	 */
	private ITextureRegion blueBackgroundTexture;
	private ITextureRegion greyBackgroundTexture;
	private ITextureRegion darkBackgroundTexture;
	private ITextureRegion swBackgroundTexture;

	private ITextureRegion moonTexture;
	private ITextureRegion sunTexture;
	private ITextureRegion cloudsTexture;
	private ITextureRegion cloudsRainyTexture;

	private Font largeFont;
	private Font smallFont;

	// ===========================================================
	// Constructors
	// ===========================================================

	private ResourceManager() {
		// The base path is static state on the factory, so every later createFromAsset call in the
		// process resolves names under "gfx/".
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * DRY and any condition not listed fall through to the clouds texture. A null condition throws
	 * NullPointerException, because Java switches on enums cannot take null.
	 */
	public ITextureRegion getConditionTexture(Condition condition) {
		switch (condition) {
		case RAINY:
			return cloudsRainyTexture;
		case SUNNY:
			return sunTexture;
		case MOON:
			return moonTexture;
		case DRY:
		default:
			return cloudsTexture;
		}
	}

	/**
	 * The icon types reuse the condition textures, so a background can show a weather image. A
	 * null type or any unloaded texture yields null.
	 */
	public ITextureRegion getBackgroundTexture(BackgroundType type) {
		return type == BackgroundType.SW_BACKGROUND ? swBackgroundTexture : //
				type == BackgroundType.BLUE_BACKGROUND ? blueBackgroundTexture : //
						type == BackgroundType.DARK_BACKGROUND ? darkBackgroundTexture : //
								type == BackgroundType.GREY_BACKGROUND ? greyBackgroundTexture : //
										type == BackgroundType.Moon ? moonTexture : //
												type == BackgroundType.Sun ? sunTexture : //
														type == BackgroundType.Clouds ? cloudsTexture : //
																type == BackgroundType.CloudsRainy ? cloudsRainyTexture : null;
	}

	/**
	 * Half sizes are derived once here. With w 800 and h 480 they are 400 and 240, and they do not
	 * change unless setup is called again.
	 */
	public void setup(final Engine engine, final Camera camera, final Context context, float w, float h) {
		this.engine = engine;
		this.camera = camera;
		this.context = context;
		this.width = w;
		this.height = h;
		this.halfWidth = this.width / 2;
		this.halfHeight = this.height / 2;
	}

	public Engine getEngine() {
		// Only logs; callers still receive null and fail on their first dereference.
		if (engine == null) Log.w(TAG, "null, you must call setup before!");
		return engine;
	}

	/**
	 * Returns null for the four icon types, which have no colour pair.
	 */
	public String[] getBackgroundColors(BackgroundType background) {
		return background == BackgroundType.SW_BACKGROUND ? swBackgroundColors : //
				background == BackgroundType.BLUE_BACKGROUND ? blueBackgroundColors : //
						background == BackgroundType.DARK_BACKGROUND ? darkBackgroundColors : //
								background == BackgroundType.GREY_BACKGROUND ? greyBackgroundColors : null;
	}

	public Context getContext() {
		if (context == null) Log.w(TAG, "null, you must call setup before!");
		return context;
	}

	public float getWidth() {
		// A width of 0 is treated as setup not having run.
		if (width == 0) Log.w(TAG, "null, you must call setup before!");
		return width;
	}

	public float getHeight() {
		if (height == 0) Log.w(TAG, "null, you must call setup before!");
		return height;
	}

	public Camera getCamera() {
		if (camera == null) Log.w(TAG, "null, you must call setup before!");
		return camera;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public float getHalfWidth() {
		// Unlike the sized getters, these do not warn and return 0 before setup.
		return halfWidth;
	}

	public float getHalfHeight() {
		return halfHeight;
	}

	/**
	 * Reads the context field directly, so it needs setup but logs no warning. An image that
	 * cannot be read or does not fit makes build throw; the exception is only logged, which can
	 * leave regions assigned while the atlas is never loaded.
	 */
	public void loadTextures() {
		try {
			final TextureManager textureManager = getEngine().getTextureManager();
			// A single 2048x1526 atlas must hold all eight images together with their spacing and
			// padding.
			final BuildableBitmapTextureAtlas textureAtlas = new BuildableBitmapTextureAtlas(textureManager, 2048, 1526, TextureOptions.BILINEAR);

			blueBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, context, "blue.png");
			greyBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, context, "grey.png");
			darkBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, context, "black.png");
			swBackgroundTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, context, "blackandwhite.png");

			moonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, context, "moon.png");
			sunTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, context, "sun.png");
			cloudsTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, context, "clouds.png");
			cloudsRainyTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, context, "cloudsrainy.png");

			// Builder arguments set the atlas border spacing to 0 and the spacing and padding
			// between sources to 1 px, which reduces bleeding between neighbouring images under
			// bilinear filtering.
			textureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			textureAtlas.load();
		} catch (final Exception e) {
			Log.e(TAG, "", e);
		}
	}

	public void loadFonts() {
		// Each font is created only while its field is null, so repeated onLoad calls reuse the
		// loaded font. The font texture is screen width by 256 px.
		if (null == largeFont) {
			largeFont = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), (int) width, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 50f,
					Color.WHITE.hashCode());
			// Pre-renders the letters, digits and degree sign used by the temperature text into
			// the font texture before its first draw.
			largeFont.prepareLetters("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890°".toCharArray());
			largeFont.load();
		}
		if (null == smallFont) {
			smallFont = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), (int) width, 256, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 30f,
					Color.WHITE.hashCode());
			smallFont.load();
		}
	}

	public void unloadTextures() {
		// Every region comes from the one atlas built in loadTextures, so all branches refer to
		// the same texture. A field is nulled only when its texture reported being loaded to
		// hardware at the moment of the check.
		if (swBackgroundTexture != null && swBackgroundTexture.getTexture().isLoadedToHardware()) {
			swBackgroundTexture.getTexture().unload();
			swBackgroundTexture = null;
		}
		if (darkBackgroundTexture != null && darkBackgroundTexture.getTexture().isLoadedToHardware()) {
			darkBackgroundTexture.getTexture().unload();
			darkBackgroundTexture = null;
		}
		if (greyBackgroundTexture != null && greyBackgroundTexture.getTexture().isLoadedToHardware()) {
			greyBackgroundTexture.getTexture().unload();
			greyBackgroundTexture = null;
		}
		if (blueBackgroundTexture != null && blueBackgroundTexture.getTexture().isLoadedToHardware()) {
			blueBackgroundTexture.getTexture().unload();
			blueBackgroundTexture = null;
		}

		if (moonTexture != null && moonTexture.getTexture().isLoadedToHardware()) {
			moonTexture.getTexture().unload();
			moonTexture = null;
		}
		if (sunTexture != null && sunTexture.getTexture().isLoadedToHardware()) {
			sunTexture.getTexture().unload();
			sunTexture = null;
		}
		if (cloudsTexture != null && cloudsTexture.getTexture().isLoadedToHardware()) {
			cloudsTexture.getTexture().unload();
			cloudsTexture = null;
		}
		if (cloudsRainyTexture != null && cloudsRainyTexture.getTexture().isLoadedToHardware()) {
			cloudsRainyTexture.getTexture().unload();
			cloudsRainyTexture = null;
		}
	}

	public void unloadFonts() {
		// Nulling the fields lets the next loadFonts create fresh fonts instead of skipping them.
		if (null != largeFont) {
			largeFont.unload();
			largeFont = null;
		}
		if (null != smallFont) {
			smallFont.unload();
			smallFont = null;
		}

	}

	public Font getLargeFont() {
		// Only logs; a null font passed to a Text constructor fails there.
		if (largeFont == null) Log.w(TAG, "null, you must call loadFonts before!");
		return largeFont;
	}

	public Font getSmallFont() {
		if (smallFont == null) Log.w(TAG, "null, you must call loadFonts before!");
		return smallFont;
	}
}
