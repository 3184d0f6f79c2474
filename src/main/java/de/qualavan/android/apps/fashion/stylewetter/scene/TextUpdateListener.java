/*
 * Replaces a Text's string when the modifier it listens to finishes. HeaderScene attaches it to
 * the temperature's slide-out step, so the new value appears while the text is off screen.
 */
package de.qualavan.android.apps.fashion.stylewetter.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.IModifier;

class TextUpdateListener implements IEntityModifierListener {
	final HeaderScene scene;
	final Text text;
	final String label;

	TextUpdateListener(HeaderScene scene, Text t, String newText) {
		this.scene = scene;
		this.text = t;
		this.label = newText;
	}
	@Override
	public void onModifierStarted(final IModifier<IEntity> pModifier,
			final IEntity pItem) {
	}

	@Override
	public void onModifierFinished(final IModifier<IEntity> pModifier,
			final IEntity pItem) {
		// The Text keeps its current x, so the next step slides it in with the new string.
		text.setText(label);
	}

}
