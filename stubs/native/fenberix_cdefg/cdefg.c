/*
 * Stand-in for libfenberix_cdefg.so, loaded by YayaApplication's static block when the app starts.
 * No Java class declares a native method of this library (the TLV body cipher, DataEncrypt, is Java),
 * so it only has to be found and loaded.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
