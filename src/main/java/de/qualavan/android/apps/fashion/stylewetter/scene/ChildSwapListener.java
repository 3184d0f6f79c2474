/*
 * Finishes a background crossfade. When the old background's fade-out ends, it detaches that
 * sprite, builds a sprite of the stored type in its place and fades it in from transparent. It
 * then chains a ColorResetListener that whitens the header texts once the fade-in completes. The
 * listener holds the scene, the outgoing child and the target type, and other listeners reach the
 * scene through this object.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.modifier.IModifier;

class ChildSwapListener implements IEntityModifierListener {
	final HeaderScene scene;
	final Entity childEntity;
	final BackgroundType background;

	ChildSwapListener(HeaderScene scene, Entity existingBackground, BackgroundType backgroundType) {
		this.scene = scene;
		this.childEntity = existingBackground;
		this.background = backgroundType;
	}

	@Override
	public void onModifierStarted(final IModifier<IEntity> pModifier,
			final IEntity pItem) {
	}

	@Override
	public void onModifierFinished(final IModifier<IEntity> pModifier,
			final IEntity pItem) {
		// The outgoing sprite is already fully transparent here, so removing it causes no visible
		// jump.
		childEntity.detachSelf();

		// now place the new background fresh and fade in

		IEntity newEntity = scene.createBackgroundSprite(background);
		// background tag of the header scene
		newEntity.setTag(HeaderScene.BACKGROUND_TAG);
		// Index 0 keeps the background behind the icon and texts, which use index 1. attachChild
		// appends at the end, so the sortChildren call below is what restores this order.
		newEntity.setZIndex(0);
		// Starting at alpha 0 lets the 0.3 s AlphaModifier below fade it from 0 to 1, matching the
		// 0.3 s fade-out of the old background.
		newEntity.setAlpha(0);
		scene.attachChild(newEntity);
		scene.sortChildren();

		IEntityModifier newBackground = new AlphaModifier(0.3f, 0, 1);
		newBackground.addModifierListener(new ColorResetListener(this));
		newEntity.registerEntityModifier(newBackground);
	}
}
