/*
 * Stand-in for libyaya_video.so, the native half of com.fenberix.sdk.actual.logic.codec.AVEncoder:
 * the H.264 encoder for the anchor's camera frames. No video codec here, so it is a plain stand-in
 * that lets the Java side run:
 *  - Init(width, height, frameRate) opens it for pictures of width x height (returns 0; -1 for a
 *    bad size or rate);
 *  - PushData(frame, length, frameWidth, frameHeight, format, type, timestamp) takes one camera
 *    frame (NV21: frameWidth x frameHeight luma then chroma) and gives one coded frame back
 *    through this.VideoRecordCallBack: a luma thumbnail at 1/8 of the Init size, a key frame
 *    (iFrame 1) once every frameRate frames, stream 0, width and height in units of 32 pixels,
 *    type = the pushed type, encode_time = the pushed timestamp. Returns 0, or -1 when not opened
 *    or the frame is shorter than its size (the Java side then opens it again);
 *  - Release closes it.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int opened, out_width, out_height, frame_rate;
static unsigned long frame_count;

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVEncoder_Init(JNIEnv *env, jobject self,
        jint width, jint height, jint rate) {
    jint ret = -1;
    pthread_mutex_lock(&lock);
    if (width >= 8 && height >= 8 && rate > 0) {
        out_width = width;
        out_height = height;
        frame_rate = rate;
        frame_count = 0;
        opened = 1;
        ret = 0;
    }
    pthread_mutex_unlock(&lock);
    return ret;
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVEncoder_PushData(JNIEnv *env, jobject self,
        jbyteArray frame, jint length, jint frame_width, jint frame_height, jint format, jint type, jint timestamp) {
    int tw, th, x, y, key, width, height;
    unsigned char *thumb;
    jbyte *pixels;
    jbyteArray coded;
    jclass cls;
    jmethodID callback;

    pthread_mutex_lock(&lock);
    if (!opened || !frame || frame_width <= 0 || frame_height <= 0
            || length < frame_width * frame_height * 3 / 2 || (*env)->GetArrayLength(env, frame) < length) {
        pthread_mutex_unlock(&lock);
        return -1;
    }
    tw = out_width / 8;
    th = out_height / 8;
    key = frame_count++ % (unsigned long)frame_rate == 0;
    width = out_width / 32;
    height = out_height / 32;
    pthread_mutex_unlock(&lock);

    thumb = malloc((size_t)tw * th);
    if (!thumb) return -1;
    pixels = (*env)->GetByteArrayElements(env, frame, NULL);
    for (y = 0; y < th; y++)
        for (x = 0; x < tw; x++)
            thumb[y * tw + x] = (unsigned char)pixels[(long)(y * frame_height / th) * frame_width + x * frame_width / tw];
    (*env)->ReleaseByteArrayElements(env, frame, pixels, JNI_ABORT);

    coded = (*env)->NewByteArray(env, tw * th);
    if (coded) {
        (*env)->SetByteArrayRegion(env, coded, 0, tw * th, (jbyte *)thumb);
        cls = (*env)->GetObjectClass(env, self);
        callback = (*env)->GetMethodID(env, cls, "VideoRecordCallBack", "([BIBBBBBI)V");
        if (callback)
            (*env)->CallVoidMethod(env, self, callback, coded, tw * th, (jbyte)key, (jbyte)0,
                    (jbyte)width, (jbyte)height, (jbyte)type, timestamp);
    }
    free(thumb);
    return 0;
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVEncoder_Release(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    opened = 0;
    pthread_mutex_unlock(&lock);
}
