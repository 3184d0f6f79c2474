package de.qualavan.android.drawing.shapes;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public class ScaledBitmapDrawable extends BitmapDrawable {

    private Rect sourceRect;
    private float scale;

    public ScaledBitmapDrawable(Resources res, Bitmap bitmap, float scale){
        super(res, bitmap);
        this.scale=scale;
        sourceRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }


    @Override
    public void draw(Canvas canvas) {

        int canvasWidth= canvas.getClipBounds().right-canvas.getClipBounds().left;
        int canvasHeight=canvas.getClipBounds().bottom-canvas.getClipBounds().top;

        // The destination is a fraction of the clip size, stretched to the clip's aspect ratio.
        // For example, clip 200x100 at scale 0.5 gives 100x50 with padding 50,25, so the rect is
        // (50,25)-(150,75), offset by the clip's top-left corner. A scale above 1 gives negative
        // padding and overflows evenly on both sides.
        int destWidth= (int) (canvasWidth*scale);
        int destHeight= (int) (canvasHeight*scale);

        int paddingHorizontal=(canvasWidth-destWidth)/2;
        int paddingVertical=(canvasHeight-destHeight)/2;

        Rect destRect= new Rect(paddingHorizontal, paddingVertical,destWidth+paddingHorizontal, destHeight+paddingVertical);
        destRect.offset(canvas.getClipBounds().left, canvas.getClipBounds().top);
        canvas.drawBitmap(getBitmap(), sourceRect, destRect, getPaint());
    }
}
