// Stand-in for Android-Image-Cropper's CropImage (2.x), written for this app: the builder puts the
// options in the intent extras of CropImageActivity (the stand-in activity), started for a result
// with CROP_IMAGE_ACTIVITY_REQUEST_CODE; getActivityResult reads its answer.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_ASPECT_RATIO_X = "aspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "aspectRatioY";
    static final String EXTRA_FIX_ASPECT_RATIO = "fixAspectRatio";
    static final String EXTRA_CROP_SHAPE = "cropShape";
    static final String EXTRA_GUIDELINES = "guidelines";
    static final String EXTRA_MULTI_TOUCH = "multiTouchEnabled";
    static final String EXTRA_REQUESTED_WIDTH = "requestedWidth";
    static final String EXTRA_REQUESTED_HEIGHT = "requestedHeight";
    static final String EXTRA_REQUESTED_SIZE_OPTIONS = "requestedSizeOptions";
    static final String EXTRA_RESULT_URI = "cropResultUri";
    static final String EXTRA_RESULT_ERROR = "cropResultError";

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** Null when the activity gave back no intent (a cancelled crop). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR));
    }

    public static final class ActivityBuilder {
        private final Intent options = new Intent();

        ActivityBuilder() {
            options.putExtra(EXTRA_CROP_SHAPE, CropImageView.CropShape.RECTANGLE)
                    .putExtra(EXTRA_GUIDELINES, CropImageView.Guidelines.ON_TOUCH)
                    .putExtra(EXTRA_REQUESTED_SIZE_OPTIONS, CropImageView.RequestSizeOptions.NONE);
        }

        /** Also fixes the aspect ratio, until setFixAspectRatio(false). */
        public ActivityBuilder setAspectRatio(int x, int y) {
            if (x <= 0 || y <= 0) throw new IllegalArgumentException("aspect ratio values must be greater than 0");
            options.putExtra(EXTRA_ASPECT_RATIO_X, x).putExtra(EXTRA_ASPECT_RATIO_Y, y).putExtra(EXTRA_FIX_ASPECT_RATIO, true);
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio);
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            options.putExtra(EXTRA_CROP_SHAPE, cropShape);
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.putExtra(EXTRA_GUIDELINES, guidelines);
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            options.putExtra(EXTRA_MULTI_TOUCH, multiTouchEnabled);
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height, CropImageView.RequestSizeOptions sizeOptions) {
            // Negative sizes are stored as given, unlike the library, whose options check on start
            // throws IllegalArgumentException for a width or height below 0.
            options.putExtra(EXTRA_REQUESTED_WIDTH, width).putExtra(EXTRA_REQUESTED_HEIGHT, height)
                    .putExtra(EXTRA_REQUESTED_SIZE_OPTIONS, sizeOptions);
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(options).setClass(activity, CropImageActivity.class),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image's file, or null when the crop failed. */
        public Uri getUri() {
            return uri;
        }

        /** Why the crop failed, or null. */
        public Exception getError() {
            return error;
        }
    }
}
