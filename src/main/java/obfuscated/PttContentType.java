/*
 * Kinds of PTX message content, from text to file; declaration order fixes each constant's
 * ordinal.
 */
package obfuscated;

public enum PttContentType {
  PTX_TEXT, PTX_IMAGE, PTX_VIDEO, PTX_AUDIO, PTX_LOCATION, PTX_FILE
}
