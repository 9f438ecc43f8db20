/*
 * Turns either a bitmap or a drawable resource id into a Drawable and hands it, with the caller's
 * flag, to the subclass's setDrawable, which decides how it is shown.
 */
package obfuscated;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.common.internal.Preconditions;

public abstract class BackgroundImageSetter
{


	/**
	 * Resource id read by setDrawableResource; 0 means none, so a null drawable is passed on.
	 */
	public int drawableElement;


	public final void setBitmap(Context gm, Bitmap image, boolean msg)
	{
		Preconditions.checkNotNull(image);
		Resources resources = gm.getResources();
		
		// The bitmap path passes true as clearOrigBitmap; the resource path below passes false.
		setDrawable(new BitmapDrawable(resources, image), msg, false, true);
	}
	
	public final void setDrawableResource(Context gm, DrawableLoader loader, boolean msg)
	{
		Drawable drawable = null;


		if (drawableElement != 0)
		{
			Resources resources = gm.getResources();
			drawable = resources.getDrawable(drawableElement);
		}

		setDrawable(drawable, msg, false, false);
	}


	public abstract void setDrawable(Drawable image, boolean msg, boolean doNotSetIfTheSame, boolean clearOrigBitmap);
	
}
