/*
 * Stand-in for libYvVideoMgr.so, the native half of com.fenberix.sdk.actual.logic.codec.AVDecoder1:
 * the decoder and native-window renderer of the second (small) room video. No video codec or
 * display here, so it is a plain stand-in that lets the Java side run: Avcodec_Init opens the
 * decoder (returns 1; 0 for a bad size), each coded frame given to AvCodec_code comes out as one
 * flat mid-grey picture of the stream size (returns 0; -1 with no open decoder or no data),
 * Avcodec_Free/Avcodec_FreePart close it (Free also drops the picture) and setNativeSurface keeps
 * the surface size. Nothing is drawn.
 */
#include <jni.h>
#include <pthread.h>
#include "picture.h"

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static struct picture current;
static int decoder_open;
static int surface_width, surface_height;

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder1_Avcodec_1FreePart(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    decoder_open = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder1_Avcodec_1Free(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    decoder_open = 0;
    picture_free(&current);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder1_Avcodec_1Init(JNIEnv *env, jobject self,
        jint in_width, jint in_height, jint decoder_type) {
    jint ok;
    pthread_mutex_lock(&lock);
    ok = picture_alloc(&current, in_width, in_height) == 0;
    if (ok) picture_fill(&current, 16, 128, 128);
    decoder_open = ok;
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder1_AvCodec_1code(JNIEnv *env, jobject self,
        jbyteArray data, jint length, jint in_width, jint in_height, jint display_width, jint display_height) {
    jint ret = -1;
    pthread_mutex_lock(&lock);
    if (decoder_open && data && length > 0 && (*env)->GetArrayLength(env, data) >= length
            && (in_width <= 0 || in_height <= 0 || picture_alloc(&current, in_width, in_height) == 0)) {
        picture_fill(&current, 128, 128, 128);
        ret = 0;
    }
    pthread_mutex_unlock(&lock);
    return ret;
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AVDecoder1_setNativeSurface(JNIEnv *env, jobject self,
        jobject surface, jint in_width, jint in_height, jint decoder_type) {
    pthread_mutex_lock(&lock);
    surface_width = surface ? in_width : 0;
    surface_height = surface ? in_height : 0;
    pthread_mutex_unlock(&lock);
}
