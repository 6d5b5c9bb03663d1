/*
 * Wraps a context so an image file can be decoded and written back as a JPEG in the app's cache
 * directory.
 */
package application.mxq.com.mxqapplication.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageTool {

    public static class ImageManager {
        private Context context;

        public ImageManager(Context context) {
            this.context = context;
        }

        /**
         * Re-encodes src as a JPEG at quality into the cache directory, under the same name.
         */
        public File compressImage(File src, int quality) throws IOException {
            // The whole image is decoded at full size, so memory use grows with the picture's
            // pixel count.
            Bitmap bitmap = BitmapFactory.decodeFile(src.getPath());
            if (bitmap == null) {
                throw new IOException("Cannot decode " + src);
            }
            // The source name and extension are kept, so compressing two files with the same name
            // overwrites the first result.
            File out = new File(context.getCacheDir(), src.getName());
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            } finally {
                stream.close();
            }
            return out;
        }
    }
}
