/*
 * Stand-in for the image cropper (the library is not served on Maven Central). activity(uri)
 * builds a request that CropStandInActivity carries out without a crop screen: it cuts the
 * centred square when the aspect ratio is fixed, scales to the requested size and returns the
 * saved JPEG's Uri in the ActivityResult.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 2203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 2204;
    static final String EXTRA_RESULT = "crop_result";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : (ActivityResult) data.getSerializableExtra(EXTRA_RESULT);
    }

    public static final class ActivityBuilder {
        private final Uri uri;
        private CharSequence title;
        private boolean fixAspectRatio;
        private int width;
        private int height;

        ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        /**
         * The title is ignored here, while the library shows it on the crop screen's menu button.
         */
        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(intent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, CropStandInActivity.class);
            intent.setData(uri);
            // The title is passed as an extra that CropStandInActivity never reads, whereas the
            // library shows it as the crop screen's title.
            intent.putExtra("title", title == null ? null : title.toString());
            intent.putExtra("fix", fixAspectRatio);
            intent.putExtra("width", width);
            intent.putExtra("height", height);
            return intent;
        }
    }

    /**
     * Serializable and read back with getSerializableExtra, where the library's result is
     * Parcelable.
     */
    public static final class ActivityResult implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri == null ? null : uri.toString();
            this.error = error;
        }

        public Uri getUri() {
            return uri == null ? null : Uri.parse(uri);
        }

        public Exception getError() {
            return error;
        }
    }
}
