/*
 * Completes the icon change at the end of the icon's fade-out. It detaches the outgoing icon,
 * builds one for the new weather condition and attaches it in the same shrunken, transparent state
 * the old one ended in. It then rotates, fades and grows it back to full size. Tag and z index are
 * restored so later updates find it under ICON_TAG and sortChildren keeps it above the background.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

import de.qualavan.android.apps.fashion.stylewetter.WeatherData;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.IModifier.IModifierListener;
import org.andengine.util.modifier.ease.EaseQuartInOut;

class WeatherSwapListener implements IModifierListener<IEntity> {
	final HeaderScene scene;
	final Entity iconEntity;
	final WeatherData data;

	WeatherSwapListener(HeaderScene scene, Entity existingIcon, WeatherData weather) {
		this.scene = scene;
		this.iconEntity = existingIcon;
		this.data = weather;
	}

	@Override
	public void onModifierStarted(final IModifier<IEntity> pModifier,
			final IEntity pItem) {
	}

	@Override
	public void onModifierFinished(final IModifier<IEntity> pModifier,
			final IEntity pItem) {
		// The outgoing icon is already transparent and at a quarter scale here, so removing it
		// shows no jump.
		iconEntity.detachSelf();

		// now place the next icon fresh and fade in

		IEntity newEntity = scene.createConditionIcon(data.getCondition());
		// icon tag of the header scene
		newEntity.setTag(HeaderScene.ICON_TAG);
		// Z index 1 plus sortChildren below keep the icon above the background (0), since
		// attachChild appends at the end.
		newEntity.setZIndex(1);
		newEntity.setAlpha(0);
		// Alpha 0 and scale 0.25 match where the outgoing icon's animation ended, so the handover
		// looks continuous.
		newEntity.setScale(0.25f);
		scene.attachChild(newEntity);
		scene.sortChildren();

		// Mirrors the fade-out: a full turn over 1 s, alpha 0 to 1 over 1 s, and scale 0.25 to 1
		// over 0.66 s. The icon therefore reaches full size before it is fully opaque.
		IEntityModifier newIcon = new SequenceEntityModifier(new ParallelEntityModifier(new RotationModifier(1, 0, 360, EaseQuartInOut.getInstance()), new AlphaModifier(1, 0, 1),
				new ScaleModifier(0.66f, 0.25f, 1)));
		newEntity.registerEntityModifier(newIcon);
	}

}
