package com.kn.jni;

/**
 * Native entry points into the engine library, one static method per C struct field accessor or
 * API call. Each struct accessor takes the raw native address as a long plus the Java wrapper that
 * owns it. Passing the wrapper keeps it reachable for the whole call, so the garbage collector
 * cannot free the native memory while C code is still reading it. Keep both arguments in every
 * call. Signatures must match the native symbols exactly; renaming, reordering or retyping a
 * parameter here breaks the link at run time rather than at compile time.
 */
class CdeApiJNI {

    /**
     * The count is a short, so it holds at most 32767 entries. It should agree with the number of
     * elements reachable through the array set just below, because native code reads the array
     * using this count.
     */
    public final static native void KN_DeviceTelemetryDetails_telemetryInfoCount_set(long lKN_DeviceTelemetryDetails, KN_DeviceTelemetryDetails _this, short telemetryInfoCount);
    /**
     * Returns a raw native address, not a wrapper. Zero means the field is unset, and callers must
     * check for it before wrapping or indexing the result.
     */
    public final static native long KN_DeviceTelemetryDetails_telemetryInfo_get(long lKN_DeviceTelemetryDetails, KN_DeviceTelemetryDetails _this);
    /**
     * Takes the address produced by the matching Array_cast call, not the Java array wrapper. The
     * struct stores only the pointer, so the array's owner must stay alive for as long as this
     * struct may be read.
     */
    public final static native void KN_DeviceTelemetryDetails_telemetryInfo_set(long lKN_DeviceTelemetryDetails, KN_DeviceTelemetryDetails _this, long lKN_DeviceTelemetryInfo_Array_cast);
    /**
     * Engine calls that take a trailing userData are asynchronous-style requests. The short they
     * return is a status code from the engine, not the result data, which is delivered separately
     * against userData.
     */
    public final static native short KN_DownloadAttachment(long lKN_MIAttachmentInfo, KN_MIAttachmentInfo KN_MIAttachmentInfo1, long lchSavePath, long userData);
    public final static native short KN_DualAudioForSameTalker(short enable, long userData);
    public final static native short KN_EmergencyAlertInfo_alertDeliveryInd_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_alertDeliveryInd_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, short alertInd);
    public final static native int KN_EmergencyAlertInfo_alertType_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_alertType_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, int i);
    public final static native String KN_EmergencyAlertInfo_auId_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_auId_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, String auId);
    public final static native int KN_EmergencyAlertInfo_cancelReason_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_cancelReason_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, int i);
    public final static native int KN_EmergencyAlertInfo_emrgTargetType_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_emrgTargetType_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, int i);
    public final static native String KN_EmergencyAlertInfo_emrgTarget_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_emrgTarget_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, String emrgTarget);
    public final static native short KN_EmergencyAlertInfo_isAlertAck_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_isAlertAck_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, short isAlertAck);
    public final static native long KN_EmergencyAlertInfo_sDeviceStatusInfo_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    /**
     * Nested struct setters take the address of the source struct together with its wrapper. The
     * wrapper is passed only to keep it reachable during the copy into the enclosing struct.
     */
    public final static native void KN_EmergencyAlertInfo_sDeviceStatusInfo_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, long lKN_DeviceStatusInfo, KN_DeviceStatusInfo KN_DeviceStatusInfo1);
    public final static native long KN_EmergencyAlertInfo_sEmrgOrgLocation_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_sEmrgOrgLocation_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, long lKN_LocationInfo, KN_LocationInfo KN_LocationInfo1);
    public final static native int KN_EmergencyAlertInfo_updateReason_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_updateReason_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, int i);
    public final static native String KN_EmergencyAlertInfo_userInEmrg_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_userInEmrg_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, String userInEmrg);
    public final static native String KN_EmergencyAlertInfo_userNameInEmrg_get(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this);
    public final static native void KN_EmergencyAlertInfo_userNameInEmrg_set(long lKN_EmergencyAlertInfo, KN_EmergencyAlertInfo _this, String userNameInEmrg);
    /**
     * Unsigned 32-bit C fields are carried as a Java long so that values above 2147483647 keep
     * their sign. Treat any value outside 0 to 4294967295 as out of range for the native side.
     */
    public final static native long KN_EmergencyConfigInfo_changeBitSet_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_changeBitSet_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, long changeBitSet);
    public final static native long KN_EmergencyConfigInfo_emrLocTimer_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrLocTimer_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, long emrLocTimer);
    public final static native int KN_EmergencyConfigInfo_emrgCallMode_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgCallMode_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int emrgCallMode);
    public final static native short KN_EmergencyConfigInfo_emrgCancelReaonPopup_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgCancelReaonPopup_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, short emrgCancelReaonPopup);
    public final static native long KN_EmergencyConfigInfo_emrgDstNodeList_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    /**
     * Same contract as the telemetry array setter: pass the address from
     * KN_EmergencyDestinationNode_Array_cast. The node count is not stored alongside it in these
     * accessors, so native readers must learn the length elsewhere.
     */
    public final static native void KN_EmergencyConfigInfo_emrgDstNodeList_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, long lKN_EmergencyDestinationNode_Array_cast);
    public final static native int KN_EmergencyConfigInfo_emrgDstType_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgDstType_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int emrgDstType);
    public final static native int KN_EmergencyConfigInfo_emrgHardPTTMode_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgHardPTTMode_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int emrgHardPTTMode);
    public final static native int KN_EmergencyConfigInfo_emrgTalkGrpSteeringMode_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_emrgTalkGrpSteeringMode_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int emrgTalkGrpSteeringMode);
    public final static native int KN_EmergencyConfigInfo_incomingEmrgAlertConfig_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_incomingEmrgAlertConfig_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int i);
    public final static native int KN_EmergencyConfigInfo_outgoingEmrgAlertConfig_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_outgoingEmrgAlertConfig_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, int i);
    public final static native short KN_EmergencyConfigInfo_selfEmrgCancelFlag_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_selfEmrgCancelFlag_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, short selfEmrgCancelFlag);
    public final static native short KN_EmergencyConfigInfo_selfEmrgStartFlag_get(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this);
    public final static native void KN_EmergencyConfigInfo_selfEmrgStartFlag_set(long lKN_EmergencyConfigInfo, KN_EmergencyConfigInfo _this, short selfEmrgStartFlag);
    /**
     * The four Array methods for each element type follow one pattern. cast turns an array wrapper
     * into the element pointer that struct fields expect. frompointer wraps an existing native
     * address without copying. getitem and setitem index it directly.
     */
    public final static native long KN_EmergencyDestinationNode_Array_cast(long lKN_EmergencyDestinationNode_Array, KN_EmergencyDestinationNode_Array _this);
    public final static native long KN_EmergencyDestinationNode_Array_frompointer(long lKN_EmergencyDestinationNode_Array);
    /**
     * The index is not range-checked on the Java side. An index outside the native allocation
     * reads or writes arbitrary memory instead of throwing, so callers must bound it by the
     * element count held in the owning struct.
     */
    public final static native long KN_EmergencyDestinationNode_Array_getitem(long lKN_EmergencyDestinationNode_Array, KN_EmergencyDestinationNode_Array _this, int index);
    /**
     * setitem copies the given element into the slot at index. The source wrapper is passed again
     * only to keep it reachable during the copy.
     */
    public final static native void KN_EmergencyDestinationNode_Array_setitem(long lKN_EmergencyDestinationNode_Array, KN_EmergencyDestinationNode_Array _this, int index, long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode KN_EmergencyDestinationNode1);
    public final static native int KN_EmergencyDestinationNode_entryPriority_get(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this);
    public final static native void KN_EmergencyDestinationNode_entryPriority_set(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this, int i);
    public final static native int KN_EmergencyDestinationNode_entryType_get(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this);
    public final static native void KN_EmergencyDestinationNode_entryType_set(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this, int i);
    public final static native String KN_EmergencyDestinationNode_entryUri_get(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this);
    public final static native void KN_EmergencyDestinationNode_entryUri_set(long lKN_EmergencyDestinationNode, KN_EmergencyDestinationNode _this, String entryUri);
    public final static native int KN_EmergencyRejoinInfo_emrgTargetType_get(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this);
    public final static native void KN_EmergencyRejoinInfo_emrgTargetType_set(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this, int emrgTargetType);
    public final static native String KN_EmergencyRejoinInfo_emrgTarget_get(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this);
    public final static native void KN_EmergencyRejoinInfo_emrgTarget_set(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this, String emrgTarget);
    public final static native short KN_EmergencyRejoinInfo_isUserInEmrg_get(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this);
    public final static native void KN_EmergencyRejoinInfo_isUserInEmrg_set(long lKN_EmergencyRejoinInfo, KN_EmergencyRejoinInfo _this, short i);
    public final static native short KN_EnableStatsForVideoCall(short enable, long userData);
    public final static native short KN_EndCall(long lKN_CallDetail, KN_CallDetail KN_CallDetail1, long userData);
    public final static native short KN_EndMediaTransmissionReq(long callId, long userData);
    public final static native short KN_EndVideoCall(long videoCallId, short flag, long userData);
    public final static native String KN_EngineBuildInfo_buildDate_get(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this);
    public final static native void KN_EngineBuildInfo_buildDate_set(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this, String buildDate);
    public final static native String KN_EngineBuildInfo_majorVersion_get(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this);
    public final static native void KN_EngineBuildInfo_majorVersion_set(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this, String majorVersion);
    public final static native String KN_EngineBuildInfo_minorVersion_get(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this);
    public final static native void KN_EngineBuildInfo_minorVersion_set(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this, String minorVersion);
    public final static native String KN_EngineBuildInfo_patchNum_get(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this);
    public final static native void KN_EngineBuildInfo_patchNum_set(long lKN_EngineBuildInfo, KN_EngineBuildInfo _this, String patchNum);
    /**
     * Enum-typed C fields cross as plain int. Any int is accepted here, so values outside the
     * native enum are passed through unchecked.
     */
    public final static native int KN_ExtApplicationID_eExtAppIDType_get(long lKN_ExtApplicationID, KN_ExtApplicationID _this);
    public final static native void KN_ExtApplicationID_eExtAppIDType_set(long lKN_ExtApplicationID, KN_ExtApplicationID _this, int i);
    public final static native String KN_ExtApplicationID_pExtAppIDContent_get(long lKN_ExtApplicationID, KN_ExtApplicationID _this);
    public final static native void KN_ExtApplicationID_pExtAppIDContent_set(long lKN_ExtApplicationID, KN_ExtApplicationID _this, String pExtAppIDContent);
    /**
     * The length travels separately from the content string. When setting the content, set this to
     * match, because native readers may use the length rather than a terminator.
     */
    public final static native int KN_ExtApplicationID_uiContentLen_get(long lKN_ExtApplicationID, KN_ExtApplicationID _this);
    public final static native void KN_ExtApplicationID_uiContentLen_set(long lKN_ExtApplicationID, KN_ExtApplicationID _this, int i);
    /**
     * File sizes are carried as long, the same unsigned widening used for other 32-bit counters. A
     * size limit of 0 is passed to native code as is; its meaning is decided there.
     */
    public final static native long KN_FD_Config_Info_maxAutoDownloadFDFileSize_get(long lKN_FD_Config_Info, KN_FD_Config_Info _this);
    public final static native void KN_FD_Config_Info_maxAutoDownloadFDFileSize_set(long lKN_FD_Config_Info, KN_FD_Config_Info _this, long j);
    public final static native long KN_FD_Config_Info_maxFDFileSize_get(long lKN_FD_Config_Info, KN_FD_Config_Info _this);
    public final static native void KN_FD_Config_Info_maxFDFileSize_set(long lKN_FD_Config_Info, KN_FD_Config_Info _this, long j);
    public final static native long KN_FavoriteEntry_Array_cast(long lKN_FavoriteEntry_Array, KN_FavoriteEntry_Array _this);
    public final static native long KN_FavoriteEntry_Array_frompointer(long lKN_FavoriteEntry_Array);
    public final static native long KN_FavoriteEntry_Array_getitem(long lKN_FavoriteEntry_Array, KN_FavoriteEntry_Array _this, int index);
    public final static native void KN_FavoriteEntry_Array_setitem(long lKN_FavoriteEntry_Array, KN_FavoriteEntry_Array _this, int index, long lKN_FavoriteEntry, KN_FavoriteEntry KN_FavoriteEntry1);
    public final static native String KN_FavoriteEntry_entryId_get(long lKN_FavoriteEntry, KN_FavoriteEntry _this);
    public final static native void KN_FavoriteEntry_entryId_set(long lKN_FavoriteEntry, KN_FavoriteEntry _this, String entryId);
    public final static native int KN_FavoriteEntry_entryType_get(long lKN_FavoriteEntry, KN_FavoriteEntry _this);
    public final static native void KN_FavoriteEntry_entryType_set(long lKN_FavoriteEntry, KN_FavoriteEntry _this, int i);
    /**
     * Every call in this class that returns short reports the engine status of the call itself. A
     * success status only means the request was accepted; the data it asks for arrives
     * asynchronously and is matched by userData.
     */
    public final static native short KN_FetchAuthorizedUsers(long userData);
    /**
     * dataDataPtr is a native output location, not a Java array. The caller must allocate it
     * before the call and keep it alive until the engine has written to it.
     */
    public final static native short KN_FetchGenericData(int dataId, int i1, long dataDataPtr, long userData);
    public final static native short KN_FetchUserProfiles(long userData);
    public final static native short KN_FileMetadataInfo_bAutoDownload_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_bAutoDownload_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, short i);
    public final static native long KN_FileMetadataInfo_chContentDuration_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chContentDuration_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, long i);
    public final static native String KN_FileMetadataInfo_chFileAvailableUntil_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileAvailableUntil_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileCreationDate_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileCreationDate_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileHash_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileHash_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileModifiedDate_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileModifiedDate_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileName_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileName_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFilePath_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFilePath_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileReadDate_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileReadDate_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_chFileType_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_chFileType_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String i);
    public final static native String KN_FileMetadataInfo_sDownloadURL_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_sDownloadURL_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, String sDownloadURL);
    public final static native long KN_FileMetadataInfo_uiFileSize_get(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this);
    public final static native void KN_FileMetadataInfo_uiFileSize_set(long lKN_FileMetadataInfo, KN_FileMetadataInfo _this, long i);
    /**
     * The byte[] is an output buffer filled by native code, and the int after it gives its
     * capacity. A buffer shorter than that int lets native code write past the array, so the two
     * must match.
     */
    public final static native short KN_Format_PhoneNumber(String phoneNumber, int i1, byte[] aliasName, int i2, long outputPtr, long userData);
    public final static native String KN_GPS_Info_latitude_get(long lKN_GPS_Info, KN_GPS_Info _this);
    public final static native void KN_GPS_Info_latitude_set(long lKN_GPS_Info, KN_GPS_Info _this, long latitude);
    public final static native String KN_GPS_Info_longitude_get(long lKN_GPS_Info, KN_GPS_Info _this);
    public final static native void KN_GPS_Info_longitude_set(long lKN_GPS_Info, KN_GPS_Info _this, long longitude);
    public final static native long KN_GenericArgStructure_Array_cast(long lKN_GenericArgStructure_Array, KN_GenericArgStructure_Array _this);
    public final static native long KN_GenericArgStructure_Array_frompointer(long lKN_GenericArgStructure_Array);
    public final static native long KN_GenericArgStructure_Array_getitem(long lKN_GenericArgStructure_Array, KN_GenericArgStructure_Array _this, int index);
    public final static native void KN_GenericArgStructure_Array_setitem(long lKN_GenericArgStructure_Array, KN_GenericArgStructure_Array _this, int index, long lKN_GenericArgStructure, KN_GenericArgStructure KN_GenericArgStructure1);
    public final static native int KN_GenericArgStructure_dataType_get(long lKN_GenericArgStructure, KN_GenericArgStructure _this);
    public final static native void KN_GenericArgStructure_dataType_set(long lKN_GenericArgStructure, KN_GenericArgStructure _this, int i);
    /**
     * data is an untyped native pointer whose meaning depends on dataType. Read dataType first and
     * interpret the address only accordingly.
     */
    public final static native long KN_GenericArgStructure_data_get(long lKN_GenericArgStructure, KN_GenericArgStructure _this);
    public final static native void KN_GenericArgStructure_data_set(long lKN_GenericArgStructure, KN_GenericArgStructure _this, long data);
    /**
     * This length applies only when data points to a KN_GenericString array. It bounds the valid
     * indexes for KN_GenericString_Array_getitem on that pointer.
     */
    public final static native int KN_GenericArgStructure_genericStringArrayLen_get(long lKN_GenericArgStructure, KN_GenericArgStructure _this);
    public final static native void KN_GenericArgStructure_genericStringArrayLen_set(long lKN_GenericArgStructure, KN_GenericArgStructure _this, int genericStringArrayLen);
    public final static native int KN_GenericEventInfo_eventID_get(long lKN_GenericEventInfo, KN_GenericEventInfo _this);
    public final static native void KN_GenericEventInfo_eventID_set(long lKN_GenericEventInfo, KN_GenericEventInfo _this, int i);
    /**
     * The JSON length is kept separately from the string. Keep the two consistent when setting
     * either one, because native readers may rely on the length.
     */
    public final static native long KN_GenericEventInfo_jsonDataLen_get(long lKN_GenericEventInfo, KN_GenericEventInfo _this);
    public final static native void KN_GenericEventInfo_jsonDataLen_set(long lKN_GenericEventInfo, KN_GenericEventInfo _this, long jsonDataLen);
    public final static native String KN_GenericEventInfo_jsonData_get(long lKN_GenericEventInfo, KN_GenericEventInfo _this);
    public final static native void KN_GenericEventInfo_jsonData_set(long lKN_GenericEventInfo, KN_GenericEventInfo _this, String jsonString);
    public final static native long KN_GenericString_Array_cast(long lKN_GenericString_Array, KN_GenericString_Array _this);
    public final static native long KN_GenericString_Array_frompointer(long lKN_GenericString_Array);
    public final static native long KN_GenericString_Array_getitem(long lKN_GenericString_Array, KN_GenericString_Array _this, int index);
    public final static native void KN_GenericString_Array_setitem(long lKN_GenericString_Array, KN_GenericString_Array _this, int index, long lKN_GenericString, KN_GenericString KN_GenericString1);
    /**
     * bufLen is the number of bytes in use and bufSize is the allocated capacity. Keep bufLen no
     * greater than bufSize when setting either field.
     */
    public final static native int KN_GenericString_bufLen_get(long lKN_GenericString, KN_GenericString _this);
    public final static native void KN_GenericString_bufLen_set(long lKN_GenericString, KN_GenericString _this, int i);
    public final static native int KN_GenericString_bufSize_get(long lKN_GenericString, KN_GenericString _this);
    public final static native void KN_GenericString_bufSize_set(long lKN_GenericString, KN_GenericString _this, int i);
    public final static native String KN_GenericString_pbuf_get(long lKN_GenericString, KN_GenericString _this);
    public final static native void KN_GenericString_pbuf_set(long lKN_GenericString, KN_GenericString _this, String pbuf);
    public final static native short KN_GetActiveBearerType(long listPtr, long userData);
    /**
     * featureSet is a caller-allocated byte buffer that native code fills. outputPtr receives the
     * native result, and both must stay alive until the call returns.
     */
    public final static native short KN_GetActiveFeatureSet(byte[] featureSet, long outputPtr, long userData);
    public final static native short KN_GetActiveTGScListId(byte[] chDefaultTgscListId, long chDefaultTgscListIdPtr, long userData);
    public final static native short KN_GetAllCallHistThreads(int callType, long chNextIndicator, long userData);
    public final static native short KN_GetAllContactsInfo(int i, long id, long userData);
    public final static native short KN_GetAllFavoritesInfo(int callType, int id, long sEntryId, long userData);
    public final static native short KN_GetAllGroupsInfo(int roomType, int groupsCount, long chGroupID, long userData);
    public final static native short KN_GetAllTGScLists(long chNextIndicator, long listPtr, long userData);
    public final static native short KN_GetAutoLoginState(long loginEnabled, long userData);
    /**
     * The arguments come in three byte-buffer, length and pointer triples followed by a data
     * pointer. Each int must be the capacity of the byte[] just before it.
     */
    public final static native short KN_GetCDEDialPlan(byte[] i1, int i2, long i3, byte[] i4, int i5, long i6, byte[] i7, int i8, long i9, long idDataDataPtr);
    public final static native short KN_GetCallHistRecDetails(long usSearchIndex, long recordId, KN_CallHistRecDetails KN_CallHistRecDetails1, long userData);
    public final static native short KN_GetCallHistThreadParticipants(String callId, long usSearchIndex, KN_CallHistCallParticipants KN_CallHistCallParticipants1, long userData);
    public final static native short KN_GetCallHistThreadedCallRecs(String callId, int callType, long usSearchIndex, long userData);
    public final static native short KN_GetCallInfo(long usSearchIndex, long lpbChId, KN_CallInfo KN_CallInfo1, long userData);
    public final static native short KN_GetCampInfo(long lMaxReceivedReports, KN_CampInfo KN_CampInfo1, long userData);
    /**
     * This is one of the few lookups without userData. It fills the chCallID buffer and the info
     * pointer before returning, instead of answering asynchronously.
     */
    public final static native short KN_GetCampedGroupId(int id, byte[] chCallID, long usSearchIndex, long lpsOngoingCallInfo);
    public final static native short KN_GetCampingState(long campingState, long userData);
    public final static native short KN_GetCarrierType(long listPtr, long userData);
    public final static native short KN_GetChannelGroupCount(long pCount, long userData);
    public final static native short KN_GetChannelGroupList(long chNextIndicator, long listPtr, long userData);
    public final static native short KN_GetClientType(long clientType, long userData);
    public final static native short KN_GetConfigInfo(int feature, long id, long userData);
    public final static native short KN_GetDeliveryReport(String msgId, long usSearchIndex, long lMaxReceivedReports, KN_Delivery_Report Delivery_Report_Input, long userData);
    public final static native short KN_GetDeviceActState(long deviceActState, long userData);
    public final static native short KN_GetDeviceLoginType(long deviceLoginType, long userData);
    public final static native short KN_GetDiscreteListeningServiceState(String chServiceNumber, long discreteListeningServiceUserState, long userData);
    /**
     * Unlike KN_GetActiveFeatureSet, this variant takes no userData. Its result is written through
     * activeFeatureSetPtr before it returns.
     */
    public final static native short KN_GetEngineActiveFeatureSet(byte[] featureSet, long activeFeatureSetPtr);
    public final static native short KN_GetEngineBuildInfo(long majorVersion, KN_EngineBuildInfo KN_EngineBuildInfo1, long userData);
    public final static native short KN_GetFavoritesCount(int callType, long featureSetPtr, long userData);
    public final static native short KN_GetFloorStatus(long lcResponsee, long feeatureId, long userData);
    /**
     * size is the capacity of the alias buffer at sAliasName. Native code writes into it, so size
     * must not exceed what was actually allocated.
     */
    public final static native short KN_GetGroupInfo(String chGroupId, long sAliasName, KN_GroupInfo KN_GroupInfo1, int size, long chDraftOrConfGrpId, long callId);

}
