/*
 * Reads camera details from the camera2 CameraManager and turns them into the int arrays and
 * legacy facing constants that KodCameraInfo exposes. GetCameraCount queries the camera id list,
 * stores the result in PocMisc and returns it, with -1 meaning no usable count. GetCameraInfo
 * checks the index against that count, then reads the characteristics of the camera at that
 * position in the id list. It fills output formats, flattened width/height pairs for
 * SurfaceTexture output, and AE target fps ranges scaled by 1000. getCameraFacing is a thin
 * wrapper that returns -1 when GetCameraInfo gives null.
 */
package com.fenmezo.mcvideo;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obfuscated.APIAgent;
import obfuscated.PocMisc;
import obfuscated.PocLogger;

public class KodCameraInfo {
    private static String TAG = KodCameraInfo.class.getCanonicalName();
    /**
     * Holds a legacy Camera.CameraInfo facing constant. It is left at 0, which is
     * CAMERA_FACING_BACK in that API, when the lens facing is external or unreported.
     */
    public int facing;
    /**
     * Image format constants taken straight from the stream configuration map.
     */
    public int[] supportedFormat;
    @SuppressWarnings("unused")
    public int orient;
    /**
     * Flattened width,height pairs, so the sizes 1920x1080 and 1280x720 become
     * [1920,1080,1280,720].
     */
    public int[] supportedSize;
    /**
     * Flattened lower,upper fps pairs multiplied by 1000, so a [15,30] range is stored as
     * 15000,30000.
     */
    public int[] supportedFps1000;

    @TargetApi(21)
    public static int GetCameraCount() {
        // Stays -1 if getCameraIdList throws, and -1 is still recorded in PocMisc and returned.
        int cameraCount = -1;
        // The camera APIs are not queried on sq80x models; the count stays -1 there.
        if (!Build.MODEL.contains("sq80x")) {

            try {
                CameraManager cm = (CameraManager) APIAgent.getInstance().getContextValue().getSystemService(Context
                        .CAMERA_SERVICE);
                String[] cameraList = cm.getCameraIdList();
                cameraCount = cameraList.length;
            } catch (CameraAccessException e) {
                PocLogger.logVerboseFormat(TAG, "Exception is GetCameraCount" + e.getMessage());
            }
        } else {
            cameraCount = -1;
        }
        PocLogger.logVerboseFormat(TAG, "Entering getcameara count:" + cameraCount);
        // The count is written to PocMisc on every call, including the -1 cases.
        PocMisc.getInstance().setCameraCount(cameraCount);
        return cameraCount;
    }

    @TargetApi(21)
    public static KodCameraInfo GetCameraInfo(int idx) {
        KodCameraInfo kodCameraInfo = null;
        PocLogger.logVerboseFormat(TAG, "Entering getcamearainfo. idx:" + idx);
        // This calls GetCameraCount, so the id list is queried once here and again below. When the
        // count is -1, every index is rejected and null is returned.
        if ((idx < 0) || (idx >= GetCameraCount())) {
            return null;
        }
        kodCameraInfo = new KodCameraInfo();
        // The object already exists here, so an exception inside this block still returns an
        // instance, with the arrays not yet assigned left null.
        try {
            CameraManager cm = (CameraManager) APIAgent.getInstance().getContextValue().getSystemService(Context
                    .CAMERA_SERVICE);
            String[] cameraList = cm.getCameraIdList();
            // idx is a position in the id list, not a camera id string, so it relies on
            // CameraManager returning ids in the same order on both queries.
            CameraCharacteristics characteristics = cm.getCameraCharacteristics(cameraList[idx]);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Range<Integer>[] range = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            android.util.Size[] videoSizes = map.getOutputSizes(SurfaceTexture.class);
            ArrayList<android.util.Size> videoSizeList = new ArrayList<>(Arrays.asList(videoSizes));
            kodCameraInfo.supportedFormat = map.getOutputFormats();

            Integer cameraFacing =  characteristics.get(CameraCharacteristics.LENS_FACING);
            if(cameraFacing != null && cameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
                kodCameraInfo.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            } else if (cameraFacing != null && cameraFacing == CameraCharacteristics.LENS_FACING_BACK) {
                kodCameraInfo.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            }

            kodCameraInfo.supportedSize = SizeListToIntArray(videoSizeList);
            kodCameraInfo.supportedFps1000 = RangeToIntArray(range);
        } catch (CameraAccessException e) {
            PocLogger.logVerboseFormat(TAG, "CameraAccessException:" + e.getMessage());
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "Exception:" + e.getMessage());
        }
        return kodCameraInfo;
    }

    @TargetApi(21)
    private static int[] IntArrayListToIntArray(List<int[]> arrays) {
        // Each element adds only its first two entries, so the result is twice the list size.
        int[] supportedformat = new int[arrays.size() * 2];
        int index = 0;
        for (int[] format : arrays) {
            supportedformat[index++] = format[0];
            supportedformat[index++] = format[1];
        }
        return supportedformat;
    }

    private static int[] IntegerListToIntArray(List<Integer> list) {
        int[] intArray = new int[list.size()];
        int i = 0;
        for (Integer n : list) {
            intArray[i++] = n.intValue();
        }
        return intArray;
    }

    private static int[] SizeListToIntArray(List<android.util.Size> list) {
        int[] intArray = new int[list.size() * 2];
        int i = 0;
        for (android.util.Size n : list) {
            intArray[i++] = n.getWidth();
            intArray[i++] = n.getHeight();
        }
        return intArray;
    }

    private static int[] RangeToIntArray(Range<Integer>[] list) {
        int[] intArray = new int[list.length * 2];
        int i = 0;
        for (Range<Integer> range : list) {
            // The scaling by 1000 is what gives supportedFps1000 its units.
            intArray[i++] = range.getLower().intValue()*1000;
            intArray[i++] = range.getUpper().intValue()*1000;
        }
        return intArray;
    }

    private static android.util.Size[] chooseVideoSize(android.util.Size[] choices) {
        List<android.util.Size> sizeList = new ArrayList<>();
        for (android.util.Size size : choices) {
            PocLogger.logVerboseFormat(TAG, "media recorder size width and height " + size.getWidth() + " " + size
                    .getHeight());
            // Integer arithmetic test for a 4:3 aspect. For 640x480, 480*4/3 = 640, so it is kept;
            // for 1280x720, 720*4/3 = 960, so it is dropped.
            if (size.getWidth() == size.getHeight() * 4 / 3) {
                sizeList.add(size);

            }
        }
        PocLogger.logVerboseFormat(TAG, "Couldn't find any suitable video size");
        android.util.Size[] outputArray = new android.util.Size[sizeList.size()];
        for (int i = 0; i < sizeList.size(); i++) {
            outputArray[i] = sizeList.get(i);
        }
        return outputArray;
    }
    @TargetApi(21)
    public static int getCameraFacing(int cameraId){
        // Uses the same index rules as GetCameraInfo, so an out-of-range index or a -1 count
        // yields -1.
        KodCameraInfo info = KodCameraInfo.GetCameraInfo(cameraId);
        if(info!= null)
            return info.facing;
        return -1;
    }
}
