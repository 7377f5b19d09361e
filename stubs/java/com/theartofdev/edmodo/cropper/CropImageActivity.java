// Stand-in for Android-Image-Cropper's CropImageActivity (2.x), written for this app (declare it in
// the manifest): it asks the system picker (ACTION_GET_CONTENT, image/*) for an image, crops it
// centred to the builder's aspect ratio (when fixed), scales it down to the requested size
// (RESIZE_INSIDE), writes it as a JPEG to the cache folder and answers RESULT_OK with its file URI.
// A failure answers CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the exception; a cancelled pick
// answers RESULT_CANCELED with no intent.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {
    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The library's own pick step offers a chooser that also lists camera apps, then shows
            // a crop screen. This stub asks only ACTION_GET_CONTENT, and it goes straight from the
            // picked image to the result.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) return;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            try {
                setResult(Activity.RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, crop(data.getData())));
            } catch (IOException | RuntimeException e) {
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                        new Intent().putExtra(CropImage.EXTRA_RESULT_ERROR, e));
            }
        }
        finish();
    }

    private Uri crop(Uri picked) throws IOException {
        Bitmap image;
        try (InputStream in = getContentResolver().openInputStream(picked)) {
            if (in == null) throw new IOException("cannot open " + picked);
            // The image is decoded as stored, with no EXIF rotation. The library first turns the
            // image upright by its EXIF orientation before cropping.
            image = BitmapFactory.decodeStream(in);
        }
        if (image == null) throw new IOException("not an image: " + picked);

        Intent options = getIntent();
        int width = image.getWidth();
        int height = image.getHeight();
        int ratioX = options.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1);
        int ratioY = options.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1);
        if (options.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
            if ((long) width * ratioY > (long) height * ratioX) width = Math.max(1, height * ratioX / ratioY);
            else height = Math.max(1, width * ratioY / ratioX);
        }
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);

        int maxWidth = options.getIntExtra(CropImage.EXTRA_REQUESTED_WIDTH, 0);
        int maxHeight = options.getIntExtra(CropImage.EXTRA_REQUESTED_HEIGHT, 0);
        if (options.getSerializableExtra(CropImage.EXTRA_REQUESTED_SIZE_OPTIONS) == CropImageView.RequestSizeOptions.RESIZE_INSIDE
                && maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            double scale = Math.min((double) maxWidth / width, (double) maxHeight / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
        }

        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("cannot write " + file);
        }
        return Uri.fromFile(file);
    }
}
