/*
 * Stand-in for libaac.so, the AAC codec library that com.fenberix.sdk.actual.logic.codec.CodecService
 * loads ahead of libfenberix_aac.so. The decoding itself is done by Debian's libfaad, which
 * libfenberix_aac.so links; this library only has to be found, so it declares no JNI methods.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
