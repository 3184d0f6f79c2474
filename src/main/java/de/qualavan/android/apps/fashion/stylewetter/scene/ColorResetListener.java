/*
 * Turns the header's temperature, city and district texts white once the new background has
 * finished fading in. ChildSwapListener attaches it to that fade-in, and it reaches the scene
 * through the swap listener it holds.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

class ColorResetListener implements IEntityModifierListener {
	final ChildSwapListener childListener;

	ColorResetListener(ChildSwapListener childSwapListener) {
		this.childListener = childSwapListener;
	}
	@Override
	public void onModifierStarted(final IModifier<IEntity> pModifier,
			final IEntity pItem) {
	}

	@Override
	public void onModifierFinished(final IModifier<IEntity> pModifier,
			final IEntity pItem) {
		// The texts start grey in HeaderScene.reset, so after the first swap they stay white.
		// reset only styles texts it newly creates.
		childListener.scene.temperatureText.setColor(Color.WHITE);
		childListener.scene.cityText.setColor(Color.WHITE);
		childListener.scene.districtText.setColor(Color.WHITE);
	}
}
