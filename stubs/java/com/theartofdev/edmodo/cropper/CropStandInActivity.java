/*
 * Stand-in crop step of the image cropper (the library is not served on Maven Central): no crop
 * screen; crops the centred square (fixed aspect ratio), scales to the requested size, saves a
 * JPEG in the cache and returns it through CropImage.ActivityResult.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent result = new Intent();
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image: " + intent.getData());
            }
            // Without a crop screen, a fixed ratio always gives the centred square, where the
            // library lets the user place the crop window.
            if (intent.getBooleanExtra("fix", false)) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            }
            int width = intent.getIntExtra("width", 0);
            int height = intent.getIntExtra("height", 0);
            if (width > 0 && height > 0) {
                // Stretches to exactly width by height, while the library's two-argument
                // setRequestedSize keeps the ratio and fits inside that size.
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            File dir = new File(getCacheDir(), "cropper");
            dir.mkdirs();
            File file = new File(dir, "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            result.putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(file), null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
