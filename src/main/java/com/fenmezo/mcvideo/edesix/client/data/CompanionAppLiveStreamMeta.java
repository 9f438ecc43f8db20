/*
 * Plain data holder for a live stream's description: format version, video and audio codec names,
 * video MIME codec, frame size, whether video and audio are set, their track indexes, and audio
 * channel count and sample rate.
 */
package com.fenmezo.mcvideo.edesix.client.data;

/**
 * Meta information for video stream
 * 
 */
public class CompanionAppLiveStreamMeta {
    public Integer version;
    public String videoCodec;
    public String audioCodec;
    public String videoMimeCodec;
    public Integer videoHeight;
    public Integer videoWidth;
    public boolean videoSet;
    public boolean audioSet;
    public Integer videoIdx;
    public Integer audioIdx;
    public Integer audioChannels;
    public Integer audioSampleRate;
}
