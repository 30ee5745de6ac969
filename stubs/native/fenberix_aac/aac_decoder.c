/*
 * Stand-in for libfenberix_aac.so, the native half of com.fenberix.sdk.actual.logic.codec.AacDecoder
 * (room audio). AAC decoding (ADTS/ADIF streams, 16-bit PCM out) is handed on to Debian's libfaad
 * (neaacdec.h). One decoder serves the class, as CodecService's single decode thread expects:
 *   openDecoder()                    opens it;
 *   initDecoder(data, length)        reads the stream configuration from the first chunk and
 *                                    returns {1} when the decoder is ready, {0} when not;
 *   decoderAacToPcm(in, length, out) decodes one frame from in[0..length) into out and returns
 *                                    {bytes consumed, PCM bytes written} ({0, 0} on an error);
 *   closeDecoder()                   closes it.
 */
#include <jni.h>
#include <pthread.h>
#include <string.h>
#include <neaacdec.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static NeAACDecHandle decoder;
static int ready;

static jintArray int_array(JNIEnv *env, const jint *values, jsize n) {
    jintArray arr = (*env)->NewIntArray(env, n);
    if (arr) (*env)->SetIntArrayRegion(env, arr, 0, n, values);
    return arr;
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AacDecoder_openDecoder(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    if (!decoder) {
        decoder = NeAACDecOpen();
        if (decoder) {
            NeAACDecConfigurationPtr config = NeAACDecGetCurrentConfiguration(decoder);
            config->outputFormat = FAAD_FMT_16BIT;
            NeAACDecSetConfiguration(decoder, config);
        }
        ready = 0;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jintArray JNICALL Java_com_fenberix_sdk_actual_logic_codec_AacDecoder_initDecoder(JNIEnv *env, jclass cls,
        jbyteArray data, jint length) {
    jint ok = 0;
    if (data && length > 0) {
        jbyte *in;
        if (length > (*env)->GetArrayLength(env, data)) length = (*env)->GetArrayLength(env, data);
        in = (*env)->GetByteArrayElements(env, data, NULL);
        pthread_mutex_lock(&lock);
        if (decoder) {
            unsigned long samplerate;
            unsigned char channels;
            ready = NeAACDecInit(decoder, (unsigned char *)in, (unsigned long)length, &samplerate, &channels) >= 0;
            ok = ready;
        }
        pthread_mutex_unlock(&lock);
        (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    }
    return int_array(env, &ok, 1);
}

JNIEXPORT jintArray JNICALL Java_com_fenberix_sdk_actual_logic_codec_AacDecoder_decoderAacToPcm(JNIEnv *env, jclass cls,
        jbyteArray input, jint length, jbyteArray output) {
    jint done[2] = {0, 0};
    if (input && output && length > 0) {
        jbyte *in, *out;
        jsize room = (*env)->GetArrayLength(env, output);
        if (length > (*env)->GetArrayLength(env, input)) length = (*env)->GetArrayLength(env, input);
        in = (*env)->GetByteArrayElements(env, input, NULL);
        out = (*env)->GetByteArrayElements(env, output, NULL);
        pthread_mutex_lock(&lock);
        if (decoder && ready) {
            NeAACDecFrameInfo info;
            void *pcm = out;
            memset(&info, 0, sizeof info);
            NeAACDecDecode2(decoder, &info, (unsigned char *)in, (unsigned long)length, &pcm, (unsigned long)room);
            if (info.error == 0) {
                done[0] = (jint)info.bytesconsumed;
                done[1] = (jint)(info.samples * 2);
            }
        }
        pthread_mutex_unlock(&lock);
        (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
        (*env)->ReleaseByteArrayElements(env, output, out, 0);
    }
    return int_array(env, done, 2);
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_actual_logic_codec_AacDecoder_closeDecoder(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&lock);
    if (decoder) NeAACDecClose(decoder);
    decoder = NULL;
    ready = 0;
    pthread_mutex_unlock(&lock);
}
