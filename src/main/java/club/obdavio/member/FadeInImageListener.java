/*
 * Fades the image view in over 500 ms when a load finishes with a bitmap, unless that URI has
 * already been animated. The URI is then recorded in a static list shared by every instance, so a
 * later display of the same image appears without the fade.
 */
package club.obdavio.member;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

// Fades an image in only the first time its URI is displayed.
class FadeInImageListener extends SimpleImageLoadingListener {
    /**
     * Static and synchronized, so it outlives any one listener; nothing here removes entries, and
     * contains scans the linked list item by item.
     */
    static final List loadedUris;

    static {
        loadedUris = Collections.synchronizedList(new LinkedList<>());
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
        // A null bitmap skips both steps, so the URI stays unrecorded and a later load with a
        // bitmap still fades in.
        if (bitmap != null) {
            // Throws ClassCastException if the listener is attached to a view that is not an
            // ImageView.
            final ImageView imageView = (ImageView)view;
            if (!loadedUris.contains(imageUri)) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                loadedUris.add(imageUri);
            }
        }
    }
}
