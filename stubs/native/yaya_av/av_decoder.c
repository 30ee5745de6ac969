/*
 * Stand-in for libyaya_av.so, the native half of com.fenberix.sdk.actual.logic.codec.AVDecoder:
 * the room's H.264 video decoder and its OpenGL/native-window renderer. There is no video codec or
 * display here, so it is a plain stand-in that lets the Java side run:
 *  - decoderInit opens the decoder (returns 1) and free/freePart close it;
 *  - every coded frame given to code/codeYuv/codeYuvToRgb32 comes out as one decoded picture of the
 *    stream size (in_width x in_height), a flat mid-grey, since the bitstream is not decoded;
 *    codeYuvToRgb32 returns that picture as display_width x display_height 32-bit bottom-up BGRA
 *    rows (what AVDecoder puts behind its BMP headers);
 *  - Rgb2Yuv420 turns a 32-bit bottom-up BGRA picture (BMPUtils.BitmapToBmp32Dytes) into the
 *    current picture, e.g. the room background, and returns 0;
 *  - InitGl returns 0 and ChangedGl/Draw/setNativeSurface/OnDestroyGl keep the view and surface
 *    sizes; nothing is drawn.
 * Return values: decoderInit 1 = open, 0 = bad size; code/codeYuv 0 = a picture came out, -1 = no
 * open decoder or no data; Rgb2Yuv420 0 = converted, -1 = too little data.
 */
#include <jni.h>
#include <pthread.h>
#include "picture.h"

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static struct picture current;
static int decoder_open, gl_ready;
static int view_left, view_top, view_width, view_height;
static int surface_width, surface_height;

/* One coded frame in, one picture of the stream size out. Call with lock held. */
static int decode_frame(JNIEnv *env, jbyteArray data, jint length, jint in_width, jint in_height) {
    if (!decoder_open || !data || length <= 0 || (*env)->GetArrayLength(env, data) < length) return -1;
    if (in_width > 0 && in_height > 0 && picture_alloc(&current, in_width, in_height) != 0) return -1;
    if (!current.y) return -1;
    picture_fill(&current, 128, 128, 128);
    return 0;
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_Draw(JNIEnv *env, jobject self,
        jint left, jint top, jint width, jint height) {
    pthread_mutex_lock(&lock);
    if (gl_ready) {
        view_left = left; view_top = top; view_width = width; view_height = height;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_ChangedGl(JNIEnv *env, jobject self,
        jint left, jint top, jint width, jint height, jchar orientation) {
    pthread_mutex_lock(&lock);
    view_left = left; view_top = top; view_width = width; view_height = height;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_freePart(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    decoder_open = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_free(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    decoder_open = 0;
    picture_free(&current);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_decoderInit(JNIEnv *env, jobject self,
        jint in_width, jint in_height, jint decoder_type) {
    jint ok;
    pthread_mutex_lock(&lock);
    ok = picture_alloc(&current, in_width, in_height) == 0;
    if (ok) picture_fill(&current, 16, 128, 128);
    decoder_open = ok;
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jbyteArray JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_codeYuvToRgb32(JNIEnv *env, jobject self,
        jbyteArray data, jint length, jint in_width, jint in_height, jint display_width, jint display_height) {
    jbyteArray rgb = NULL;
    unsigned char *pixels;
    size_t size;
    if (display_width <= 0 || display_height <= 0) return NULL;
    size = (size_t)display_width * display_height * 4;
    pixels = malloc(size);
    if (!pixels) return NULL;
    pthread_mutex_lock(&lock);
    if (decode_frame(env, data, length, in_width, in_height) == 0) {
        picture_to_bgra(&current, pixels, display_width, display_height);
        rgb = (*env)->NewByteArray(env, (jsize)size);
    }
    pthread_mutex_unlock(&lock);
    if (rgb) (*env)->SetByteArrayRegion(env, rgb, 0, (jsize)size, (jbyte *)pixels);
    free(pixels);
    return rgb;
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_code(JNIEnv *env, jobject self,
        jbyteArray data, jint length, jint in_width, jint in_height, jint display_width, jint display_height) {
    jint ret;
    pthread_mutex_lock(&lock);
    ret = decode_frame(env, data, length, in_width, in_height);
    pthread_mutex_unlock(&lock);
    return ret;
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_codeYuv(JNIEnv *env, jobject self,
        jbyteArray data, jint length, jint in_width, jint in_height, jint display_width, jint display_height) {
    jint ret;
    pthread_mutex_lock(&lock);
    ret = decode_frame(env, data, length, in_width, in_height);
    pthread_mutex_unlock(&lock);
    return ret;
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_Rgb2Yuv420(JNIEnv *env, jobject self,
        jbyteArray bgra, jint width, jint height) {
    jint ret = -1;
    jbyte *pixels;
    if (!bgra || width <= 0 || height <= 0
            || (*env)->GetArrayLength(env, bgra) / 4 / width < height) return -1;
    pixels = (*env)->GetByteArrayElements(env, bgra, NULL);
    pthread_mutex_lock(&lock);
    if (picture_alloc(&current, width, height) == 0) {
        picture_from_bgra(&current, (unsigned char *)pixels);
        ret = 0;
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseByteArrayElements(env, bgra, pixels, JNI_ABORT);
    return ret;
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_setNativeSurface(JNIEnv *env, jobject self,
        jobject surface, jint in_width, jint in_height, jint decoder_type) {
    pthread_mutex_lock(&lock);
    surface_width = surface ? in_width : 0;
    surface_height = surface ? in_height : 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_InitGl(JNIEnv *env, jobject self,
        jint in_width, jint in_height, jint display_width, jint decoder_type) {
    pthread_mutex_lock(&lock);
    gl_ready = 1;
    pthread_mutex_unlock(&lock);
    return 0;
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder_OnDestroyGl(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    gl_ready = 0;
    pthread_mutex_unlock(&lock);
}
