package co.nz.lannotix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Turns photos upright using the EXIF orientation stored in the image file, so thumbnails of
 * camera and gallery pictures are not shown on their side.
 */
public class ImageUtils {

	/**
	 * Returns the clockwise rotation in degrees (0, 90, 180 or 270) that the EXIF orientation of
	 * the file at imagePath asks for. A file that cannot be read, or has no orientation, gives 0.
	 * The bitmap is not used or changed.
	 */
	public static int getCameraPhotoOrientation(String imagePath, Bitmap bitmap) {
		int orientation;
		try {
			ExifInterface exif = new ExifInterface(imagePath);
			orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			return 90;
		case ExifInterface.ORIENTATION_ROTATE_180:
			return 180;
		case ExifInterface.ORIENTATION_ROTATE_270:
			return 270;
		default:
			return 0;
		}
	}

	/**
	 * Returns image turned by the EXIF orientation of the photo file at filepath it was decoded
	 * from, or image itself when no turn is needed or image is null. The context and the slot
	 * tag do not change the result.
	 */
	public Bitmap getCameraImages(Context context, Bitmap image, int tag, String filepath) {
		if (image == null) {
			return null;
		}
		int degrees = getCameraPhotoOrientation(filepath, image);
		if (degrees == 0) {
			return image;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix,
				true);
	}
}
