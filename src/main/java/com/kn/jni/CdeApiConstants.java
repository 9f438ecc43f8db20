package com.kn.jni;

/**
 * Constants of the native engine interface, shared by CdeApi. The callers use none of them yet.
 */
public interface CdeApiConstants {
}
