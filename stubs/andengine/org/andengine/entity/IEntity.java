/* Stand-in for AndEngine (not served by any registry): a node of the scene tree. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public interface IEntity {
    IEntity getParent();

    void setParent(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    /**
     * Detaches this entity from its parent; false if it had none.
     */
    boolean detachSelf();

    int getTag();

    void setTag(int pTag);

    int getZIndex();

    void setZIndex(int pZIndex);

    float getX();

    float getY();

    void setPosition(float pX, float pY);

    float getWidth();

    float getHeight();

    void setWidth(float pWidth);

    void setHeight(float pHeight);

    void setAlpha(float pAlpha);

    void setScale(float pScale);

    void setRotation(float pRotation);

    Color getColor();

    void setColor(Color pColor);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    /**
     * Advances this entity's modifiers, then its children, by pSecondsElapsed.
     */
    void onUpdate(float pSecondsElapsed);
}
