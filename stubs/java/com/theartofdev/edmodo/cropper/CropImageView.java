// Stand-in for Android-Image-Cropper's CropImageView, written for this app: only its option enums
// (the stand-in crops without showing a crop view).
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH }

    /** NONE keeps the cropped size; RESIZE_INSIDE scales down, keeping the ratio, to fit the requested size. */
    public enum RequestSizeOptions { NONE, RESIZE_INSIDE }
}
