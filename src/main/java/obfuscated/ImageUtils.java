/*
 * Provides static helpers for captured media: naming timestamped files in an app-private temp
 * folder, decoding bitmaps downsampled and rotated from EXIF orientation, writing scaled JPEG
 * thumbnails and resized copies, turning content and document Uris into filesystem paths, and
 * copying finished files into shared storage. A typical path starts with createCaptureFile naming
 * a file under getTempDir. After capture, getThumbnail or compressImageToGoodResolution rewrite
 * that file in place, and addMediaToGallery copies it out on a background task. That copy goes
 * through MediaStore on Android Q and later, or into a Pictures subfolder before that, and the
 * temp file is deleted in both cases. Shared state is the lazily created singleton, the cached
 * maximum size and the instance's stored path.
 */
package obfuscated;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

	/**
	 * Created on the first getInstance call; the only instance state it carries is storedPath.
	 */
	public static ImageUtils instance;
	public static Uri pendingUri;
	/**
	 * Upper bound in pixels for decoded images. It stays null until getMaxSize fills in the 1280
	 * default, so a value assigned earlier elsewhere takes precedence over that default.
	 */
	public static Integer maxSize;

	/**
	 * Matches the authority of the platform's external-storage documents provider; getPathFromUri
	 * relies on it to map "primary:" document ids to real paths.
	 */
	public static boolean isExternalStorageUri(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}
    /**
     * Starts as the literal "none" rather than null, so getStoredPath returns that marker until
     * setStoredPath runs.
     */
    public String storedPath = "none";
	public static ImageUtils getInstance(){
		if(instance==null){
			instance = new ImageUtils();
		}
		return instance;
	}

	/**
	 * Matches the platform media documents provider, whose document ids have the form "<type>:<row
	 * id>" and are handled in getPathFromUri.
	 */
	public static boolean isMediaDocumentUri(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	/**
	 * Returns the cached bound and writes 1280 into it on first use; compressImageToGoodResolution
	 * passes the result as both the target width and the target height.
	 */
	public static int getMaxSize() {
		if(maxSize==null){
			maxSize = 1280;
		}
		return maxSize;
	}

	/**
	 * Resolves "<filesDir>/<app name>_temp" and creates it when needed. mkdirs returns false both
	 * on failure and when the folder already exists, so the exists check separates the two cases.
	 * Null comes back only when the folder is still missing afterwards.
	 */
	public static File getTempDir(){
		String a = AppState.getInstance().getString("str_app_name");
		File file = new File(DroidApiManager.getContext().getFilesDir().getAbsolutePath(),a+"_temp");
		if (!file.mkdirs()) {
			if(!file.exists()){
				PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "failed to create directory");
				return null;
			}
		}
		return file;
	}

	/**
	 * Resolves "<public Pictures>/<app name>" on external storage. The result is null both when
	 * creation fails and when storage is not mounted, because file then keeps its initial null.
	 */
	public static File getSdcardAlbumDir(){
		String state = Environment.getExternalStorageState();
		File file = null;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String a = AppState.getInstance().getString("str_app_name");
			file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),a);
			if (!file.mkdirs()) {
				if(!file.exists()){
					PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "failed to create SDcardAlbumDir");
					return null;
				}
			}
		} else {
			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "SDcardAlbumDir External storage is not mounted READ/WRITE.");
		}
		return file;
	}

	/**
	 * Same pattern as getSdcardAlbumDir, but for the "<app name>_temp" folder under public
	 * Pictures; it is null when unmounted or when the folder cannot be created.
	 */
	public static File getSdcardTempDir(){
		String state = Environment.getExternalStorageState();
		File file = null;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String a = AppState.getInstance().getString("str_app_name");
			file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),a+"_temp");
			if (!file.mkdirs()) {
				if(!file.exists()){
					PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "failed to create directory");
					return null;
				}
			}
		} else {
			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "External storage is not mounted READ/WRITE.");
		}
		return file;
	}

	/**
	 * Builds a small preview for a captured file. A decodable video frame is returned first,
	 * without touching the file. Otherwise, type 0 is decoded downsampled, and type 1 gets a
	 * platform mini video thumbnail, which is returned as is. Image results are scaled and then
	 * written back over the same file as JPEG at quality 60.
	 */
	public static Bitmap getThumbnail(int encodingType,File file){

		// MediaMetadataRetriever fails on still images, so for a JPEG this is normally null and
		// execution continues to the image path.
		Bitmap bitmap = getVideoFrame(encodingType, file);
		if(bitmap != null) {
			return bitmap;
		}

		FileOutputStream out = null;
		try{
			// Target is a quarter of the shorter screen side, capped at 180. For a 1080x1920
			// screen, 1080/4 = 270 and min(180, 270) = 180. For a 480x800 screen the target is
			// 120.
			int maxSize = Math.min(TaskRunner.screenSize.x, TaskRunner.screenSize.y) / 4;
			maxSize = Math.min(180, maxSize);

			if(encodingType == 0) {
				// This decode only reduces memory use through inSampleSize; the exact size comes
				// from the scaling below.
				bitmap = loadBitmap(file.toString(), null,maxSize,maxSize,false);
			}else if(encodingType == 1){
				bitmap = ThumbnailUtils.createVideoThumbnail(file.toString(), MediaStore.Video.Thumbnails.MINI_KIND);
				return bitmap;
			}

			// For an encodingType other than 0 or 1, bitmap is still null here. The resulting
			// exception lands in the catch, and the method then returns null.
			int height = bitmap.getHeight();
			int width = bitmap.getWidth();

			if(width == 0 || height == 0){
                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "-------Bad Image ----");
				return null;
			}
			// Uses the smaller ratio so the shorter side ends up exactly at maxSize. A 720x1280
			// bitmap with maxSize 180 gives ratios 4 and 7.11, so the factor is 4 and the result
			// is 180x320. A bitmap smaller than maxSize gets a factor below 1 and is enlarged.
			float scaleFactor = Math.min(width / (float) maxSize, height / (float) maxSize);
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int) (width / scaleFactor), (int) (height / scaleFactor), true);
			// createScaledBitmap can hand back the same object when the size does not change, so
			// the source is recycled only when a new bitmap was produced.
			if (scaled != bitmap) {
				bitmap.recycle();
			}
			bitmap = scaled;

			// Opens the source path itself for writing, so the original file content is replaced
			// by the thumbnail JPEG.
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
			out.close();
		}catch(Exception e){
			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- Exception getThumbNail----"+e.getMessage());
			if(out != null){
				try{
					out.close();
				}catch(IOException h){
                    PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Exception on closing streams"+h.getMessage());
				}
			}
		}
		return bitmap;
	}

	/**
	 * Same sizing rule as getThumbnail, but it starts from a bitmap already in memory and writes
	 * JPEG at quality 100. orig is recycled whenever a new bitmap is created, so the caller must
	 * not use orig afterwards and should work with the returned bitmap.
	 */
	public static Bitmap createThumbnailFile(Bitmap orig,File file){

		Bitmap bitmap = orig;
		FileOutputStream out = null;
		try{
			int maxSize = Math.min(TaskRunner.screenSize.x, TaskRunner.screenSize.y) / 4;
			maxSize = Math.min(180, maxSize);

			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
            if(width == 0 || height == 0){
                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "-------Bad Image ----");
                return null;
            }

			final float scaleFactor = Math.min(width / (float) maxSize, height / (float) maxSize);
			// On devices whose Build.MODEL contains the listed string, the bitmap is copied at its
			// original width and height instead of being shrunk to the thumbnail size.
			if(Build.MODEL.contains("Core-X5")){
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			}else{
				bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / scaleFactor), (int) (height / scaleFactor), true);
			}
			// This compares against orig rather than the local copy, because bitmap now holds the
			// createScaledBitmap result.
			if (bitmap != orig) {
				orig.recycle();
			}


			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		}catch(Exception e){
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "-------getThumbNailBitMap Image ----"+e.getMessage());
			if(out != null){
				try{
					out.close();
				}catch(IOException h){
                    PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Exception on closing streams"+h.getMessage());
				}
			}
			return bitmap;
		}
		return bitmap;
	}

	/**
	 * Decodes a file in two passes: a bounds-only pass to read the dimensions, then a pixel pass
	 * with an inSampleSize derived from the requested box. Before Android O the pixels are also
	 * rotated to match the EXIF orientation. Every failure is logged, and the result is null when
	 * nothing could be decoded.
	 */
	public static Bitmap loadScaledBitmap(String path, float imageWidth, float imageHeight, boolean fill ){
		Bitmap bitmap = null;
		try{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
			// allocates no pixels.
			options.inJustDecodeBounds = true;

			if (path != null){
				BitmapFactory.decodeFile(path, options);
			}

			float photoWidth =  options.outWidth;
			float photoHeight =  options.outHeight;

			float scaleFactor;
			// fill takes the larger ratio so that neither side exceeds the box after sampling. For
			// 4000x3000 in a 1280 box the ratios are 3.125 and 2.34, so the factor is 3.125. The
			// cast makes it 3, and the decoder rounds that down to the power of two 2, giving
			// 2000x1500.
			if (fill) {
				scaleFactor = Math.max(photoWidth / imageWidth, photoHeight / imageHeight);
			} else {
				scaleFactor = Math.min(photoWidth / imageWidth, photoHeight / imageHeight);
			}
			// Clamped so images smaller than the box are decoded at full size rather than with a
			// sample size below 1.
			if (scaleFactor < 1) {
				scaleFactor = 1;
			}

			options.inJustDecodeBounds = false;
			options.inSampleSize = (int) scaleFactor;
			options.inPurgeable = false;

			String lpath = null;
			if(path !=null){
				lpath = path;
			}

			// Only the three rotation values of the EXIF orientation tag add a rotation; any other
			// value leaves an identity matrix. If reading the EXIF data throws, matrix stays null
			// and createBitmap copies the pixels without rotating them.
			Matrix matrix = null;
			if(lpath != null){
				try {
					ExifInterface _ei = new ExifInterface(lpath);
					int orientation = _ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

					matrix = new Matrix();
					switch(orientation) {
						case ExifInterface.ORIENTATION_NORMAL:
						default:
							break;
						case ExifInterface.ORIENTATION_ROTATE_90:
							matrix.postRotate(90);
							break;
						case ExifInterface.ORIENTATION_ROTATE_180:
							matrix.postRotate(180);
							break;
						case ExifInterface.ORIENTATION_ROTATE_270:
							matrix.postRotate(270);
							break;

					}
				} catch (Throwable e) {
                    PocLogger.logThrowable("com.fenmezo.platform.PTXUtils", e);
				}
			}

			try {
				if (path != null) {
					bitmap = BitmapFactory.decodeFile(path, options);
					// Rotation happens only below Android O. compressImageToGoodResolution applies
					// orientation separately when isOreoOrLater holds. The unrotated decode is
					// recycled only when createBitmap returned a different object.
					if (bitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
						final Bitmap origBitmap = bitmap;
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
						if (bitmap != origBitmap) {
							origBitmap.recycle();
						}
					}
				}
			} catch (Throwable e) {
                PocLogger.logThrowable("com.fenmezo.platform.PTXUtils", e);

				try {
					if (bitmap == null && lpath != null) {
						bitmap = BitmapFactory.decodeFile(lpath, options);
					}

					if (bitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

						final Bitmap origBitmap = bitmap;
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
						if (bitmap != origBitmap) {
							origBitmap.recycle();
						}
					}
				} catch (Throwable ex) {
                    PocLogger.logThrowable("com.fenmezo.platform.PTXUtils", ex);
				}
			}
		}catch(Exception e){

            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- loadBitmap Exception:"+e.getMessage());
		}
		return bitmap;
	}

	/**
	 * Same two-pass downsample-and-rotate decode as loadScaledBitmap, but it also accepts a Uri. A
	 * Uri is first turned into a file path where possible. Otherwise the content is read through a
	 * file descriptor from the content resolver, which stays open across both passes and is closed
	 * in the finally block. Rotation is applied on every API level here.
	 */
	public static Bitmap loadBitmap(String path, Uri uri, float imageWidth, float imageHeight, boolean fill) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		String lpath = path;
		// A Uri with a "file" scheme yields its path directly. Other schemes go through
		// getPathFromUri, and if that throws, lpath stays null and the descriptor route is used.
		if (path == null && uri != null && uri.getScheme() != null) {
			String scheme = uri.getScheme();
			if (scheme.contains("file")) {
				lpath = uri.getPath();
			} else {
				try{
					lpath = getPathFromUri(uri);
				}catch(Throwable e){
				}
			}
		}
		Bitmap bitmap = null;
		FileDescriptor ofd = null;
		ParcelFileDescriptor pfd = null;
		// With neither a path nor a usable Uri, no bounds are read, so outWidth and outHeight keep
		// their defaults and the later decode is skipped.
		if(lpath!=null) {
			BitmapFactory.decodeFile(lpath, options);
		}else if(uri != null) {
			try {
				pfd = DroidApiManager.getContext().getContentResolver().openFileDescriptor(uri, "r");
				ofd = pfd.getFileDescriptor();
				BitmapFactory.decodeFileDescriptor(ofd, null, options);
			} catch (Throwable e) {
				if(pfd!=null){
					try{
						pfd.close();
					}catch(Throwable t){

					}
				}
				return null;
			}
		}

		float scaleFactor;
		float photoWidth = options.outWidth;
		float photoHeight = options.outHeight;

		// Same box rule as loadScaledBitmap: the larger ratio when fill is set, the smaller one
		// otherwise, then clamped to at least 1 and truncated to an int sample size.
		if (fill) {
			scaleFactor = Math.max(photoWidth / imageWidth, photoHeight / imageHeight);
		} else {
			scaleFactor = Math.min(photoWidth / imageWidth, photoHeight / imageHeight);
		}
		if (scaleFactor < 1) {
			scaleFactor = 1;
		}

		options.inJustDecodeBounds = false;
		options.inSampleSize = (int) scaleFactor;

		// When lpath is null the Uri is resolved once more just to read EXIF data; if that still
		// gives no path, matrix stays null and the image keeps its stored orientation.
		String path4Orientation = null;
		if(lpath !=null){
			path4Orientation = lpath;
		}else if(uri != null){
			path4Orientation = getPathFromUri(uri);
		}
		Matrix matrix = null;
		if(path4Orientation != null){
			try {
				ExifInterface _ei = new ExifInterface(path4Orientation);
				int orientation = _ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

				matrix = new Matrix();
				switch(orientation) {
					case ExifInterface.ORIENTATION_NORMAL:
					default:
						break;
					case ExifInterface.ORIENTATION_ROTATE_90:
						matrix.postRotate(90);
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						matrix.postRotate(180);
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						matrix.postRotate(270);
					break;

				}
			} catch (Throwable e) {

			}
		}

		
		try {
			if(lpath!=null) {
				bitmap = BitmapFactory.decodeFile(lpath, options);
				if (bitmap != null) {
					bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				}
			}else if(uri!=null){

				// Reuses the descriptor opened for the bounds pass; pfd must stay open until this
				// call, which is why it is closed only in the finally block.
				bitmap = BitmapFactory.decodeFileDescriptor(ofd, null, options);
				if (bitmap != null) {
					bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				}
			}
		} catch (Throwable e) {

			// The fallback exists only for a file path; a failure on the descriptor route leaves
			// bitmap as it was, possibly null.
			if (lpath != null) {
				try {
					if(bitmap==null) {
						bitmap = BitmapFactory.decodeFile(lpath, options);
					}
					if (bitmap != null) {
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
					}

				} catch (Throwable ex) {

				}
			}
		}finally {
			// Runs on every exit after the bounds pass, including successful returns, and releases
			// the content resolver descriptor.
			try {
				if (pfd!=null) {
					pfd.close();
				}

			} catch (Throwable ex) {
			}
		}
		return bitmap;
	}

	/**
	 * Names a new capture file in the temp folder as "<prefix>-yyyyMMdd-HHmmssSSS.<ext>". Type 0
	 * is IMG with .jpg, type 1 is VID with .mp4 or .3gp, type 2 is AUD with .mp4, and type 3 is
	 * GIF with .gif. Any other type throws IllegalArgumentException. Only the name is built; no
	 * file is created on disk.
	 */
	public static File createCaptureFile(int encodingType) {
		PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Entering createCaptureFile ");
		// Millisecond precision keeps names distinct between captures, but two calls within the
		// same millisecond produce the same name.
		String timeStamp = new SimpleDateFormat("yyyyMMdd-HHmmssSSS").format(new Date());
		String imageFileName = "";
		File tempFile;
		if (encodingType == 0) {
			imageFileName = "IMG" + "-" + timeStamp + ".jpg";
			// If getTempDir returns null, File with a null parent treats the name as a plain
			// relative path.
			tempFile=  new File(ImageUtils.getTempDir(), imageFileName);
		} else if (encodingType == 1){
			// Uses mp4 when the device supports it or video recording is off. Otherwise it uses
			// 3gp only when the device check below matches; when neither branch applies, the name
			// stays the empty string set above.
			if(DeviceSpecificConfiguration.isMp4FileSupported() || !AppState.videoRecordingEnabled){
				imageFileName = "VID" + "-" + timeStamp +  ".mp4";
			}else{
				if(DeviceSpecificConfiguration.isXp3800OrRg170Device() && AppState.videoRecordingEnabled){
					imageFileName = "VID" + "-" + timeStamp +  ".3gp";
				}

			}
			tempFile =  new File(ImageUtils.getTempDir(), imageFileName);
		}else if(encodingType == 2){
			imageFileName = "AUD" + "-" + timeStamp +  ".mp4";
			tempFile =  new File(ImageUtils.getTempDir(), imageFileName);
		} else if(encodingType == 3){
			imageFileName  = "GIF" + "-" + timeStamp +  ".gif";
			tempFile =  new File(ImageUtils.getTempDir(), imageFileName);
		} else {
			throw new IllegalArgumentException("Invalid Encoding Type: " + encodingType);
		}
		PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Exiting createCaptureFile with filename and format "+imageFileName);
		return tempFile;
	}

	/**
	 * Builds a name for an arbitrary extension, accepting only type 4. For ext "pdf" the name is
	 * "PDF-<timestamp>.pdf" inside the temp folder; any other type throws
	 * IllegalArgumentException.
	 */
	public static File createCaptureFileWithExt(int encodingType, String ext) {
		String timeStamp = new SimpleDateFormat("yyyyMMdd-HHmmssSSS").format(new Date());
		String imageFileName = "";
		if (encodingType == 4){
			imageFileName = ext.toUpperCase() + "-" + timeStamp + "." + ext;
		} else {
			throw new IllegalArgumentException("Invalid Encoding Type: " + encodingType);
		}

		// Makes sure the singleton exists; the returned instance is not used by this method.
		ImageUtils.getInstance();
		return new File(ImageUtils.getTempDir(), imageFileName);
	}

	/**
	 * Copies bytes in 1 KB chunks and marks the target readable. The target File is returned
	 * whether or not the copy succeeded, so the return value alone does not signal success;
	 * failures only show up in the log.
	 */
	public static File copyFile(File sourceLocation , File targetLocation) {
		PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "copyFile start");
		InputStream inStream = null;
		OutputStream outStream = null;

		try {

			inStream = new FileInputStream(sourceLocation);
			outStream = new FileOutputStream(targetLocation);

			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream; the > 0 test also stops on a 0 return, which only
			// happens with an empty buffer.
			while ((length = inStream.read(buffer)) > 0){
				outStream.write(buffer, 0, length);
			}
			inStream.close();
			outStream.close();
			targetLocation.setReadable(true);
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "copyFile end");
		}catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "copyFile Exception:"+e.getMessage());
			try{
				if(inStream != null){
					inStream.close();
				}
				if(outStream != null){
					outStream.close();
				}
			}catch(IOException ioe){
                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Exception on closing stream"+ioe.getMessage());
			}
		}
		return targetLocation;
	}




	/**
	 * Copies a temp file into a folder under a name derived from the MIME extension, then deletes
	 * the temp file on every path that reaches the end. A name clash reports event 1010 and
	 * returns null without copying. A failure reports event 1009, and the method then returns
	 * targetFile, which is null when the failure came before the final rename step.
	 */
	public static File storeToPrivatePath(File tempFile, String fileName, String location, String mimeType){

        PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- storeToPrivatePath Start --------");
		FileInputStream fileInputStream = null;
		FileOutputStream targetOutputStream = null;
		File targetFile = null;
		try {
			String realMimeType = null;
			File localFile = null;
			if(mimeType != null) {
				MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
				// Short category names are widened to full MIME types, so "image" becomes
				// "image/jpeg" and MimeTypeMap then gives "jpg".
				if (mimeType.equals("image")) {
					mimeType = "image/jpeg";
				} else if (mimeType.equals("video")) {
					mimeType = "video/mp4";
				} else if (mimeType.equals("audio")) {
					mimeType = "audio/x-wav";
				}

				realMimeType = mimeTypeMap.getExtensionFromMimeType(mimeType);
				String realPath = tempFile.getName();
				// Strips "blob" and every occurrence of the extension, then appends the extension.
				// For "clip.blob" with "video", the extension is "mp4", the stripped name is
				// "clip." and the result is "clip.mp4". With keepOriginalName set, the temp file's
				// name is used unchanged.
				if(!FeatureFlags2.keepOriginalName ){
					realPath = realPath.replace("blob","")
							.replace(realMimeType,"");
				localFile = new File(location+"/"+realPath+realMimeType);
				}else{
					localFile = new File(location+"/"+realPath);
				}

				PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "-----------realMimeType :" + null + "--fileName:"+fileName);
			}

			// An existing destination counts as a duplicate: the temp file is discarded and
			// nothing is overwritten.
			if (localFile.exists()) {
				UIController.getInstance().getSettingsState().reportEvent(1010);
				if (tempFile.exists()){
					PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> temp file exist; deleting... ");

					boolean b = tempFile.delete();
					PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> Is temp file delete success? " + b);
				}
				return null;
			}


			fileInputStream = new FileInputStream(tempFile);
			targetOutputStream = new FileOutputStream(localFile);

			byte[] buffer = new byte[1024];
			int length;
			while ((length = fileInputStream.read(buffer)) > 0) {
				targetOutputStream.write(buffer, 0, length);
			}
			fileInputStream.close();
			targetOutputStream.close();
			localFile.setReadable(true);
			// Repeats the stripping on the copied name. For "clip.mp4" this gives "clip." plus
			// "mp4", the same name again, so in the usual case renameTo targets the file itself
			// and targetFile simply points at the copy.
			String realPath = localFile.getName();
			if(!FeatureFlags2.keepOriginalName){
				realPath = realPath.replace(".blob","")
						.replace(realMimeType,"");
				targetFile = new File(location+"/"+realPath+realMimeType);
			}else{

				targetFile = new File(location+"/"+realPath);
			}

			localFile.renameTo(targetFile);

			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- storeToSDCard End --------");

		} catch (Exception ex) {
			UIController.getInstance().getSettingsState().reportEvent(1009);
			if (tempFile.exists()){
             PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> temp file exist; deleting... ");
                boolean b = tempFile.delete();
                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> Is temp file delete success? " + b);
			}
			ex.printStackTrace();

			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
				if (targetOutputStream != null) {
					targetOutputStream.close();
				}
			} catch (IOException ioe) {
                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Exception on closing I/Ostreams" + ioe.getMessage());
			}
		}
		// Reached after success and after a caught failure, so the temp file never survives either
		// path; only the early duplicate return skips this block, and that branch deletes the temp
		// file itself.
		if (tempFile.exists()) {
			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> temp file exist; deleting... ");
			boolean b = tempFile.delete();
			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> Is temp file delete success? " + b);
		}
		return targetFile;
	}

	/**
	 * Reads the DATA column of the first row for the Uri. There is no catch, so a failed query, a
	 * missing column or an empty result reaches the caller as an exception, while the cursor is
	 * still closed in the finally block.
	 */
	public static String getDataPath(Context context, Uri uri) {
		Cursor cursor = null;
		String image = null;
		try {
			int columnIndex = 0;
			if (uri != null) {
				String[] projection = {MediaStore.Images.Media.DATA};
				cursor = context.getContentResolver().query(uri, projection, null, null, null);
				columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
			}
			image = cursor.getString(columnIndex);
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return image;
	}

	/**
	 * Queries only the DATA column with the given selection and returns the first row's value. The
	 * result is null when there are no rows, the cursor is null or any exception is logged.
	 */
	public static String queryDataPath(Context context,Uri uri, String selection1, String[] selectionArgs1){
		Cursor cursor = null;
		String dataColumn = MediaStore.MediaColumns.DATA;
		String[] projection = { dataColumn };

		String path = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection1,selectionArgs1, null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
				path = cursor.getString(columnIndex);
			}
		}
		catch (Exception e){
            PocLogger.logThrowable("com.fenmezo.platform.PTXUtils", e);
		}
		finally {
			if (cursor != null)
				cursor.close();
		}
		return path;
	}

	/**
	 * Works out a uniform scale factor and hands it to scaleAndSaveImageInternal to write a JPEG
	 * at filepath. By default the image is shrunk to fit the imageWidth by imageHeight box. The
	 * result is null for a null or empty bitmap, for a computed size of zero or when both write
	 * attempts throw.
	 */
	public static String scaleAndSaveImage(Bitmap imageBitmap ,float imageWidth, float imageHeight, int reducedThumbnailWidth,int reducedThumbnailHeight, int compressionFactor, String filepath) {
		try {
			if (imageBitmap == null)
				return null;

			float originalWidth = imageBitmap.getWidth();
			float originalHeight = imageBitmap.getHeight();

			boolean useReducedThumbnail = false;
			float scaleFactor;
			if (originalWidth == 0 || originalHeight == 0) {
				return null;
			}
			//calculate scale factor
			scaleFactor = Math.max(originalWidth / imageWidth, originalHeight / imageHeight);
			// When a nonzero minimum size is given and either side is below it, the factor is
			// recomputed so that the short side reaches the minimum. With a minimum of 80x100, a
			// 200x50 bitmap gets 50/100 = 0.5 and becomes 400x100. A 40x50 bitmap gets max(0.5,
			// 0.5) = 0.5 and becomes 80x100.
			if (reducedThumbnailWidth != 0 && reducedThumbnailHeight != 0) {
				if (originalWidth < (float)reducedThumbnailWidth || originalHeight < (float)reducedThumbnailHeight) {
					if (originalWidth < (float)reducedThumbnailWidth && originalHeight > (float)reducedThumbnailHeight) {
						scaleFactor = originalWidth / (float)reducedThumbnailWidth;
					} else if (originalWidth > (float)reducedThumbnailWidth && originalHeight < (float)reducedThumbnailHeight) {
						scaleFactor = originalHeight / (float)reducedThumbnailHeight;
					} else {
						scaleFactor = Math.max(originalWidth / (float)reducedThumbnailWidth, originalHeight / (float)reducedThumbnailHeight);
					}
					useReducedThumbnail = true;
				}
			}

			int targetScaledWidth = (int) (originalWidth / scaleFactor);
			int targetScaledHeight = (int) (originalHeight / scaleFactor);
			// Very thin images can truncate to zero. For example, 3000x10 with factor 30 gives a
			// height of 0, and createScaledBitmap cannot build that, so null is returned.
			if(targetScaledHeight ==0 || targetScaledWidth==0){
				return null;
			}
			try{
				return scaleAndSaveImageInternal(imageBitmap, targetScaledWidth, targetScaledHeight,originalWidth, originalHeight, scaleFactor, compressionFactor, useReducedThumbnail, filepath);
			} catch (Throwable e) {
                PocLogger.logThrowable("com.fenmezo.platform.PTXUtils", e);
				System.gc();
				try{
					return scaleAndSaveImageInternal(imageBitmap,(int) (originalWidth / scaleFactor), (int) (originalHeight / scaleFactor),originalWidth, originalHeight, scaleFactor , compressionFactor, useReducedThumbnail, filepath);
				}catch (Throwable e2) {
                    PocLogger.logThrowable("com.fenmezo.platform.PTXUtils", e2);
				}
			}
		} catch (Exception ex) {
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- scaleAndSaveImage Exception:"+ex.getMessage());
		}
		return null;
	}

	/**
	 * Writes the bitmap as a JPEG at compressionFactor quality. It scales to the target size first
	 * only when the factor is above 1 or the minimum size applied, and only below Android O. On O
	 * and later the bitmap is written at its own size. The caller's bitmap is never recycled here,
	 * and filepath is returned even when writing failed.
	 */
	public static String scaleAndSaveImageInternal( Bitmap bitmap, int targetScaledWidth, int targetScaledHeight,
            float originalWidth, float originalHeight, float scaleFactor,  int compressionFactor,  boolean useReducedThumbnail, String filepath) {
		FileOutputStream fout = null;
		try{
			Bitmap ScaledBitmap = bitmap;
			if ((scaleFactor > 1) || useReducedThumbnail) {
				if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
					ScaledBitmap = Bitmap.createScaledBitmap(bitmap, targetScaledWidth, targetScaledHeight, true);
				}
			}

			fout = new FileOutputStream(filepath);
			ScaledBitmap.compress(Bitmap.CompressFormat.JPEG, compressionFactor, fout);
			fout.close();
			// Only the temporary scaled copy is recycled; the caller still owns the bitmap it
			// passed in.
			if(ScaledBitmap!=bitmap){
				ScaledBitmap.recycle();
			}
		}catch(Exception ex){
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- scaleAndSaveImageInternal Exception:"+ex.getMessage());
			if(fout != null){
				try{
					fout.close();
				}catch(IOException ioe){
                    PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Exception on closing streams"+ioe.getMessage());
				}
			}
		}
		return filepath;

	}

	/**
	 * Prefers the content provider's display name for content Uris. Otherwise, or when no name is
	 * found, it falls back to the last path segment, so "/a/b/pic.jpg" gives "pic.jpg".
	 */
	public static String getFileName(Uri uri) {
		String result = null;
		if (uri.getScheme().equals("content")) {
			Cursor cursor = DroidApiManager.getContext().getContentResolver().query(uri, null, null, null, null);
			try {
				if (cursor != null && cursor.moveToFirst()) {
					result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		if (result == null) {
			result = uri.getPath();
			int cut = result.lastIndexOf('/');
			if (cut != -1) {
				result = result.substring(cut + 1);
			}
		}
		return result;
	}

	/**
	 * Rewrites an image file in place at a bounded resolution. It decodes into a getMaxSize box,
	 * retries with an 800 box if that decode failed, corrects the orientation on Oreo and later,
	 * then saves at quality 100 with an 80x101 minimum. It returns the path from
	 * scaleAndSaveImage, which is null when nothing was saved. If an exception occurs first, the
	 * input path is returned.
	 */
	public static String compressImageToGoodResolution(String file){
		try {
			Bitmap bm = loadScaledBitmap(file, getMaxSize(), getMaxSize(), true );
			if(bm==null && getMaxSize()!=800){
				bm = loadScaledBitmap(file, 800, 800, true );
			}
			Uri uri = Uri.fromFile(new File(file));
			if(DeviceSpecificConfiguration.isOreoOrLater()) {
				// loadScaledBitmap rotates only below Android O, so on later releases the
				// orientation is applied here from the file's Uri.
				bm = AppState.getInstance().applyExifOrientation(DroidApiManager.getContext(), bm, uri);
			}

			file = scaleAndSaveImage(bm, TaskRunner.getDefaultSize(), TaskRunner.getDefaultSize(), 80, 101, 100,file);
			if(bm != null){
				// Safe to recycle at this point because scaleAndSaveImageInternal recycles only
				// its own scaled copy, never the bitmap passed in.
				bm.recycle();
			}
		} catch (Exception e) {
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- compressImageToGoodResolution Exception:"+e.getMessage());
		}
		return file;
	}
	/**
	 * Captures the full printed stack trace of e, including causes, as one string; the PrintWriter
	 * flushes automatically into the StringWriter.
	 */
	public static String stackTraceToString(Throwable e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw, true);
		e.printStackTrace(pw);
		return sw.getBuffer().toString();
	}

	/**
	 * Grabs the sync frame nearest to 1 microsecond, which in practice is usually the first frame.
	 * An IllegalArgumentException, which is thrown when the source cannot be set, yields null
	 * without logging, other errors are logged, and the retriever is released on every path.
	 */
	public static Bitmap getVideoFrame(int encoding_type,File tempFile) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(tempFile.getAbsolutePath());
			return retriever.getFrameAtTime(1,
					MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
		} catch (IllegalArgumentException ex) {
		} catch (RuntimeException ex) {
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "RuntimeException :" + ex.getMessage());
		} catch (Exception ex) {
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Exception :" + ex.getMessage());
		} finally {
			try {
				retriever.release();
			} catch (Exception ex) {
                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Exception :" + ex.getMessage());
			}
		}
		return null;
	}
	/**
	 * Inserts a MediaStore Files row under Documents/<app name> and streams the temp file into it.
	 * The temp file is always deleted afterwards. Returns the new Uri, or null when the same name
	 * already exists in that Documents folder or the copy fails (the row is then deleted).
	 */
	public static Uri storeToGalleryQDevice(File tempFile, String fileName, String mimeType) {
        PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- storeToGalleryQDevice() --------");
		Context context = DroidApiManager.getContext();
		String a = AppState.getInstance().getString("str_app_name");

		Uri uri = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		FileDescriptor fd = null;
		ParcelFileDescriptor parcelFileDescriptor = null;
		ContentValues values = new ContentValues();
		try {
			values.put(MediaStore.Files.FileColumns.TITLE, fileName);
			values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, fileName);
			// The MIME type is stored as an empty string here; the mimeType argument is not used
			// for the row.
			values.put(MediaStore.Files.FileColumns.MIME_TYPE, "");
			// RELATIVE_PATH places the row in "Documents/<app name>", the same folder
			// getSdcardDocDir resolves on the filesystem.
			values.put(MediaStore.Files.FileColumns.RELATIVE_PATH,  Environment.DIRECTORY_DOCUMENTS+"/" +a);
			Uri external = MediaStore.Files.getContentUri("external");
			uri = context.getContentResolver().insert(external, values);
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- storeToGalleryQDevice()  FileUri-------- " + uri);


            // The duplicate check looks at that Documents folder through its file path, and
            // compares the plain fileName against what is already there.
            File destinationPath =  getSdcardDocDir(); //  target path

            File newFile = new File(destinationPath + "/" + fileName);  // destination Path with file name
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "destination Path with file name " + newFile);

            if (newFile.exists()) {
                UIController.getInstance().getSettingsState().reportEvent(1010);
                if (tempFile.exists()) {
                    PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGalleryQDevice() >> temp file exist; deleting... ");
                    boolean b = tempFile.delete();
                    PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGalleryQDevice() >> Is temp file delete success? " + b);
                }
                return null;
            }
            // The bytes are written through a write descriptor on the inserted row rather than a
            // direct file path, and the descriptor is closed after both streams.
            parcelFileDescriptor = DroidApiManager.getContext().getContentResolver().openFileDescriptor(uri, "w");
            fd = parcelFileDescriptor.getFileDescriptor();


            fis = new FileInputStream(tempFile);
            fos = new FileOutputStream(fd);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
            fis.close();
            fos.close();
            parcelFileDescriptor.close();
		}
		catch(Exception ex){
            if (tempFile.exists()) {
                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> temp file exist; deleting... ");
				boolean b = tempFile.delete();
                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> Is temp file delete success? " + b);
			}
			try {
				if(fis != null){
					fis.close();
				}
				if(fos != null){
					fos.close();
				}
				if(parcelFileDescriptor != null){
					parcelFileDescriptor.close();
				}
			} catch (IOException ioe) {
                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "Exception on closing I/Ostreams" + ioe.getMessage());
			}
			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGalleryQDevice() Exception:" + ex.getMessage());
			// On failure the half-written row is removed and uri is cleared, so callers get null
			// and no empty entry remains.
			if (uri != null) {
				try {
					context.getContentResolver().delete(uri, null, null);
				} catch (Exception de) {
					PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGalleryQDevice() row delete Exception:" + de.getMessage());
				}
				uri = null;
			}
		}
		if (tempFile.exists()) {
			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> temp file exist; deleting... ");
			boolean b = tempFile.delete();
			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "storeToGallery() >> Is temp file delete success? " + b);
		}
		return uri;
	}
	/**
	 * Returns "<filesDir>/attpath", creating a single directory level if it is missing; the mkdir
	 * result is ignored, and null is returned only when an exception occurs.
	 */
	public static File getAttachmentDir(){
		Context context = DroidApiManager.getContext();
		try{
			File file = new File(context.getFilesDir(),"attpath");
			if(!file.exists()){
				file.mkdir();
			}
			return file;
		}catch(Exception ex){
			return null;
		}
	}

	/**
	 * Turns a Uri into a filesystem path. For external storage documents, "primary:DCIM/a.jpg"
	 * becomes "<external storage>/DCIM/a.jpg", while other volumes give null. Download documents
	 * either strip a "raw:" prefix or treat the id as a row number in the public downloads table.
	 * Media documents such as "image:42" query the matching media table with _id 42. Plain content
	 * Uris query DATA directly and file Uris return their path. Any exception, such as a
	 * non-numeric download id, is logged and gives null.
	 */
	public static String getPathFromUri(Uri uri) {
		try {
			if (DocumentsContract.isDocumentUri(DroidApiManager.getContext(), uri)) {
				if (isExternalStorageUri(uri)) {
					final String docId = DocumentsContract.getDocumentId(uri);
					final String[] split = docId.split(":");
					if ("primary".equalsIgnoreCase(split[0])) {
						return Environment.getExternalStorageDirectory() + "/" + split[1];
					}
				} else if (isDownloadsDocument(uri)) {
						if (DocumentsContract.isDocumentUri(DroidApiManager.getContext(), uri)) {
							String uri2String = DocumentsContract.getDocumentId(uri);
							if (uri2String != null && uri2String.length() > 0 && uri2String.startsWith("raw:")) {
								return uri2String.replaceFirst("raw:", "");
							} else {
								// Long.valueOf throws for a non-numeric id; the outer catch then
								// logs it and the method returns null.
								Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(uri2String));
								return queryDataPath(DroidApiManager.getContext(), contentUri, null, null);
							}
						}

				}else if (isMediaDocumentUri(uri)) {
					final String docId = DocumentsContract.getDocumentId(uri);
					final String[] split = docId.split(":");
					final String type = split[0];
					Uri contentUri = null;
					// A type other than image, audio or video leaves contentUri null;
					// queryDataPath catches the resulting failure and returns null.
					if (type.equals("image")) {
						contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					} else if (type.equals("audio")) {
						contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
					} else if (type.equals("video")) {
						contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
					}
					final String selection = "_id=?";
					final String[] selectionArgs = new String[]{
							split[1]
					};
					return queryDataPath(DroidApiManager.getContext(), contentUri, selection, selectionArgs);
				}
			} else {
				if ("content".equalsIgnoreCase(uri.getScheme())) {
					return queryDataPath(DroidApiManager.getContext(), uri, null, null);
				}
				if ("file".equalsIgnoreCase(uri.getScheme())) {
					return uri.getPath();
				}
			}
		} catch (Exception e) {
            PocLogger.logThrowable("com.fenmezo.platform.PTXUtils", e);
		}
		return null;
	}

	/**
	 * Resolves "<public Documents>/<app name>" with the same mkdirs-then-exists check as the other
	 * folder helpers; the result is null when storage is unmounted or the folder cannot be
	 * created.
	 */
	public static File getSdcardDocDir(){
		String state = Environment.getExternalStorageState();
		File file = null;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String a = AppState.getInstance().getString("str_app_name");
			file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),a);
			if (!file.mkdirs()) {
				if(!file.exists()){
					PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "failed to create SDcardDocDir");
					return null;
				}
			}
		} else {
			PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "SDcardDocDir External storage is not mounted READ/WRITE.");
		}
		return file;
	}

	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}
	
	///// deleting atleast all files from Temp Directory ////
		public void clearTempFiles() {
			// Deletes the plain files at the top level of the temp folder, and only when its path
			// contains FileConstants.TEMP_DIR_MARKER. Subfolders are logged and left in place.
			String folderPath = getTempDir().getAbsolutePath();
            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "-----clearAllFiles => Delete all files left in Temp: " + folderPath);
			if (folderPath != null && folderPath.contains(FileConstants.TEMP_DIR_MARKER)) {
				File directory = new File(folderPath);
				if (directory.isDirectory()) {
					File[] allFileList = directory.listFiles();
					if (allFileList != null) {
						int fileCount = allFileList.length;
                        PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "-----clearAllFiles inside loop: " + allFileList.length);
						for (int i = 0; i < fileCount; i++) {
							File file = allFileList[i];
							if (file != null && file.isFile()) {
                                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "----- Delete leftOut Temp file left out?:" + file.getAbsolutePath());
								file.delete();
							} else if (file.isDirectory()) {
                                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "----bad case? tempFilesCleanup------");
							}
						}
					}
				}
			}
		}

	/**
	 * Always delegates to the MediaStore route; addMediaToGallery calls it only on Android Q and
	 * later.
	 */
	public static Uri storeToGallery(File tempFile, String fileName, String mimeType) {
		return storeToGalleryQDevice(tempFile,fileName,mimeType);
	}

		/**
		 * Publishes a finished temp file on a TaskRunner background task and returns at once; a
		 * null file is ignored. On Android Q and later the file goes into MediaStore Documents,
		 * and before that it is copied into the Pictures album folder. A successful store
		 * broadcasts a media scan for the new Uri and reports event 1008. An exception reports
		 * event 1009, while a null from the store step returns quietly because those methods
		 * report their own events.
		 */
		public static void addMediaToGallery(final File file, final String mimeType) {

			if(file==null) {
				return;
			}
			TaskRunner.execute(new Runnable() {
				@Override
				public void run() {
					try {
						File finalfile = null;
						Uri fileuri = null;
						// The API level picks the storage route: MediaStore insertion on Q and
						// later, and a direct file copy with a file Uri before that.
						if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
                            PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------- addMediaToGallery() Inside Android Q block --------");
							fileuri = storeToGallery(file, file.getName(), mimeType);
							if (fileuri==null) {
                                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "addMediaToGallery() >> file in null.");
								return;
							}

						} else {
							finalfile = storeToPrivatePath(file, file.getName(), getSdcardAlbumDir().getAbsolutePath(), mimeType);
							if (finalfile == null) {
                                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "addMediaToGallery() >> file in null.");
								return;
							} else {
								fileuri = Uri.fromFile(finalfile);
                                PocLogger.logVerbose("com.fenmezo.platform.PTXUtils", "------------addMediaToGallery done--------" + finalfile.getAbsolutePath());
							}
						}
						// Asks the media scanner to index the stored item so that gallery apps
						// pick it up.
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						mediaScanIntent.setData(fileuri);
						DroidApiManager.getContext().sendBroadcast(mediaScanIntent);
						UIController.getInstance().getSettingsState().reportEvent(1008);
					}catch (Exception e) {
						UIController.getInstance().getSettingsState().reportEvent(1009);
						e.printStackTrace();
					}

				}});
		}
    /**
     * Sets the stored file path.
     */
    public void setStoredPath(String path){
        storedPath = path;
    }

    /**
     * Returns "none" until setStoredPath has been called on this instance.
     */
    public String getStoredPath(){
        return storedPath;
    }
}
