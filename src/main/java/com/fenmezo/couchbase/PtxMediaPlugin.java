/*
 * Bridges web-side requests to the Android camera, gallery, document pickers, audio recorder and
 * location service, and returns chosen or recorded media as JSON descriptors. execute stores the
 * caller's CallbackContext in a field and launches an external activity. onActivityResult then
 * routes the result by request code to handleVideo, handleImage, handleGallerySelection or
 * handleFilePickSelection. Those handlers run on new threads, resolve or copy the file into app
 * temp storage, build thumbnails and enforce the attachment size limit from SdkFacade. They answer
 * through the shared field or through AudioPlayerManager notifications. The callbackContext,
 * currentPicturePath and video size-estimate fields are shared across these threads and calls.
 */
package com.fenmezo.couchbase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.MediaBox;
import com.coremedia.iso.boxes.MediaHeaderBox;
import com.coremedia.iso.boxes.SampleSizeBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.googlecode.mp4parser.util.Path;
import com.evdaro.sdcplus.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import obfuscated.AppComponents;
import obfuscated.ServiceRegistry;
import obfuscated.PocLogger;
import obfuscated.AudioPlayerManager;
import obfuscated.AudioSessionManager;
import obfuscated.CbLiteBridge;
import obfuscated.FeatureFlags;
import obfuscated.FileChooserLauncher;
import obfuscated.AlertUtils;
import obfuscated.GeolocationService;
import obfuscated.InterfaceType;
import obfuscated.PlatformApiDelegator;
import obfuscated.SdkFacade;
import obfuscated.SettingsSingleton;
import obfuscated.StorageFacade;
import obfuscated.StringResources;

import org.apache.commons.io.FilenameUtils;
import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one pending request at a time: each new call overwrites the callbackContext and
 * currentPicturePath fields, and worker threads read them later, so overlapping requests answer
 * whichever context was stored last.
 */
public class PtxMediaPlugin extends CordovaPlugin {
    /**
     * Set by execute for every action except removeTempMediaFile and getCompressedVideo. The pick
     * and capture handlers set it to null once they have answered, so any use after that needs a
     * new execute first.
     */
    private CallbackContext callbackContext;
    /**
     * The file a capture or pick is working on. takePicture and captureVideo set it to the
     * EXTRA_OUTPUT file, and the pick handlers set it to the resolved or copied file. handleVideo
     * falls back to it when the returned Uri yields no path.
     */
    private String currentPicturePath;
    /**
     * Action names the web side passes to execute; openGallery also compares the OPEN_* values
     * case-insensitively.
     */
    private final String CAPTURE_IMAGE = "captureImage";
    private final String CAPTURE_VIDEO = "captureVideo";
    private final String OPEN_PUBLIC_GALLERY = "openPublicGallery";
    private final String OPEN_IMAGE_GALLERY = "openImageGallery";
    private final String OPEN_VIDEO_GALLERY = "openVideoGallery";
    private final String START_RECORDING_AUDIO = "startRecordingAudio";
    private final String START_PLAYING_AUDIO = "startPlayingAudio";
    private final String LAUNCH_VIDEO_NATIVE_PLAYER = "launchVideoNativePlayer";
    private final String LAUNCH_DOCUMENT_GALLERY = "launchDocumentGallery";
    private final String LAUNCH_DOCUMENT_READER = "launchDocumentReader";
    private final String GET_SELF_CURRENT_LOCATION = "getSelfCurrentLocation";
    private final String REMOVE_TEMP_MEDIA_FILE = "removeTempMediaFile";
    private final String COMPRESS_VIDEO = "getCompressedVideo";
    private final String GET_MAX_ATTACHMENT_SIZE_ALLOWED = "getMaxAttachmentSizeAllowed";
    private final String STOP_AUDIO_RECORDING = "stopRecordingAudio";
    private final String VALIDATE_FILE_TYPE = "validateAttachment";

    private final String TAG = "com.fenmezo.couchbase.PtxMediaPlugin";
    /**
     * Set from the fromCallScreen option of captureImage. On tablets, onActivityResult reads it to
     * decide whether the pinned orientation is released again two seconds later, then resets it to
     * false.
     */
    public boolean fromCamera = false;
    /**
     * Dimensions, bitrate and frame-size totals are written by processOpenVideo and
     * calculateEstimatedOtherVideoSize and read by calculateEstimatedSize. processOpenVideo clears
     * them first, so they only ever describe the last probed video.
     */
    private int originalWidth = 0;
    private int originalHeight = 0;
    private int resultWidth = 0;
    private int resultHeight = 0;
    private int bitrate = 0;
    /**
     * Ends in milliseconds on both successful paths of processOpenVideo. The MP4 path holds
     * seconds while summing and multiplies by 1000 at the end; the fallback path stores the
     * retriever's millisecond value directly.
     */
    private float videoDuration = 0;
    private long audioFramesSize = 0;
    private long videoFramesSize = 0;
    /**
     * Configuration orientation saved on tablets before the camera is launched. -1 means nothing
     * was saved, and onActivityResult sets it back to -1 after restoring it.
     */
    public int orientation = -1;
    /**
     * Content Uri whose read/write grants captureVideo handed to resolving apps on LexL11 devices;
     * onActivityResult revokes those grants and clears it.
     */
    private Uri filePermissionUri = null;
    /**
     * EXTRA_OUTPUT Uri of the last video capture. onActivityResult revokes its persistable grant
     * when isDelayReqToCancelVideoRecord holds, then clears it.
     */
    public Uri videoFileURI = null;

