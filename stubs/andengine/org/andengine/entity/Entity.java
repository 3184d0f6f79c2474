/* Stand-in for AndEngine (not served by any registry): entity state, children and modifiers, with no drawing. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

/**
 * Keeps position, size, alpha, scale, rotation, colour, tag and z-index, a child list and the
 * registered modifiers. onUpdate works on copies of both lists, so modifier listeners may attach
 * and detach entities while it runs.
 */
public class Entity implements IEntity {
    private static final int TAG_INVALID = Integer.MIN_VALUE;

    private static final Comparator<IEntity> Z_INDEX_ORDER = new Comparator<IEntity>() {
        @Override
        public int compare(final IEntity pFirst, final IEntity pSecond) {
            return Integer.compare(pFirst.getZIndex(), pSecond.getZIndex());
        }
    };

    private final List<IEntity> children = new ArrayList<IEntity>();
    private final List<IEntityModifier> entityModifiers = new ArrayList<IEntityModifier>();

    private IEntity parent;
    private int tag = TAG_INVALID;
    private int zIndex;
    private float x;
    private float y;
    private float width;
    private float height;
    private float alpha = 1;
    private float scaleX = 1;
    private float scaleY = 1;
    private float rotation;
    private Color color = Color.WHITE;

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this.x = pX;
        this.y = pY;
    }

    // Tree

    @Override
    public IEntity getParent() {
        return this.parent;
    }

    @Override
    public void setParent(final IEntity pEntity) {
        this.parent = pEntity;
    }

    /**
     * Throws IllegalStateException if pEntity is already attached somewhere.
     */
    public void attachChild(final IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        this.children.add(pEntity);
        pEntity.setParent(this);
    }

    @Override
    public boolean detachChild(final IEntity pEntity) {
        if (!this.children.remove(pEntity)) {
            return false;
        }
        pEntity.setParent(null);
        return true;
    }

    @Override
    public boolean detachSelf() {
        return this.parent != null && this.parent.detachChild(this);
    }

    public void detachChildren() {
        for (final IEntity child : this.children) {
            child.setParent(null);
        }
        this.children.clear();
    }

    /**
     * The first child with this tag, or null.
     */
    public IEntity getChildByTag(final int pTag) {
        for (final IEntity child : this.children) {
            if (child.getTag() == pTag) {
                return child;
            }
        }
        return null;
    }

    /**
     * Orders the children by z-index; children with equal z-index keep their order.
     */
    public void sortChildren() {
        Collections.sort(this.children, Z_INDEX_ORDER);
    }

    // Properties

    @Override
    public int getTag() {
        return this.tag;
    }

    @Override
    public void setTag(final int pTag) {
        this.tag = pTag;
    }

    @Override
    public int getZIndex() {
        return this.zIndex;
    }

    @Override
    public void setZIndex(final int pZIndex) {
        this.zIndex = pZIndex;
    }

    @Override
    public float getX() {
        return this.x;
    }

    @Override
    public float getY() {
        return this.y;
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        this.x = pX;
        this.y = pY;
    }

    @Override
    public float getWidth() {
        return this.width;
    }

    @Override
    public float getHeight() {
        return this.height;
    }

    @Override
    public void setWidth(final float pWidth) {
        this.width = pWidth;
    }

    @Override
    public void setHeight(final float pHeight) {
        this.height = pHeight;
    }

    @Override
    public void setAlpha(final float pAlpha) {
        this.alpha = pAlpha;
    }

    @Override
    public void setScale(final float pScale) {
        this.scaleX = pScale;
        this.scaleY = pScale;
    }

    @Override
    public void setRotation(final float pRotation) {
        this.rotation = pRotation;
    }

    @Override
    public Color getColor() {
        return this.color;
    }

    @Override
    public void setColor(final Color pColor) {
        this.color = pColor;
    }

    // Updates

    @Override
    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.entityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        this.entityModifiers.clear();
    }

    /**
     * No update handlers are ever registered in the stand-in, so there is nothing to clear.
     */
    public void clearUpdateHandlers() {
    }

    /**
     * Hook for subclasses; the stand-in keeps the entity's state as it is.
     */
    public void reset() {
    }

    /**
     * Runs the modifiers, dropping finished ones, then updates the children that are still
     * attached here.
     */
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.entityModifiers)) {
            if (!this.entityModifiers.contains(modifier)) {
                continue;
            }
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                this.entityModifiers.remove(modifier);
            }
        }
        for (final IEntity child : new ArrayList<IEntity>(this.children)) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }
}
