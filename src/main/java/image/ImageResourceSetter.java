/*
 * Sets a drawable on an ImageView through a chain of setters: each setter with a fallback hands
 * the call down the chain, and only the last one, whose fallback is null, calls setImageResource
 * itself.
 */
package image;

import android.widget.ImageView;

public class ImageResourceSetter
{
    public final ImageResourceSetter fallback;

    public ImageResourceSetter(
        final ImageResourceSetter fallback )
    {
        super();
        this.fallback = fallback;
    }

    public void setImage(
        final int drawableId,
        final ImageView imageView )
    {
        if ( this.fallback != null )
        {
            this.fallback.setImage( drawableId, imageView );
        }
        else
        {
            imageView.setImageResource( drawableId );
        }
    }
}
