/*
 * Supplies the images that Html.fromHtml asks for while building styled text for a TextView. Each
 * image source gets a ResizingDrawable straight away, and Picasso fills it in the background. A
 * source containing "glteam" loads a bundled drawable resource instead of the URL. When the bitmap
 * arrives, the drawable scales it to the screen width minus a margin, keeping its aspect ratio,
 * and then re-sets the TextView's text so the span is laid out again at its new size.
 */
package app.htmltext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import prediction.fantasy.my11circle.R;

public class HtmlImageGetter implements Html.ImageGetter {

    public Context context;
    public TextView textView = null;
    public int screenWidth;

    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
        // The width is read once, at construction, and every ResizingDrawable this getter creates
        // sizes its image from it.
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        // This is returned before Picasso finishes, with the empty bounds a new Drawable starts
        // with, so the image takes no space until onBitmapLoaded sets its size.
        ResizingDrawable drawable = new ResizingDrawable();

        // Check if the source URL contains "glteam"
        if (source.contains("glteam")) {

            // Load the default image from the drawable resource
            Picasso.get().load(R.drawable.gl_team_info).into(drawable);
        } else {

            // Load the image from the given source URL
            Picasso.get().load(source).into(drawable);
        }

        return drawable;
    }

    public class ResizingDrawable extends BitmapDrawable implements Target {
        public Drawable drawable;

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            this.drawable = new BitmapDrawable(context.getResources(), bitmap);

            // Calculate desired width and height after a Picasso callback.
            int gap = 80;
            int desiredWidth = screenWidth - gap;
            float aspectRatio = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
            // Example: if screenWidth is 1080, desiredWidth is 1000; a 800x600 bitmap gives an
            // aspectRatio of 0.75 and a desiredHeight of 750.
            int desiredHeight = Math.round(aspectRatio * desiredWidth);

            // Position the image and this drawable within the screen width.
            int padding = (screenWidth - desiredWidth) / 2;
            // Continuing the example, padding is (1080 - 1000) / 2 = 40, so the bounds are (40, 0,
            // 1040, 750).
            drawable.setBounds(padding, 0, padding + desiredWidth, desiredHeight);
            // The span reads this wrapper's bounds to reserve space in the text, while draw()
            // paints the inner drawable at its own bounds, so both need the same rectangle.
            setBounds(padding, 0, padding + desiredWidth, desiredHeight);

            if (textView != null) {

                // Setting the same text again makes the TextView measure its image spans again,
                // which picks up the new bounds.
                textView.setText(textView.getText());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            // Before a load completes, or after a failed one (onBitmapFailed does nothing), there
            // is no bitmap and nothing is drawn.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