    /**
     * Fallback estimate for videos without an mp4a track, based on duration alone. With a
     * METADATA_KEY_DURATION of 10000 ms, durationSec is 10 and videoFramesSize is 10 * 56250 =
     * 562500. audioFramesSize is 562500 / 4.6, truncated to 122282. It always returns true, so
     * such a video is reported as compressible.
     */
    private boolean calculateEstimatedOtherVideoSize(File file) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(PlatformApiDelegator.getInstance().getContext(), Uri.fromFile(file));
        String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Integer division truncates to whole seconds. 9999 ms counts as 9 s, and a clip shorter
        // than one second gives zero frame sizes.
        long durationSec = Long.parseLong(durationStr) / 1000;
        videoDuration = Long.parseLong(durationStr);
        PocLogger.log(TAG, "calculateEstimatedOtherVideoSize duration: " + videoDuration);
        try {
            mmr.release();
        } catch (IOException e) {
            PocLogger.log(TAG, "Exception: " + e.getMessage());
        }
        videoFramesSize = durationSec * (450000 / 8);
        audioFramesSize = (long) (videoFramesSize / 4.6);
        PocLogger.log(TAG, "calculateEstimatedOtherVideoSize videoFramesSize: " + videoFramesSize);
        return true;
    }

    /**
     * Scales the summed audio and video frame sizes by timeDelta, then adds 16 bytes for every
     * full 32768. For frames totalling 684782 bytes and a delta of 1.0: 684782 / 32768 is 20, so
     * 320 is added, giving 685102. handleVideo passes ceil(duration) / duration, which is at least
     * 1 and close to it, e.g. 12346 / 12345.6.
     */
    private int calculateEstimatedSize(float timeDelta) {
        PocLogger.log(TAG, "calculateEstimatedSize audioFramesSize: " + audioFramesSize + "videoFramesSize: "
                + videoFramesSize + "timeDelta: " + timeDelta);
        int size = (int) ((audioFramesSize + videoFramesSize) * timeDelta);
        size += (size / 32768) * 16;
        PocLogger.log(TAG, "calculateEstimatedSize size: " + size);
        return size;
    }

    /**
     * Builds a camera video Intent that writes into an app temp file through a FileProvider Uri,
     * then launches it. The result arrives in onActivityResult, which revokes the grants made here
     * and passes the file to handleVideo. This can run on a worker thread when execute delays it.
     * Exceptions are only logged, so the caller, already holding a kept NO_RESULT, gets no further
     * answer from here.
     */
    private void captureVideo() {
        PocLogger.log(TAG, "Entering Capture Video ");
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

            File file = StorageFacade.getTempFile(1);

            // When no temp file comes back, the Intent is still launched but without EXTRA_OUTPUT,
            // and currentPicturePath keeps whatever it held before.
            if (file != null) {
                PocLogger.log(TAG, "File Video is not null");
                // On LexL11 devices, each package that resolves an Intent carrying this Uri also
                // gets an explicit read/write grant, on top of the flags on the capture Intent.
                // The Uri is kept in filePermissionUri so onActivityResult can revoke those
                // grants.
                if (AlertUtils.isLexL11Device()) {

                    Intent targetIntent = new Intent();
                    Uri mUri1 = FileProvider.getUriForFile(PlatformApiDelegator.getInstance().getContext(),
                            PlatformApiDelegator.getInstance().getContext().getPackageName() + ".fileprovider1", file);
                    ContentResolver cR1 = PlatformApiDelegator.getInstance().getContext().getContentResolver();
                    String type1 = cR1.getType(mUri1);
                    targetIntent.setDataAndType(mUri1, type1);
                    filePermissionUri = mUri1;
                    for (ResolveInfo resolveInfo : PlatformApiDelegator.getContext().getPackageManager()
                            .queryIntentActivities(targetIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        PocLogger.log("CaptureVide", "PackName:" + packageName);
                        PlatformApiDelegator.getContext().grantUriPermission(packageName, mUri1,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                // Every device gets a FileProvider Uri for the same file here; videoFileURI keeps
                // it so onActivityResult can revoke the persistable grant.
                Uri data = FileProvider.getUriForFile(PlatformApiDelegator.getContext(),
                        PlatformApiDelegator.getInstance().getContext().getPackageName() + ".fileprovider1", file);
                videoFileURI = data;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, data);
                // The read and write grant flags let the camera app open the content Uri to write
                // the recording.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                if (AlertUtils.isDelayReqToCancelVideoRecord()) {
                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                }

                // set 400 MB video size limit
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 400L * 1024L * 1024L);
                // The quality and duration extras are chosen by comparing AlertUtils.getModel()
                // with fixed model keys. The low-quality check runs last, so a model equal to both
                // quality keys would end with the value 1.
                if (AlertUtils.getModel().equals(AlertUtils.getHighQualityKey())) {
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 2);
                }
                if (AlertUtils.getModel().equals(AlertUtils.getShortClipKeyA())
                        || AlertUtils.getModel().equals(AlertUtils.getShortClipKeyB())
                        || AlertUtils.getModel().equals(AlertUtils.getShortClipKeyC())
                        || AlertUtils.getModel().equals(AlertUtils.getShortClipKeyD())) {
                    // EXTRA_DURATION_LIMIT is read in seconds, so 780 caps recordings on the four
                    // listed models at 13 minutes.
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 780);
                }
                if (AlertUtils.getModel().equals(AlertUtils.getLowQualityKey())) {
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                }

                // Set the path to the current picture
                currentPicturePath = file.getAbsolutePath();
                PocLogger.log(TAG, "currentPicturePath " + currentPicturePath);
            }
            // Both flags stay set until the top of onActivityResult clears them, which happens
            // only after its location check passes.
            SdkFacade.setExternalActivityOpen(true);
            SdkFacade.setVideoCaptureOpen(true);

            // On tablets, the orientation is saved before the camera takes over the screen; only
            // the image branch of onActivityResult reads it back.
            if (AlertUtils.isTabletDevice(PlatformApiDelegator.getContext())) {
                Activity activity = AppComponents.getInstance().getCurrentActivity();
                orientation = activity.getResources().getConfiguration().orientation;
            }
            PocLogger.log(TAG, "startActivityForResult ");
            // Starting through cordova with this plugin routes the result back to this class's
            // onActivityResult.
            cordova.startActivityForResult(this, intent, AlertUtils.getVideoRequestCode());
        } catch (Exception e) {
            PocLogger.log(TAG, "Exception in captureVideo: ");
            e.printStackTrace();
        }
    }

    /**
     * When a location string is available, answers with the geolocation service's payload.
     * Otherwise it sends error(0) and, on the UI thread, asks the user whether to open the system
     * location settings.
     */
    private void getSelfCurrentLocation() {

        GeolocationService geoLocationServiceInstance = (GeolocationService) ServiceRegistry.getInstance()
                .getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);

        String currentLocation = geoLocationServiceInstance.getLocationString();

        if (currentLocation != null) {
            // The string is split at its first comma, so "12.5,-3.25" gives latitude "12.5" and
            // longitude "-3.25". The string must contain a comma, since substring(0, -1) would
            // throw before the try.
            String latitude = currentLocation.substring(0, currentLocation.indexOf(","));
            String longitude = currentLocation.substring(currentLocation.indexOf(",") + 1);

            try {
                JSONObject fileDetails;
                JSONArray argsArray = new JSONArray();

                fileDetails = new JSONObject();
                fileDetails.put("attachmentType", "location");
                fileDetails.put("locLat", latitude);
                fileDetails.put("locLong", longitude);

                argsArray.put(fileDetails);

                // The caller receives the service's getLocationPayload() as the success value.
                callbackContext.success(geoLocationServiceInstance.getLocationPayload());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The error goes out before the dialog is shown, so the caller learns of the failure
            // without waiting for the user. Choosing yes opens settings but does not repeat the
            // lookup.
            callbackContext.error(0);
            // An AlertDialog has to be built and shown on the UI thread, so it is posted through
            // the current activity's runOnUiThread.
            AppComponents.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // prompt the user to enable location from settings
                    new AlertDialog.Builder(PlatformApiDelegator.getInstance().getActivity())
                            .setTitle(PlatformApiDelegator.getContext()
                                    .getString(R.string.str_enable_gps_title))
                            .setMessage(PlatformApiDelegator.getContext()
                                    .getString(R.string.str_enable_gps_message))
                            .setPositiveButton(
                                    PlatformApiDelegator.getContext().getString(R.string.str_yes),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent settingsIntent = new Intent(
                                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            // FLAG_ACTIVITY_NEW_TASK lets the settings screen
                                            // start from a context that need not be an Activity.
                                            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                            // Marks the settings screen as an external activity,
                                            // the same flag the camera and pickers set before
                                            // leaving the app.
                                            SdkFacade.setExternalActivityOpen(true);
                                            PlatformApiDelegator.getInstance().getContext()
                                                    .startActivity(settingsIntent);
                                            PocLogger.log(TAG, "startLocationUpdates called");
                                        }
                                    })
                            .setNegativeButton(
                                    PlatformApiDelegator.getContext().getString(R.string.str_no),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            PocLogger.log(TAG, "User not intrested in enabling GPS");
                                            // Currently no handling

                                        }
                                    })
                            .show();
                }
            });
        }

    }

    /**
     * Turns a picked file into an attachment on a new thread named after the method. The path
     * comes from the custom picker's GetPath and GetFileName extras or, below Android Q, from the
     * content Uri. When neither yields one, the content is copied to temp storage, and that copy
     * is deleted once it has been moved on. The extension then selects image handling, video
     * handling, an inline audio answer, or a renamed generic file.
     */
    private void handleFilePickSelection(final Intent intent, final boolean fromCustomPicker) {
        final String methodName = "handleFilePickSelection";
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    PocLogger.log(TAG, "Inside " + methodName + " with Intent " + intent);
                    if (intent == null) {
                        // A null Intent is answered at once with error 9030; the same code is sent
                        // when no path can be obtained at all.
                        callbackContext.error(9030);
                        return;
                    }
                    PocLogger.log(TAG, " Inside " + methodName + " with intent.getData() " + intent.getData());
                    String tempPath = null;

                    if (fromCustomPicker) {
                        String fileName = intent.getStringExtra("GetFileName");
                        String fileDir = intent.getStringExtra("GetPath");
                        // The custom picker returns the directory and name separately, so they are
                        // joined with a slash into a file Uri before resolving.
                        Uri uri = Uri.fromFile(new File(fileDir + "/" + fileName));
                        tempPath = StorageFacade.getPathFromUri(uri);
                        PocLogger.log(TAG, " " + methodName + " tempPath " + tempPath);
                    } else if (intent.getData() != null) {
                        // From Android Q on, this branch leaves tempPath null, so the content is
                        // always copied through copyFileToTemp.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                            PocLogger.log(TAG, "Entered for less than Android Q devices...");
                            Uri link = intent.getData();
                            tempPath = StorageFacade.getPathFromUri(link);
                        }
                        PocLogger.log(TAG, " " + methodName + " tempPath " + tempPath);
                    }

                    // Marks the working file as a temporary copy made here, so it may be deleted
                    // after transfer. A file resolved in place is never deleted by this method.
                    boolean isCopiedFromOtherPath = false;
                    if (tempPath == null) {
                        PocLogger.log(TAG, "tempPath  is null " + tempPath);
                        tempPath = copyFileToTemp(intent.getData(), "file");
                        isCopiedFromOtherPath = true;
                        PocLogger.log(TAG, "tempPath  is " + tempPath);
                    }

                    if (tempPath == null) {
                        PocLogger.log(TAG, "tempPath  is null " + tempPath);
                        callbackContext.error(9030);
                        return;
                    }

                    // Get the File Name
                    File pickedFile = new File(tempPath);
                    String fileName = pickedFile.getName();
                    PocLogger.log(TAG, "pickedFile  is: " + fileName);
                    // The MIME type from the lowercased extension only feeds the log; the branches
                    // below decide by suffix, case-sensitively.
                    int dotIndex = fileName.lastIndexOf(".");
                    if (dotIndex != -1) {
                        String fileExtension = fileName.substring(dotIndex + 1);
                        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                        String realMimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension.toLowerCase());
                        PocLogger.log(TAG, "realMimeType: " + realMimeType);
                    }

                    String fileUri = pickedFile.getAbsolutePath();
                    PocLogger.log(TAG, "File URI is: " + fileUri + "pickedFile: " + pickedFile.exists());

                    String filePath = pickedFile.getAbsoluteFile().getParent();
                    long fileLength = 0;
                    // fileLength stays 0 for a file that does not exist.
                    if (pickedFile.exists()) {
                        fileLength = pickedFile.length();
                    }
                    PocLogger.log(TAG, "File fileLength: " + fileLength);

                    // Only the exact lower- and upper-case spellings listed count as images, so a
                    // name ending in ".Jpg" goes to the generic file branch.
                    if (fileUri.endsWith(".jpeg") || fileUri.endsWith(".JPEG") || fileUri.endsWith(".jpg")
                            || fileUri.endsWith(".JPG") || fileUri.endsWith(".png") || fileUri.endsWith(".PNG")
                            || fileUri.endsWith(".gif") || fileUri.endsWith(".GIF") || fileUri.endsWith(".bmp")
                            || fileUri.endsWith(".BMP")) {
                        File sdcardTempFile = null;
                        // GIFs get a different temp file kind (3) from other images (0), and
                        // handleImage later skips compressing them.
                        if (!fileUri.endsWith(".gif") && !fileUri.endsWith(".GIF")) {
                            sdcardTempFile = StorageFacade.getTempFile(0);
                        } else {
                            sdcardTempFile = StorageFacade.getTempFile(3);
                        }
                        File imageFile = new File(fileUri);

                        PocLogger.log(TAG, "imageFileGallery Size is: " + imageFile.length());

                        boolean isNewFileCreated = false;
                        try {
                            // createNewFile's result is only logged; transferFile runs whether or
                            // not a new file was created.
                            isNewFileCreated = sdcardTempFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        PocLogger.log(TAG,
                                "imageFileGallery SDcard file exists: " + sdcardTempFile.exists()
                                        + " isNewFileCreated=> " + isNewFileCreated);
                        PocLogger.log(TAG,
                                "imageFileGallery sdcardTempFile Name: " + sdcardTempFile.getName());
                        StorageFacade.transferFile(imageFile, sdcardTempFile);

                        if (isCopiedFromOtherPath && pickedFile.exists()) {
                            pickedFile.delete();
                        }
                        // The image is passed on as the temp copy with fromCamera false, so
                        // success is reported through the gallery notification.
                        handleImage(sdcardTempFile.getAbsolutePath(), false);
                    } else if (fileUri.endsWith(".mp4") || fileUri.endsWith(".3gp") || fileUri.endsWith(".mkv")) {
                        // Storing the path here lets handleVideo find the file whenever it cannot
                        // turn the Intent's Uri into a path. That happens from Android Q on, or
                        // when the Intent carries no data Uri.
                        currentPicturePath = fileUri;
                        handleVideo(intent, false, false);
                    } else if (fileUri.endsWith(".mp3") || fileUri.endsWith(".wav") || fileUri.endsWith(".m4a")) {
                        // Audio is answered here directly. The file must be strictly smaller than
                        // the maximum attachment size, otherwise error 9006 is sent. The duration
                        // is the retriever's millisecond string.
                        if (fileLength < SdkFacade.getInstance().getMaxAttachmentSize()) {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(fileUri);
                            // time in ms
                            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            JSONArray argsArray = new JSONArray();
                            JSONObject fileDetails = new JSONObject();
                            fileDetails.put("fileName", pickedFile.getName());
                            fileDetails.put("attachmentType", "audio");
                            fileDetails.put("filePath", filePath + "/");
                            fileDetails.put("fileSize", fileLength);
                            fileDetails.put("duration", duration);
                            argsArray.put(fileDetails);
                            PocLogger.log(TAG, "callbackContext id: " + callbackContext.getCallbackId());
                            callbackContext.success(argsArray);
                        } else {
                            failPTXMediaOperations(9006);
                        }
                        // Both shared fields are cleared after either answer, so a later result
                        // cannot reuse this request's callback or path.
                        callbackContext = null;
                        currentPicturePath = null;
                    } else {
                        // Generic files must also be strictly smaller than the limit (error 9008
                        // otherwise) and are copied into the temp directory under a time-stamped
                        // name.
                        if (fileLength < SdkFacade.getInstance().getMaxAttachmentSize()) {
                            // Save file to the file storage
                            JSONArray argsArray = new JSONArray();
                            JSONObject fileDetails = new JSONObject();
                            String rFileName = pickedFile.getName();
                            // "report.pdf" becomes "File-<yyyyMMdd-HHmmss>.pdf". A name without a
                            // dot gives lastIndexOf -1, so substring(0) makes the whole name the
                            // extension, as in "File-<stamp>.README".
                            int sdxIndex = rFileName.lastIndexOf(".");
                            String fileExtsn = rFileName.substring(sdxIndex + 1).trim();
                            String convertedFileName = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());

                            convertedFileName = "File" + "-" + convertedFileName + "." + fileExtsn;
                            File finalFilePath = new File(StorageFacade.getTempDir(),
                                    convertedFileName);
                            finalFilePath.createNewFile();
                            StorageFacade.transferFile(pickedFile, finalFilePath);
                            if (isCopiedFromOtherPath && pickedFile.exists()) {
                                pickedFile.delete();
                            }
                            fileDetails.put("fileName", convertedFileName);
                            fileDetails.put("attachmentType", "file");
                            fileDetails.put("filePath", finalFilePath.getAbsoluteFile().getParent() + "/");
                            // fileSize is the length of the picked file, measured before the copy.
                            fileDetails.put("fileSize", fileLength);
                            argsArray.put(fileDetails);
                            PocLogger.log(TAG, "callbackContext id: " + callbackContext.getCallbackId());
                            callbackContext.success(argsArray);
                        } else {
                            failPTXMediaOperations(9008);
                        }
                        callbackContext = null;
                        currentPicturePath = null;
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, so a request that fails this way gets no answer.
                    PocLogger.log(TAG, "Exception in PICK FILE " + StorageFacade.describeError(e));
                }
            }
        });
        thread.setName(methodName);
        thread.start();
    }

    /**
     * Resolves a gallery pick on a new thread into currentPicturePath, either directly below
     * Android Q or through a temp copy. Images then go through handleImage and videos through
     * handleVideo; any other extension fails with 9024. The picked Uri is also recorded with
     * FileChooserLauncher.setPendingUri.
     */
    private void handleGallerySelection(final Intent intent) {
        final String methodName = "handleGallerySelection";
        Thread thread = new Thread(new Runnable() {
            public void run() {
                boolean isCopiedFromOtherPath = false;

                Uri uri = intent.getData();
                PocLogger.log(TAG, "Uri: " + uri.getPath());

                FileChooserLauncher.setPendingUri(uri);

                // Clearing the field first stops a path left over from an earlier request from
                // being taken as this pick. Without it, the copy below would be skipped on Android
                // Q and later.
                currentPicturePath = null;

                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    PocLogger.log(TAG, "Entered for less than Android Q devices...");
                    currentPicturePath = StorageFacade.getPathFromUri(uri);
                }

                if (currentPicturePath == null) {
                    PocLogger.log(TAG, "currentPicturePath  is null " + currentPicturePath);
                    currentPicturePath = copyFileToTemp(intent.getData(), "file");
                    isCopiedFromOtherPath = true;
                }

                if (currentPicturePath != null) {
                    // Upper-case ".JPEG" is not in this list, so such a file takes the failure
                    // branch with 9024.
                    if (currentPicturePath.endsWith(".jpeg") || currentPicturePath.endsWith(".JPG")
                            || currentPicturePath.endsWith(".jpg")
                            || currentPicturePath.endsWith(".png") || currentPicturePath.endsWith(".PNG")
                            || currentPicturePath.endsWith(".gif") || currentPicturePath.endsWith(".GIF")
                            || currentPicturePath.endsWith(".bmp")
                            || currentPicturePath.endsWith(".BMP")) {
                        File sdcardTempFile;
                        if (!currentPicturePath.endsWith(".gif") && !currentPicturePath.endsWith(".GIF")) {
                            sdcardTempFile = StorageFacade.getTempFile(0);
                        } else {
                            sdcardTempFile = StorageFacade.getTempFile(3);
                        }
                        File imageFile = new File(currentPicturePath);
                        PocLogger.log(TAG, " imageFileGallery Size is " + imageFile.length());

                        try {
                            sdcardTempFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        PocLogger.log(TAG, "imageFileGallery SDcard file exists: " + sdcardTempFile.exists());
                        PocLogger.log(TAG, "imageFileGallery SDcard file exists: " + sdcardTempFile.getName());
                        StorageFacade.transferFile(imageFile, sdcardTempFile);
                        // Only a temp copy made above is deleted, and only after its bytes have
                        // reached the new temp file; an in-place gallery file is left alone.
                        if (isCopiedFromOtherPath && imageFile.exists()) {
                            imageFile.delete();
                        }
                        handleImage(sdcardTempFile.getAbsolutePath(), false);
                    } else if (currentPicturePath.endsWith(".mp4") || currentPicturePath.endsWith(".3gp")
                            || currentPicturePath.endsWith(".mkv")) {
                        // handleVideo reads currentPicturePath, set above, whenever it cannot turn
                        // the Intent's Uri into a path.
                        handleVideo(intent, false, false);
                    } else {
                        PocLogger.log(TAG, " Operation Failed ");
                        failPTXMediaOperations(9024);
                    }
                }
            }
        });

        thread.setName(methodName);
        thread.start();
    }

    /**
     * Finishes an image attachment on a new thread. It compresses non-GIF images in place, writes
     * a sibling "<name>thumb.jpg", enforces size bounds and reports the descriptor through
     * AudioPlayerManager. The fromCamera parameter, not the field of the same name, selects the
     * capture or gallery notification. Oversized and empty images are deleted with their thumbnail
     * and answered with 9007 or 3015 through callbackContext.
     */
    private void handleImage(final String filePath, final boolean fromCamera) {
        final String methodName = "handleImage";
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    File imageFile = new File(filePath);
                    PocLogger.log(TAG, "imageFile before compress " + imageFile.length());
                    // A missing file ends the work silently; no error is sent to the caller.
                    if (!imageFile.exists()) {
                        PocLogger.log(TAG, "File Not exists camera capture image failed ");
                        return;
                    }
                    if (!(filePath.endsWith(".gif") || filePath.endsWith(".GIF"))) {
                        // Compression runs before the size checks, so the limit applies to the
                        // compressed file.
                        StorageFacade.compressImageToGoodResolution(imageFile.getAbsolutePath());
                    }
                    PocLogger.log(TAG, "imageFile after compress: " + imageFile.length());

                    // Generate thumbnail
                    String fileName = FilenameUtils.removeExtension(imageFile.getName());
                    // For "IMG_1.jpg" the thumbnail is "IMG_1thumb.jpg" in the same directory.
                    String tbName = fileName + "thumb.jpg";
                    String pFilePath = imageFile.getParent();
                    String newFilePath = pFilePath + "/" + tbName;
                    File tumbNailFile = new File(newFilePath);
                    tumbNailFile.createNewFile();
                    PocLogger
                            .log(TAG,
                                    "tumbNailFile new file Name: " + tumbNailFile.getAbsolutePath());

                    // The thumbnail file first receives a full copy of the image, and
                    // transferFile's return value replaces the reference. Any later shrinking is
                    // left to StorageFacade.getThumbnail, whose Bitmap is only recycled here.
                    tumbNailFile = StorageFacade.transferFile(imageFile, tumbNailFile);
                    PocLogger.log(TAG, "tumbNailFile Stored file length: "
                            + tumbNailFile.length() + " file path " + tumbNailFile.getAbsolutePath());

                    Bitmap placeBitmap =
                            StorageFacade.getThumbnail(0, tumbNailFile);
                    if (placeBitmap != null) {
                        placeBitmap.recycle();
                        PocLogger.log(TAG, "tumbNailFile Stored file after bitmap length: "
                                + tumbNailFile.length());
                    }

                    String fileUri = imageFile.getAbsolutePath();

                    PocLogger.log(TAG, "File URI is" + fileUri);
                    long fileLength = 0;
                    if (imageFile.exists()) {
                        fileLength = imageFile.length();

                        // If the image file size is greater than the maximum attachment size, fail the
                        // operation and return failure
                        if (fileLength > SdkFacade.getInstance().getMaxAttachmentSize()) {
                            // A length equal to the maximum passes, since the test is strictly
                            // greater. On failure both the image and its thumbnail are removed.
                            PocLogger.log(TAG, "handleImage() >> Aborting! Image file size greater than "
                                    + SdkFacade.getInstance().getMaxAttachmentSize());
                            failPTXMediaOperations(9007);
                            if (tumbNailFile.exists()) {
                                tumbNailFile.delete();
                            }
                            imageFile.delete();
                            return;
                        }

                        // If the image file size is zero, fail the operation and return failure
                        if (fileLength <= 0) {
                            // A zero length can only come from an existing but empty file, since a
                            // missing file already returned above.
                            PocLogger.log(TAG, "handleImage() >> Aborting! Image file size is 0");
                            failPTXMediaOperations(3015);
                            if (tumbNailFile.exists()) {
                                tumbNailFile.delete();
                            }
                            imageFile.delete();
                            return;
                        }
                    }
                    JSONArray argsArray;
                    if (fromCamera) {
                        argsArray = new JSONArray();
                    } else {
                        argsArray = new JSONArray();
                    }
                    JSONObject fileDetails;
                    if (fromCamera) {
                        fileDetails = new JSONObject();
                    } else {
                        fileDetails = new JSONObject();
                    }

                    fileDetails.put("fileName", imageFile.getName());
                    fileDetails.put("attachmentType", "image");
                    fileDetails.put("filePath", imageFile.getParent() + "/");
                    fileDetails.put("fileSize", fileLength);
                    fileDetails.put("thumbnailName", tumbNailFile.getName());
                    fileDetails.put("thumbnailPath", tumbNailFile.getParent() + "/");
                    argsArray.put(fileDetails);
                    // callbackContext is only read for this log but must still be set. The
                    // handlers clear it after each answer, and a null here would throw into the
                    // catch before any notification.
                    PocLogger.log(TAG, "callbackContext id: " + callbackContext.getCallbackId());
                    // Success goes through AudioPlayerManager rather than the callback, and both
                    // shared fields are cleared afterwards.
                    if (fromCamera) {
                        AudioPlayerManager.getInstance().notifyCaptureImageSuccess(
                                argsArray);
                    } else {
                        AudioPlayerManager.getInstance().notifyOpenPublicGallerySuccess(
                                argsArray);
                    }
                    callbackContext = null;
                    currentPicturePath = null;
                } catch (Exception e) {
                    PocLogger.log(TAG, "Exception in " + methodName + "(): " + StorageFacade.describeError(e));
                }
            }
        });
        thread.setName(methodName);
        thread.start();
    }

    /**
     * Finishes a video attachment on a new thread. It finds the file path, builds a thumbnail, and
     * estimates the compressed size with processOpenVideo and calculateEstimatedSize. It then
     * enforces the size limit and notifies AudioPlayerManager. Only a camera recording, marked by
     * capturedVideo, may be deleted on failure; abort stops the currentPicturePath fallback from
     * supplying the file.
     */
    private void handleVideo(final Intent originalIntent, final boolean capturedVideo,
            final boolean abort) {
        PocLogger.log(TAG, "Entered handle video ");
        final String methodName = "handleVideo";
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    String fileUri = null;
                    Uri originalUri = null;
                    if (originalIntent != null) {
                        originalUri = originalIntent.getData();
                    }

                    // For a camera recording that returned a Uri, devices flagged by
                    // isMp4FileSupported or isXpOrRgLiteDevice use the EXTRA_OUTPUT path saved by
                    // captureVideo; others resolve the returned Uri. Either way the saved path is
                    // consumed.
                    if ((originalUri != null) && capturedVideo) {
                        if (AlertUtils.isMp4FileSupported() || AlertUtils.isXpOrRgLiteDevice()) {
                            fileUri = currentPicturePath;
                        } else {
                            fileUri = StorageFacade.resolveUriPath(
                                    PlatformApiDelegator.getContext(), originalUri);
                        }
                        currentPicturePath = null;
                    } else if (originalUri != null) {
                        try {
                            // For picks, the Uri is resolved only below Android Q. From Q on,
                            // fileUri stays null here and the fallback below supplies it.
                            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                                PocLogger.log(TAG, "Entered for less than Android Q devices...");
                                fileUri = StorageFacade.getPathFromUri(originalUri);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Falls back to the saved path when it still names an existing file. With
                    // abort set, the path is dropped unused, so a cancelled recording is not
                    // reported. The field is cleared in every case.
                    if (fileUri == null && currentPicturePath != null) {
                        File file = new File(currentPicturePath);
                        if (file.exists()) {
                            if (abort) {
                            } else {
                                fileUri = currentPicturePath;
                            }
                        }
                        currentPicturePath = null;
                    }

                    PocLogger.log(TAG, "videoPath: " + fileUri);

                    // With no usable path the thread ends after logging, and the caller gets no
                    // answer.
                    if (fileUri == null) {
                        PocLogger.log(TAG,
                                "handleVideo() Build.VERSION.SDK_INT < 16 || videoPath null");
                    } else {
                        // Generate thumbnail
                        File videoFile = new File(fileUri);

                        long videoFileSize = videoFile.length();
                        PocLogger.log(TAG, "video file original size: " + videoFileSize);
                        // An empty file is answered with 3015 before any thumbnail is made.
                        if (videoFileSize == 0) {
                            // do nothing on failure
                            failPTXMediaOperations(3015);
                            PocLogger.log(TAG, "Do nothing on ZERO length");
                            return;
                        }
                        String finalName = null;
                        String sdcardFileName = videoFile.getName();
                        PocLogger.log(TAG, "file name: " + sdcardFileName);
                        // When the file has the app's generic temp name, the display name used for
                        // the thumbnail comes from the original Uri instead; the file object still
                        // points at fileUri.
                        if (sdcardFileName.equalsIgnoreCase(StringResources.getInstance()
                                .getString("str_app_name") + "_temp")) {
                            finalName = StorageFacade.getFileName(originalUri);
                            videoFile = new File(fileUri);
                        } else {
                            finalName = videoFile.getName();
                        }
                        PocLogger.log(TAG,
                                "file name without extension: " + FilenameUtils.removeExtension(finalName));

                        // getTempFile(1) is used only for its parent directory, so video
                        // thumbnails land in the temp directory rather than next to the video.
                        File tempFileStorage = StorageFacade.getTempFile(1);
                        String fileName = FilenameUtils.removeExtension(finalName);

                        // Remove white space
                        String regex = "\\s";
                        // Whitespace is stripped from the base name, so "My clip.mp4" gives
                        // "Myclip" and a thumbnail named "Myclipthumb.jpg".
                        fileName = fileName.replaceAll(regex, "");
                        PocLogger.log(TAG, "file name after removing whitespace: " + fileName);

                        String tbName = fileName + "thumb.jpg";
                        String pFilePath = tempFileStorage.getParent();
                        String newFilePath = pFilePath + "/" + tbName;
                        File tumbNailFile = new File(newFilePath);
                        tumbNailFile.createNewFile();

                        tumbNailFile = StorageFacade.transferFile(videoFile, tumbNailFile);
                        PocLogger.log(TAG, "thumbNailFile new file length: "
                                + tumbNailFile.length());

                        // createThumbnailFile writes the frame from getThumbnail(1, videoFile)
                        // into the thumbnail file; the returned Bitmap is recycled after logging.
                        Bitmap frame = StorageFacade.getThumbnail(1, videoFile);
                        Bitmap tBitmap = StorageFacade.createThumbnailFile(frame, tumbNailFile);
                        PocLogger.log(TAG, "thumbNailFile Stored file length: "
                                + tumbNailFile.length());
                        if (tBitmap != null) {
                            tBitmap.recycle();
                            PocLogger.log(TAG,
                                    "tumbNailFile Stored file after bitmap length: "
                                            + tumbNailFile.length());
                        }

                        String filePath = videoFile.getAbsoluteFile().getParent();

                        try {
                            long videoFileLength = 0;
                            long esimatedDuration = 0;
                            boolean isConvertable = false;

                            if (videoFile.exists()) {
                                // processOpenVideo resets and refills the shared size fields. On
                                // success videoDuration is in milliseconds, its ceiling becomes
                                // the reported duration and the estimate becomes the size. For
                                // example, 12345.6 gives esimatedDuration 12346 and a timeDelta of
                                // about 1.0000324.
                                isConvertable = processOpenVideo(videoFile);
                                if (isConvertable) {
                                    esimatedDuration = (long) Math.ceil(videoDuration);
                                    PocLogger.log(TAG, "esimatedDuration: " + esimatedDuration
                                            + " videoDuration: " + videoDuration);
                                    float timeDelta = esimatedDuration / videoDuration;
                                    videoFileLength = calculateEstimatedSize(timeDelta);
                                } else {
                                    PocLogger.log(TAG, "Can't compress the file");
                                    // A video that cannot be compressed is reported with its real
                                    // length and a duration of 0.
                                    videoFileLength = videoFile.length();
                                }
                                PocLogger.log(TAG, "File URI is: " + videoFile.getAbsolutePath()
                                        + "videoFile lenght: " + videoFileLength);

                                // If the video file size is zero, fail the operation and return failure
                                if (videoFileLength <= 0) {
                                    // Only a camera recording is deleted here; a picked video
                                    // stays in place. The thumbnail is removed in both cases.
                                    PocLogger.log(TAG, "File size is Zero");
                                    failPTXMediaOperations(3015);
                                    if (tumbNailFile.exists()) {
                                        tumbNailFile.delete();
                                    }
                                    if (capturedVideo) {
                                        videoFile.delete();
                                    }
                                    return;
                                }

                                // The attachment size must not exceed the maximum attachment size
                                if (videoFileLength > SdkFacade.getInstance().getMaxAttachmentSize()) {
                                    // When compression is possible, the limit applies to the
                                    // estimated size, so a file larger than the maximum passes if
                                    // its estimate fits. Failing the check sends 9005.
                                    PocLogger.log(TAG, "File size is > "
                                            + SdkFacade.getInstance().getMaxAttachmentSize());
                                    failPTXMediaOperations(9005);
                                    if (tumbNailFile.exists()) {
                                        tumbNailFile.delete();
                                    }
                                    if (capturedVideo) {
                                        videoFile.delete();
                                    }
                                    return;
                                }
                            }
                            JSONArray argsArray;
                            if (capturedVideo) {
                                argsArray = new JSONArray();
                            } else {
                                argsArray = new JSONArray();
                            }
                            JSONObject fileDetails;
                            if (capturedVideo) {
                                fileDetails = new JSONObject();
                            } else {
                                fileDetails = new JSONObject();
                            }

                            fileDetails.put("fileName", videoFile.getName());
                            fileDetails.put("attachmentType", "video");
                            fileDetails.put("filePath", filePath + "/");
                            fileDetails.put("fileSize", videoFileLength);
                            fileDetails.put("thumbnailName", tumbNailFile.getName());
                            fileDetails.put("thumbnailPath", tumbNailFile.getParent() + "/");
                            // isCompressionPossible tells the caller whether fileSize is an
                            // estimate from processOpenVideo or the file's real length.
                            fileDetails.put("isCompressionPossible", isConvertable);
                            fileDetails.put("duration", esimatedDuration);

                            argsArray.put(fileDetails);
                            PocLogger.log(TAG, "callbackContext id: "
                                    + callbackContext.getCallbackId());
                            // Camera recordings notify capture success; picked videos reuse the
                            // gallery notification that images use.
                            if (capturedVideo) {
                                AudioPlayerManager.getInstance().notifyCaptureVideoSuccess(
                                        argsArray);
                            } else {
                                AudioPlayerManager.getInstance().notifyOpenPublicGallerySuccess(
                                        argsArray);
                            }
                            // Only the path is cleared here; callbackContext keeps its value,
                            // unlike in handleImage.
                            currentPicturePath = null;
                        } catch (Exception e) {
                            PocLogger.log(TAG, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    PocLogger.log(TAG, "Exception in " + methodName + "(): " + StorageFacade.describeError(e));
                }
            }
        });
        thread.setName(methodName);
        thread.start();
    }

    /**
     * Chooses between the app's own chooser activity and the system document picker. When neither
     * isTouchScreenSupported nor isDocumentPickerDisabled holds, the chooser class from
     * FileChooserLauncher is started. Otherwise ACTION_OPEN_DOCUMENT is used with a fixed list of
     * PDF and office types.
     */
    private void openDocumentGallery() {
        boolean isTorchUi = AlertUtils.isTouchScreenSupported() || AppComponents.isDocumentPickerDisabled();
        if (!isTorchUi) {
            Intent intent = new Intent(PlatformApiDelegator.getContext(),
                    FileChooserLauncher.getInstance().getChooserClass());
            // This path starts the chooser without setting the external-activity flag that the
            // system-picker path sets.
            cordova.startActivityForResult(this, intent, AlertUtils.getDocumentRequestCode());
            return;
        }

        Intent intent = new Intent(android.content.Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        String[] mimeTypes = {"application/pdf",
                "application/msword",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc &
                                                                                           // .docx
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt &
                                                                                             // .pptx
                "application/vnd.oasis.opendocument.spreadsheet", // .ods
                "application/vnd.oasis.opendocument.text"}; // .odt
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream, which is how
        // copyFileToTemp later reads it.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (cordova != null) {
            SdkFacade.setExternalActivityOpen(true);
            cordova.startActivityForResult(this, intent, AlertUtils.getDocumentPickRequestCode());
        }
    }

    /**
     * Starts an ACTION_PICK whose MIME type depends on the action name; an unrecognised name
     * leaves the type unset. The pick comes back through onActivityResult.
     */
    private void openGallery(String type) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        if (type.equalsIgnoreCase(OPEN_PUBLIC_GALLERY)) {
            intent.setType("image/*,video/*");
        } else if (type.equalsIgnoreCase(OPEN_IMAGE_GALLERY)) {
            intent.setType("image/*");
        } else if (type.equalsIgnoreCase(OPEN_VIDEO_GALLERY)) {
            intent.setType("video/*");
        }

        // When cordova is null nothing is launched and the caller is not answered.
        if (cordova != null) {
            SdkFacade.setExternalActivityOpen(true);
            cordova.startActivityForResult(this, intent, AlertUtils.getGalleryRequestCode());
        }
    }

    // Reads the MP4 tracks, estimates the compressed size and tells whether compression is possible
    private boolean processOpenVideo(File videoFileInfo) {
        // Returns true when the video can be compressed, leaving videoDuration in milliseconds and
        // the frame-size fields filled for calculateEstimatedSize. Any exception gives false.
        try {
            if (AlertUtils.isLargeAudioDevice()) {
                Thread.sleep(1000);
            }

            // All probe results are reset first, so values from an earlier video never leak into
            // this estimate.
            originalWidth = 0;
            originalHeight = 0;
            resultWidth = 0;
            resultHeight = 0;
            bitrate = 0;
            videoDuration = 0;
            audioFramesSize = 0;
            videoFramesSize = 0;

            IsoFile isoFile = null;
            List<Box> boxes = new ArrayList<Box>();
            String videoPath = videoFileInfo.getAbsolutePath();

            try {
                // An OutOfMemoryError while parsing is logged and swallowed, and the track list
                // then stays empty.
                isoFile = new IsoFile(videoPath);
                boxes = Path.getPaths(isoFile, "/moov/trak/");
            } catch (OutOfMemoryError e) {
                PocLogger.log(TAG, "Exception in process video " + e);
            }

            // Unless the model matches the codec-skip key, a file without an mp4a audio sample
            // entry gets one of two outcomes. With isExtendedCapabilityEnabled it is estimated
            // from its duration; otherwise it is reported as not compressible.
            if (!AlertUtils.getModel().contains(AlertUtils.getCodecSkipKey())) {
                Box mp4a = null;
                try {
                    mp4a = Path
                            .getPath(isoFile, "/moov/trak/mdia/minf/stbl/stsd/mp4a/");
                } catch (OutOfMemoryError e) {
                    PocLogger.log(TAG, "Exception in process video " + e);
                }
                boolean hasMp4a = (mp4a != null);
                if (!hasMp4a) {
                    if (AlertUtils.isExtendedCapabilityEnabled()) {
                        PocLogger.log(TAG, "Video file is other than mp4 format");
                        // This return leaves the try before the final multiply by 1000, which
                        // matches calculateEstimatedOtherVideoSize already storing milliseconds.
                        return calculateEstimatedOtherVideoSize(videoFileInfo);
                    } else {
                        return false;
                    }
                }
            }

            boolean hasAvc1 = false;
            TrackBox lastTrackBox = null;

            // An avc1 sample entry relaxes the resize rule at the end: with it, compression counts
            // as possible even when the frame is not scaled.
            Box avc1 = Path.getPath(isoFile, "/moov/trak/mdia/minf/stbl/stsd/avc1/");
            hasAvc1 = (avc1 != null);

            TrackHeaderBox videoHeaderBox = null;

            // Each track's sample sizes are summed. Tracks whose header has a non-zero width and
            // height count as video; all others count as audio.
            for (Box box : boxes) {
                TrackBox trackBox = (TrackBox) box;
                lastTrackBox = trackBox;
                long sampleSizes = 0;
                long trackBitrate = 0;
                try {
                    MediaBox mediaBox = trackBox.getMediaBox();
                    MediaHeaderBox mediaHeaderBox = mediaBox.getMediaHeaderBox();
                    SampleSizeBox sizeBox = mediaBox.getMediaInformationBox().getSampleTableBox()
                            .getSampleSizeBox();
                    for (long size : sizeBox.getSampleSizes()) {
                        sampleSizes += size;
                    }
                    // Duration in seconds is the media header's duration over its timescale. Each
                    // track with a positive duration overwrites videoDuration, so the last such
                    // track wins. Bitrate is bytes * 8 / seconds, e.g. 1500000 bytes over 10 s
                    // gives 1200000.
                    float trackDuration = (float) mediaHeaderBox.getDuration() / mediaHeaderBox.getTimescale();
                    if (trackDuration > 0) {
                        videoDuration = trackDuration;
                        trackBitrate = (int) (sampleSizes * 8 / videoDuration);
                    }
                } catch (Exception e) {
                    PocLogger.log(TAG, " Error in processOpenVideo");
                }

                TrackHeaderBox headerBox = trackBox.getTrackHeaderBox();
                // On the width-cap model, wider headers are clamped to 1920 in memory before the
                // dimensions are read.
                if (headerBox.getWidth() > 1920 && Build.MODEL.equals(AlertUtils.getWidthCapModel())) {
                    headerBox.setWidth(1920);
                }
                if (headerBox.getWidth() != 0 && headerBox.getHeight() != 0) {
                    // Long division rounds the bitrate down to a multiple of 100000, then the
                    // result is capped at 900000. 1234567 becomes 1200000 and then 900000, while
                    // 456789 becomes 400000.
                    bitrate = (int) (trackBitrate / (100 * 1000) * 100 * 1000);
                    if (bitrate > 900000) {
                        bitrate = 900000;
                    }
                    videoHeaderBox = headerBox;
                    videoFramesSize += sampleSizes;
                } else {
                    audioFramesSize += sampleSizes;
                }
            }
            lastTrackBox.close();

            // A file with no track carrying both dimensions is not compressible.
            if (videoHeaderBox == null) {
                return false;
            }
            originalWidth = (int) videoHeaderBox.getWidth();
            originalHeight = (int) videoHeaderBox.getHeight();
            resultWidth = originalWidth;
            resultHeight = originalHeight;

            int maxSize = 640;

            // resize
            if (resultWidth >= maxSize || resultHeight >= maxSize) {
                // Frames with either side at least 640 are scaled so the longer side becomes 640.
                // For 1920x1080 the scale is 640/1920, giving 640x360. The bitrate is multiplied
                // by max(0.5, scale), so 900000 becomes 450000, and videoFramesSize is recomputed
                // at 56250 bytes per second of duration.
                float scale = 0;

                if (resultWidth > resultHeight) {
                    scale = (float) maxSize / resultWidth;
                } else {
                    scale = (float) maxSize / resultHeight;
                }

                resultWidth *= scale;
                resultHeight *= scale;
                // A zero bitrate, from a missing duration or a rate under 100000, keeps the summed
                // video sample sizes instead.
                if (bitrate != 0) {
                    bitrate *= Math.max(0.5f, scale);
                    videoFramesSize = (long) ((bitrate / 8) * videoDuration);
                }
            }

            // Without an AVC track, compression is only possible when both dimensions shrink
            if (!hasAvc1) {
                // A frame already below 640 on both sides is never scaled, so without avc1 it
                // always yields false.
                if ((resultWidth == originalWidth || resultHeight == originalHeight)) {
                    return false;
                }
            }
        } catch (Exception e) {
            PocLogger.log(TAG, "Error in processOpenVideo");
            return false;
        }
        // Multiply by 1000 for time in ms
        videoDuration *= 1000;
        return true;
    }

    /**
     * Copies the content behind the given URI into a temporary file and returns its path, or null on failure.
     */
    public String copyFileToTemp(Uri uri, String fileType) {
        // The extension comes from the display name returned by getFileName, so "report.final.pdf"
        // gives "pdf". A name without a dot returns null before any stream is opened.
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            String displayName = getFileName(uri);
            int position = displayName.lastIndexOf(".");
            if (position != -1) {
                String sdcardTempFileExtension = displayName.substring(position + 1);
                inputStream = PlatformApiDelegator.getContext().getContentResolver()
                        .openInputStream(uri);
                File tempFileStorage = StorageFacade.createCaptureFileWithExt(
                        4, sdcardTempFileExtension);
                fileOutputStream = new FileOutputStream(tempFileStorage);

                int readLen = 0;
                // Copies in 20 KB chunks, writing only the bytes read in each pass.
                byte[] byteBuf = new byte[20 * 1024];
                while ((readLen = inputStream.read(byteBuf)) != -1) {
                    fileOutputStream.write(byteBuf, 0, readLen);
                }
                // The finally block still closes both streams after this return.
                return tempFileStorage.getAbsolutePath();
            }
        } catch (Exception e) {
            PocLogger.log(TAG, "copyFileToTemp exception " + e.getMessage());
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception ex) {
                PocLogger.log(TAG, "copyFileToTemp exception " + ex.getMessage());
            }

            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception ex) {
                PocLogger.log(TAG, "copyFileToTemp exception " + ex.getMessage());
            }
        }
        return null;
    }

    /**
     * Dispatches by action name. Most actions return at once and answer later, from
     * onActivityResult or a worker thread, through the stored callbackContext.
     */
    @Override
    public boolean execute(String action, JSONArray args,
            CallbackContext callbackContext) throws JSONException {
        // Every action except these two replaces the shared callbackContext. Removing a temp file
        // or compressing a video while a capture is pending therefore does not redirect that
        // capture's answer.
        if (!action.equals(REMOVE_TEMP_MEDIA_FILE)
                && !action.equals(COMPRESS_VIDEO)) {
            this.callbackContext = callbackContext;
        }
        PocLogger.log(TAG,
                "callbackContext id: " + callbackContext.getCallbackId() + " action: " + action);

        if (action.equals(CAPTURE_IMAGE)) {
            try {
                JSONObject options = args.getJSONObject(0);
                if (options != null) {
                    // getBoolean throws when fromCallScreen is missing; the catch then sends ERROR
                    // and no picture is taken.
                    fromCamera = options.getBoolean("fromCallScreen");
                }
                takePicture();
            } catch (Exception e) {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                PocLogger.log(TAG, "Exception in CAPTURE_IMAGE: " + e.getMessage());
                e.printStackTrace();
                return true;
            }

            // NO_RESULT with keepCallback keeps the JavaScript callback open for the result that
            // arrives after the camera returns.
            PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT);
            result.setKeepCallback(true);

            callbackContext.sendPluginResult(result);
            return true;
        } else if (action.equals(CAPTURE_VIDEO)) {
            // When the SDK is running and a capture delay is configured, a worker thread opens the
            // camera after that many milliseconds. Only the direct path marks the capture as
            // requested.
            if (SdkFacade.isRunning() && (AlertUtils.getDelayForCaptureVideo() > 0)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int miliSeconds = AlertUtils.getDelayForCaptureVideo();
                            // attached a name to this thread for easy debug
                            Thread.currentThread().setName("CAPTURE_VIDEO Thread");
                            if (miliSeconds > 0) {
                                Thread.sleep(miliSeconds);
                            }
                            captureVideo();
                        } catch (InterruptedException e) {
                            PocLogger.log(TAG, "Exception in CAPTURE_VIDEO: " + e.getMessage());
                        }
                    }
                }).start();
            } else {
                SdkFacade.setVideoCaptureRequested(true);
                captureVideo();
            }

            PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT);
            result.setKeepCallback(true);

            callbackContext.sendPluginResult(result);
            return true;
        } else if (action.equals(OPEN_PUBLIC_GALLERY)) {
            // The gallery actions return without sending a result; the answer follows after the
            // picker returns.
            openGallery("openPublicGallery");
            return true;
        } else if (action.equals(OPEN_IMAGE_GALLERY)) {
            openGallery("openImageGallery");
            return true;
        } else if (action.equals(OPEN_VIDEO_GALLERY)) {
            // Opening the video gallery clears the capture-requested flag that captureVideo's
            // direct path sets.
            SdkFacade.setVideoCaptureRequested(false);
            openGallery("openVideoGallery");
            return true;
        } else if (action.equals(START_RECORDING_AUDIO)) {
            // A recording already in progress, as reported by getSpeechAvailable, is ignored
            // without answering.
            if (SdkFacade.getSpeechAvailable()) {
                PocLogger.log(TAG, "Recording already started. Ignore this request");
                return true;
            }

            // A blocked recording is refused once: the flag is cleared and error(0) is sent, so
            // the next request can proceed.
            if (SdkFacade.isRecordingBlocked()) {
                SdkFacade.setRecordingBlocked(false);
                this.callbackContext.error(0);
                return true;
            }

            // The options are read on the calling thread, so a missing first argument throws
            // JSONException out of execute.
            final JSONObject recordingArgs = args.getJSONObject(0);
            // just a new thread for these heavy stuff
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("RecorderState Thread");
                    try {
                        String feature = recordingArgs.getString("feature");
                        boolean proceedToRecord = false;
                        File playbackfileAddress = StorageFacade.getTempFile(2);

                        PocLogger.log(TAG, "-Recorder old State : " + SdkFacade.getSpeechAvailable());

                        // Any ongoing text-to-speech is stopped before the recorder starts.
                        if (SdkFacade.isSpeaking()) {
                            PocLogger.log(TAG, "Stop Cato Speak... PtxMediaPlugin");
                            SdkFacade.getTextToSpeech().stop();
                        }

                        StorageFacade.setStoredPath(feature);

                        SettingsSingleton.getInstance()
                                .applyUpdate(StorageFacade.getAudioPlayer());

                        // Recording starts only when an audio player exists; without one,
                        // proceedToRecord stays false and the caller gets error(0).
                        if (null != StorageFacade.getAudioPlayer()) {
                            StorageFacade.setStoredPath(feature);
                            proceedToRecord =
                                    StorageFacade
                                            .startRecording(playbackfileAddress.getAbsolutePath());
                            // The earpiece observer is registered only when a wired headset is
                            // connected and recording actually started; stopRecordingAudio
                            // unregisters it.
                            if (PlatformApiDelegator.getInstance().getWiredHeadsetStateOrdinal() == AlertUtils
                                    .getWiredHeadsetConnectedState().ordinal()) {
                                // Start the observer to listen for headset change
                                if (proceedToRecord) {
                                    AlertUtils.registerEarpieceObserver(AlertUtils
                                            .createEarpieceObserver());
                                }
                            }
                        }
                        if (proceedToRecord) {
                            // The answer goes through the plugin's field, which holds the context
                            // stored by execute unless a later call has replaced it.
                            PtxMediaPlugin.this.callbackContext.success();
                        } else {
                            PtxMediaPlugin.this.callbackContext.error(0);
                        }
                    } catch (JSONException je) {
                        PtxMediaPlugin.this.callbackContext.error(0);
                    }
                }
            }).start();

            return true;
        } else if (action.equals(STOP_AUDIO_RECORDING)) {
            // Stops the recorder on the calling thread and answers with the audio descriptor. When
            // the first argument's discardVMF is true, the recording is thrown away and 9058 is
            // sent.
            PocLogger.log(TAG, "handleImage() >> stopRecordingAudio called");
            JSONObject data = null;
            try {
                // A missing or malformed first argument is only logged; data stays null and the
                // discard checks are skipped.
                data = args.getJSONObject(0);
                PocLogger.log(TAG, "data " + data);
            } catch (Exception e) {
                PocLogger.log(TAG, "Error while reading discardVMF");
                e.printStackTrace();
            }
            AlertUtils.unregisterEarpieceObserver();

            // With no active recording, the stored path is reset to the none value and false is
            // returned without answering the callback.
            if (!SdkFacade.getSpeechAvailable()) {
                PocLogger.log(TAG, "handleImage() >> Aborting!  Recorder never"
                        + " started-----");
                StorageFacade.setStoredPath(StorageFacade.getNoneValue());
                return false;
            }
            String recorderState = StorageFacade.stopRecording();
            File recordedFile = null;
            String fileName = null;

            if (recorderState != null) {
                recordedFile = new File(recorderState);
            }

            // If record failed with exception, return failure from here
            if (recordedFile == null || !recordedFile.exists()) {
                // When stopRecording produced no file, a discard request gets 9058. Otherwise the
                // error depends on whether the stored path equals the fallback name: 9023 if it
                // does, 9027 if not.
                PocLogger.log(TAG, "handleAudio() >> stopRecordingAudio file is NULL ");
                if (data != null && data.getBoolean("discardVMF")) {
                    PocLogger.log(TAG,
                            "discardVMF true, so calling failure with 9058");
                    failPTXMediaOperations(9058);
                    return false;
                }

                if (StorageFacade.getStoredPath()
                        .equalsIgnoreCase(StorageFacade.getFallbackName())) {
                    failPTXMediaOperations(9023);
                } else {
                    failPTXMediaOperations(9027);
                }
                StorageFacade.setStoredPath(StorageFacade.getNoneValue());
                return false;
            }
            fileName = recordedFile.getName();

            // The descriptor's feature is the stored path that startRecordingAudio set from its
            // feature argument.
            long fileLength = recordedFile.length();
            String filePath = recordedFile.getParent();
            String feature = StorageFacade.getStoredPath();
            int duration = 0;

            // getBoolean throws when the key is absent, so a first argument that is present must
            // carry discardVMF.
            if (data != null && data.getBoolean("discardVMF")) {
                PocLogger.log(TAG,
                        "discardVMF true, so calling failure with 9058");
                failPTXMediaOperations(9058);
                recordedFile.delete();
                return false;
            }
            // If the audio file size is greater than the maximum attachment size, fail the operation
            // and return failure
            if (fileLength > SdkFacade.getInstance().getMaxAttachmentSize()) {
                // Unlike picked audio, a recording exactly at the maximum size passes; a larger
                // one is deleted and answered with 9006.
                PocLogger.log(TAG, "handleImage() >> Aborting! audio file size greater than "
                        + SdkFacade.getInstance().getMaxAttachmentSize());
                failPTXMediaOperations(9006);
                recordedFile.delete();
                return false;
            }

            Uri fileUri = Uri.fromFile(recordedFile);
            if (fileUri != null) {
                MediaPlayer mp = null;
                try {
                    // MediaPlayer.create returns null when the file cannot be prepared. The
                    // resulting exception is caught, duration stays 0, and any player created is
                    // released.
                    mp = MediaPlayer.create(PlatformApiDelegator.getContext(),
                            fileUri);
                    duration = mp.getDuration();
                } catch (Exception e) {
                    PocLogger.log(TAG, "STOP_AUDIO_RECORDING >> Exception! "
                            + StorageFacade.describeError(e));
                } finally {
                    if (mp != null) {
                        mp.release();
                    }
                }
            } else {
                PocLogger.log(TAG, "STOP_AUDIO_RECORDING >> Warning! fileUri is null");
            }

            JSONArray argsArray = new JSONArray();
            JSONObject fileDetails = new JSONObject();
            fileDetails.put("fileName", fileName);
            fileDetails.put("attachmentType", "audio");
            fileDetails.put("filePath", filePath + "/");
            fileDetails.put("fileSize", fileLength);
            fileDetails.put("duration", duration);
            fileDetails.put("feature", feature);
            argsArray.put(fileDetails);

            PocLogger.log(TAG, "handleImage() >> stopRecordingAudio file details "
                    + fileDetails.toString());
            this.callbackContext.success(argsArray);
            // Resetting the stored path to the none value ends this recording, the same reset the
            // failure paths make.
            StorageFacade.setStoredPath(StorageFacade.getNoneValue());
            PocLogger.log(TAG, "handleAudio() >> stopRecordingAudio finished");
            return true;
        } else if (action.equals(START_PLAYING_AUDIO)) {
            // filePath is concatenated with fileName directly, so it must end with a separator;
            // descriptors built in this class always end filePath with "/". The second argument
            // must hold isNativePlayerReq.
            JSONObject fileInfo = args.getJSONObject(0);
            String path = fileInfo.getString("filePath");
            String name = fileInfo.getString("fileName");
            boolean isNativePlayerReq = false;
            isNativePlayerReq = args.getJSONObject(1).getBoolean("isNativePlayerReq");
            String filePath = path.concat(name);
            if (!isNativePlayerReq) {
                if (StorageFacade.startPlaying(filePath)) {
                    this.callbackContext.success();
                    return true;
                }
                this.callbackContext.error(0);
                return true;
            } else {
                CbLiteBridge cblite = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(
                        InterfaceType.ENUM_CBLITE_INTERFACE);
                // The native-player path answers success after handing the arguments to the CbLite
                // bridge; nothing from openAudioPlayer is checked.
                cblite.openAudioPlayer(args);
                this.callbackContext.success();
                return true;
            }
        } else if (action.equals("seekToAudio")) {
            // Of the remaining audio actions only stopPlayingAudio does any work. seekToAudio,
            // pausePlayingAudio, setVolume and create return false, the rest return true, and none
            // of them answers.
            return false;
        } else if (action.equals("pausePlayingAudio")) {
            return false;
        } else if (action.equals("stopPlayingAudio")) {
            StorageFacade.stopPlaying();
            return true;
        } else if (action.equals("setVolume")) {
            return false;
        } else if (action.equals("getCurrentPositionAudio")) {
            return true;
        } else if (action.equals("getDurationAudio")) {
            return true;
        } else if (action.equals("create")) {
            args.getString(0);
            return false;
        } else if (action.equals("release")) {
            return true;
        } else if (action.equals(LAUNCH_DOCUMENT_GALLERY)) {
            openDocumentGallery();
            return true;
        } else if (action.equals(GET_SELF_CURRENT_LOCATION)) {
            // With a location available, getSelfCurrentLocation answers. Otherwise a worker thread
            // calls PlatformApiDelegator.cancel() and nothing is sent from here. Both paths return
            // false.
            if (SdkFacade.getInstance().isLocationAvailable()) {
                getSelfCurrentLocation();
            } else {
                new Thread() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("getLocation Thread");
                        PlatformApiDelegator.getInstance().cancel();
                    }
                }.start();
            }
            return false;
        } else if (action.equals(LAUNCH_VIDEO_NATIVE_PLAYER)) {
            // The CbLite bridge receives the whole argument array, and this action never answers
            // the callback itself.
            if (args != null) {
                CbLiteBridge cblite = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(
                        InterfaceType.ENUM_CBLITE_INTERFACE);
                cblite.launchVideoPlayer(args);
            }
            return true;
        } else if (action.equals(LAUNCH_DOCUMENT_READER)) {
            if (args != null) {
                CbLiteBridge cblite = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(
                        InterfaceType.ENUM_CBLITE_INTERFACE);
                cblite.launchDocumentReader(args);
            }
            return true;
        } else if (action.equals(REMOVE_TEMP_MEDIA_FILE)) {
            try {
                // filePath and fileName are joined directly. The file is deleted only when its
                // canonical path, with "." and ".." segments and links resolved, contains
                // StorageFacade.getAppTag(). This action never answers the callback.
                JSONObject fileInfo = args.getJSONObject(0);
                String filePath = fileInfo.getString("filePath");
                String sdcardFullPath = filePath
                        .concat(fileInfo.getString("fileName"));
                PocLogger.log(TAG, "REMOVE_TEMP_MEDIA_FILE=>  called  file path => "
                        + filePath);
                File file = new File(sdcardFullPath);
                if (file.exists()) {
                    String sdcardRootdir = StorageFacade.getAppTag();
                    if ((!(null == file)) && (file.getCanonicalPath().contains(sdcardRootdir))) {
                        boolean isFileDeleted = file.delete();
                        PocLogger.log(TAG, "isFileDeleted=>  " + isFileDeleted
                                + " REMOVE_TEMP_MEDIA_FILE File path=> "
                                + file.getAbsolutePath());
                    }
                }

                // attachmentType is read after the delete, so a missing key is only logged by the
                // catch and the file is still removed; audio also stops playback.
                String attachmentType = fileInfo.getString("attachmentType");
                if (attachmentType.equalsIgnoreCase("audio")) {
                    StorageFacade.stopPlaying();
                }
            } catch (Exception e) {
                PocLogger.log(TAG,
                        "error in REMOVE_TEMP_MEDIA_FILE " + StorageFacade.describeError(e));
            }
            return true;
        } else if (action.equals(COMPRESS_VIDEO)) {
            try {
                // The video info is the first object inside the first argument, which is itself an
                // array; no answer is sent from here.
                JSONObject videoInfo = args.getJSONArray(0).getJSONObject(0);
                CbLiteBridge cblite = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(
                        InterfaceType.ENUM_CBLITE_INTERFACE);
                cblite.compressVideo(videoInfo);
            } catch (Exception e) {
                PocLogger.log(TAG,
                        "error in COMPRESS_VIDEO " + StorageFacade.describeError(e));
            }
            return true;
        } else if (action.equals(GET_MAX_ATTACHMENT_SIZE_ALLOWED)) {
            try {
                // Answers with {"getMaxAttachmentSizeAllowed": size}, the same limit the handlers
                // enforce.
                long size = SdkFacade.getInstance().getMaxAttachmentSize();
                JSONObject responseObj = new JSONObject();
                responseObj.put("getMaxAttachmentSizeAllowed", size);
                this.callbackContext.success(responseObj);
                return true;
            } catch (Exception e) {
                PocLogger.log(TAG, "GET_MAX_ATTACHMENT_SIZE_ALLOWED >> Exception! "
                        + StorageFacade.describeError(e));
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                return false;
            }
        } else if (action.equals(VALIDATE_FILE_TYPE)) {
            PocLogger.log(TAG, "VALIDATE_FILE_TYPE called...");
            JSONArray argsArray;
            String fileName;
            String filePath;

            // With attachment validation disabled, or a storageType matching neither folder, true
            // is returned without any answer.
            if (FeatureFlags.isAttachmentValidationEnabled()) {
                JSONObject options = args.getJSONObject(0);
                String storageType = options.getString("storageType");

                // 1) is CBL check
                if (storageType.equals(StorageFacade.getCblFolder())) {
                    try {
                        // The CBL check passes all arguments to StorageFacade.validateFileType.
                        // Only an apiStatus of "success" produces an isValid answer; anything else
                        // sends error(0).
                        JSONObject dataObj = StorageFacade.validateFileType(args);
                        String validationStatus = dataObj.getString("apiStatus");
                        PocLogger.log(TAG, "apiStatus" + validationStatus);
                        if ((validationStatus != null)
                                && validationStatus.equals("success")) {
                            PocLogger.log(TAG, "Validation success...");
                            boolean isValidFile = dataObj.getBoolean("isFileValid");

                            argsArray = new JSONArray();
                            JSONObject updatedOption = options;
                            updatedOption.put("isValid", isValidFile);
                            argsArray.put(updatedOption);

                            PocLogger.log(TAG,
                                    "validated data to UI:==" + argsArray);
                            this.callbackContext.success(argsArray);
                        } else {
                            PocLogger.log(TAG, "Validation failure...");
                            this.callbackContext.error(0);
                        }
                    } catch (Exception e) {
                        PocLogger.log(TAG,
                                "VALIDATE_FILE_TYPE: PTX_STORAGE_CBL Exception..!");
                        this.callbackContext.error(0);
                    }
                }
                // 2) is SdCard check
                else if (storageType.equals(StorageFacade.getSdCardName())) {
                    try {
                        fileName = options.getString("fileName");
                        filePath = options.getString("filePath");
                        // Reads at most the first 1000 bytes, and a shorter file leaves the rest
                        // of the buffer zero. The full path and name go along with the buffer to
                        // validateMagicBytes.
                        File fileobj = new File(filePath + fileName);
                        FileInputStream fis = new FileInputStream(fileobj);
                        final int fileBufSize = 1000;
                        byte[] buf = new byte[fileBufSize];
                        fis.read(buf, 0, fileBufSize);
                        boolean isValidFile = StorageFacade
                                .validateMagicBytes((filePath + fileName), buf, fileName);
                        fis.close();
                        PocLogger.log(TAG, "isValidFile: " + isValidFile);

                        argsArray = new JSONArray();
                        // updatedOption is the same object as options, so the caller's options
                        // come back with isValid added.
                        JSONObject updatedOption = options;
                        updatedOption.put("isValid", isValidFile);
                        argsArray.put(updatedOption);

                        this.callbackContext.success(argsArray);
                    } catch (Exception e) {
                        PocLogger.log(TAG,
                                "VALIDATE_FILE_TYPE: PTX_STORAGE_SDCARD Exception..!");
                        this.callbackContext.error(0);
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts file size in long format to readable String
     * param size
     * file size.
     */
    public String formatFileSize(long size) {
        // Uses binary units with one decimal: 1023 gives "1023 B", 1536 gives "1.5 KB" and 5 *
        // 1024 * 1024 gives "5.0 MB". String.format uses the default locale's decimal separator.
        String readableFileSize;
        if (size < 1024) {
            readableFileSize = String.format("%d B", size);
        } else if (size < 1024 * 1024) {
            readableFileSize = String.format("%.1f KB", size / 1024.0f);
        } else if (size < 1024 * 1024 * 1024) {
            readableFileSize = String.format("%.1f MB", size / 1024.0f / 1024.0f);
        } else {
            readableFileSize = String.format("%.1f GB", size / 1024.0f / 1024.0f / 1024.0f);
        }
        return readableFileSize;
    }

    /**
     * Returns the filename as a string from an URI
     * param uri
     *            the URI.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = null;
            try {
                cursor = PlatformApiDelegator.getInstance().getContext().getContentResolver()
                        .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                PocLogger.log(TAG, "getFileName exception " + e.getMessage());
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

    // Handles the results of the camera, gallery and file pickers
    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes are compared as literals. 9 takes the video path, 8 the image path, 10
        // gallery picks, 21 custom-picker files and 11 document picks; any other code only reaches
        // super.
        PocLogger.log(TAG, "onActivityResult requestCode: " + requestCode);

        // When a location check is required and location is off, the result is dropped before
        // anything else: the external-activity flags stay set and super is not called.
        if (FeatureFlags.isLocationCheckRequired()) {
            GeolocationService geoLocationServiceInstance = (GeolocationService) ServiceRegistry
                    .getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
            if (!geoLocationServiceInstance.isLocationEnabled()) {
                return;
            }
        }

        // The flags set before launching are cleared here for every request code.
        SdkFacade.setExternalActivityOpen(false);
        SdkFacade.setVideoCaptureOpen(false);

        if (requestCode == 9) {
            PocLogger.log(TAG, "Entered Take video");
            PocLogger.log(TAG, "resultCode " + resultCode);

            // The grants made in captureVideo are revoked before the result is handled, under the
            // same device condition that created them.
            if (filePermissionUri != null && AlertUtils.isLexL11Device()) {
                PlatformApiDelegator.getContext().revokeUriPermission(filePermissionUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                filePermissionUri = null;
            }

            if (videoFileURI != null && AlertUtils.isDelayReqToCancelVideoRecord()) {
                PlatformApiDelegator.getContext().revokeUriPermission(videoFileURI,
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                videoFileURI = null;
            }

            // RESULT_OK calls handleVideo with capturedVideo true, so the saved EXTRA_OUTPUT path
            // or the returned Uri supplies the file.
            if (resultCode == Activity.RESULT_OK) {
                handleVideo(intent, true, false);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                PocLogger.log(TAG, "User canceled TAKE_VIDEO operation");
                PocLogger.log(TAG, "IS_PTTCALL_CANCELLED_RECORDING true");

                // A cancel while a capture is pending still runs handleVideo with abort set, which
                // drops the saved path without reporting it. The pending flag is cleared unless
                // delayed cancel is configured. The audio session is stopped only when no capture
                // remains pending.
                if (SdkFacade.isCapturePending()) {
                    handleVideo(intent, true, true);
                    if (!AlertUtils.isDelayReqToCancelVideoRecord()) {
                        SdkFacade.setCapturePending(false);
                    }
                }
                FileChooserLauncher.getInstance().resetSession();
                AudioPlayerManager.getInstance().notifyCaptureVideoCancel();
                if (!SdkFacade.isCapturePending()) {
                    AudioSessionManager.getInstance().stopSession();
                }
            } else {
                // Any other result code only notifies the cancel.
                PocLogger.log(TAG, "User canceled TAKE_VIDEO operation");
                AudioPlayerManager.getInstance().notifyCaptureVideoCancel();
            }
        } else if (requestCode == 8) { // CAPTURE IMAGE
            // On tablets, the orientation saved before capture is pinned again. For a capture not
            // started from the call screen, a worker thread releases it to unspecified after 2000
            // ms. Both saved values are then reset.
            if (AlertUtils.isTabletDevice(PlatformApiDelegator.getContext())) {
                Activity activity = AppComponents.getInstance().getCurrentActivity();
                if (fromCamera) {
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else {
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    // set sensor back
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.currentThread().setName("setRequestedOrientation Thread");
                                Thread.sleep(2000);
                                AppComponents.getInstance().getCurrentActivity()
                                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            } catch (InterruptedException e) {
                            }
                        }
                    }).start();
                }
                fromCamera = false;
                orientation = -1;
            }

            // A successful capture is finished by handleImage with fromCamera true, which reports
            // through the capture-success notification.
            if (resultCode == Activity.RESULT_OK) {
                if (currentPicturePath != null) {
                    SdkFacade.setImageCaptureOpen(false);
                    handleImage(currentPicturePath, true);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel with no capture pending, an image the camera already wrote with a
                // non-zero length is still delivered. With a capture pending, the path is
                // discarded instead.
                if (!SdkFacade.isCapturePending()) {
                    PocLogger.log(TAG,
                            " canceled TAKE_IMAGE operation due to PTT call Interaction:"
                                    + currentPicturePath);
                    File imageFile = currentPicturePath != null ? new File(currentPicturePath) : null;
                    if (imageFile != null && imageFile.exists() && (imageFile.length() > 0)) {
                        SdkFacade.setImageCaptureOpen(false);
                        handleImage(currentPicturePath, true);
                    }
                } else {
                    PocLogger.log(TAG,
                            "User canceled TAKE_IMAGE operation " + currentPicturePath);
                    SdkFacade.setImageCaptureOpen(false);
                    currentPicturePath = null;
                }
            }
        } else if (requestCode == 10) {
            // A gallery result that is neither OK nor CANCELED is answered with 9008; a cancel is
            // only logged.
            try {
                if (resultCode == Activity.RESULT_OK) {
                    handleGallerySelection(intent);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    PocLogger.log(TAG, " User canceled TAKE_IMAGE operation");
                } else {
                    PocLogger.log(TAG, " User canceled TAKE_IMAGE operation ");
                    failPTXMediaOperations(9008);
                }
            } catch (Exception e) {
                PocLogger.log(TAG,
                        "Exception PTX_PICK_FROM_GALLERY " + StorageFacade.describeError(e));
            }
        } else if (requestCode == 21) {
            if (resultCode == Activity.RESULT_OK) {
                // Code 21 takes the file from the custom picker's GetPath and GetFileName extras
                // rather than from the Intent's data.
                handleFilePickSelection(intent, true);
            } else {
                PocLogger.log(TAG, "User canceled PICK_FILE operation");
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                PocLogger.log(TAG, "User  PICK_FILE operation with RESULT_OK");
                handleFilePickSelection(intent, false);
            } else {
                PocLogger.log(TAG, "User canceled PICK_FILE operation");
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Launches the camera with EXTRA_OUTPUT set to a FileProvider Uri for a new temp file and
     * records that file in currentPicturePath for onActivityResult. Exceptions are only logged.
     * When cordova is null the path is stored but nothing is launched.
     */
    public void takePicture() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Create the File where the photo should go
            File file = StorageFacade.getTempFile(0);

            currentPicturePath = file.getAbsolutePath();
            Uri fileUri = FileProvider.getUriForFile(PlatformApiDelegator.getContext(),
                    PlatformApiDelegator.getInstance().getContext().getPackageName() + ".fileprovider1", file);
            // The Uri is also recorded with FileChooserLauncher.setPendingUri, as
            // handleGallerySelection does for picks.
            FileChooserLauncher.setPendingUri(fileUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // start the image capture Intent
            if (cordova != null) {
                SdkFacade.setExternalActivityOpen(true);
                if (AlertUtils.isTabletDevice(PlatformApiDelegator.getContext())) {
                    Activity activity = AppComponents.getInstance().getCurrentActivity();
                    orientation = activity.getResources().getConfiguration().orientation;
                    PocLogger.log(TAG, "Orientation " + " before capture: " + orientation);
                }
                // onActivityResult clears this flag on the paths that handle or discard the
                // captured image.
                SdkFacade.setImageCaptureOpen(true);
                cordova.startActivityForResult(this, intent, AlertUtils.getImageRequestCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.log(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Sends the error code through the shared callbackContext, which belongs to the latest storing
     * execute; it must not have been cleared by a handler.
     */
    public void failPTXMediaOperations(int errorCode) {
        callbackContext.error(errorCode);
    }

    /**
     * Returning null leaves every message unhandled by this plugin.
     */
    @Override
    public Object onMessage(String id, Object data) {
        return null;
    }

    /**
     * Sends the array as success through the shared callbackContext, under the same rule as
     * failPTXMediaOperations.
     */
    public void successPTXMediaOperations(JSONArray array) {
        callbackContext.success(array);
    }
}
