/*
 * Stand-in for libyaya.so, the native half of com.fenberix.yaya.media.codec.AmrEncoder.
 * AMR-NB encoding of 8 kHz 16-bit mono PCM (room microphone, voice posts) is handed on to Debian's
 * libopencore-amrnb (interf_enc.h): every 320-byte block (one 20 ms frame of 160 samples) becomes
 * one AMR frame in storage format (a TOC byte and the speech bits, 32 bytes at 12.2 kbit/s); a
 * shorter block is padded with silence. The third argument of pcm2amr/audioProcesing*Run is the
 * number of PCM bytes in the input, as CodecService passes it; the fifth is the room in the result.
 * Voice activity (index 1 of audioProcesingRun) is a plain energy check of the block.
 * Echo cancellation (echocapture, echoplayback, audioProcesingAec) is a device this build has no
 * library for: the stand-in passes the near-end (microphone) signal through unchanged.
 * The handle arrays are not used: one encoder serves the class, as the callers (who pass null)
 * expect.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <opencore-amrnb/interf_enc.h>

#define FRAME_SAMPLES 160
#define FRAME_BYTES (FRAME_SAMPLES * 2)
#define MAX_AMR_FRAME 32
/* mean absolute sample value from which a block counts as voice (about -54 dBFS) */
#define VAD_LEVEL 64

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static void *encoder;

static void open_encoder(void) {
    pthread_mutex_lock(&lock);
    if (!encoder) encoder = Encoder_Interface_init(0);
    pthread_mutex_unlock(&lock);
}

static void close_encoder(void) {
    pthread_mutex_lock(&lock);
    if (encoder) Encoder_Interface_exit(encoder);
    encoder = NULL;
    pthread_mutex_unlock(&lock);
}

/* Encodes pcm[0..len) (little-endian 16-bit samples) into out[0..cap); returns the bytes written.
 * *voice is set to 1 when any block holds voice. */
static int encode(const unsigned char *pcm, int len, unsigned char *out, int cap, int *voice) {
    int written = 0, off;
    *voice = 0;
    pthread_mutex_lock(&lock);
    if (encoder) {
        for (off = 0; off < len && written + MAX_AMR_FRAME <= cap; off += FRAME_BYTES) {
            short speech[FRAME_SAMPLES];
            long level = 0;
            int i, n = len - off < FRAME_BYTES ? (len - off) / 2 : FRAME_SAMPLES;
            memset(speech, 0, sizeof speech);
            for (i = 0; i < n; i++) {
                speech[i] = (short)(pcm[off + 2 * i] | (pcm[off + 2 * i + 1] << 8));
                level += abs(speech[i]);
            }
            if (level / FRAME_SAMPLES >= VAD_LEVEL) *voice = 1;
            written += Encoder_Interface_Encode(encoder, MR122, speech, out + written, 0);
        }
    }
    pthread_mutex_unlock(&lock);
    return written;
}

static int encode_arrays(JNIEnv *env, jbyteArray input, jint len, jbyteArray result, jint cap, int *voice) {
    jsize inLen, outLen;
    jbyte *in, *out;
    int written;
    *voice = 0;
    if (!input || !result) return 0;
    inLen = (*env)->GetArrayLength(env, input);
    outLen = (*env)->GetArrayLength(env, result);
    if (len > inLen) len = inLen;
    if (cap > outLen) cap = outLen;
    if (len <= 0 || cap <= 0) return 0;
    in = (*env)->GetByteArrayElements(env, input, NULL);
    out = (*env)->GetByteArrayElements(env, result, NULL);
    written = encode((unsigned char *)in, len, (unsigned char *)out, cap, voice);
    (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, result, out, 0);
    return written;
}

JNIEXPORT jint JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_pcm2amr(JNIEnv *env, jclass cls,
        jintArray handle, jbyteArray input, jint inputLen, jbyteArray result, jint cap) {
    int voice;
    return encode_arrays(env, input, inputLen, result, cap, &voice);
}

JNIEXPORT jintArray JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_openEncoder(JNIEnv *env, jclass cls,
        jintArray handle) {
    jint opened = 1;
    open_encoder();
    if (!handle || (*env)->GetArrayLength(env, handle) < 1) handle = (*env)->NewIntArray(env, 1);
    if (handle) (*env)->SetIntArrayRegion(env, handle, 0, 1, &opened);
    return handle;
}

JNIEXPORT void JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_closeEncoder(JNIEnv *env, jclass cls,
        jintArray handle) {
    close_encoder();
}

/* Echo capture: copies the microphone samples (buf1) into the output (buf2); returns the count. */
JNIEXPORT jint JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_echocapture(JNIEnv *env, jclass cls,
        jshortArray mic, jshortArray out) {
    jsize n;
    jshort *s;
    if (!mic || !out) return 0;
    n = (*env)->GetArrayLength(env, mic);
    if ((*env)->GetArrayLength(env, out) < n) n = (*env)->GetArrayLength(env, out);
    s = (*env)->GetShortArrayElements(env, mic, NULL);
    (*env)->SetShortArrayRegion(env, out, 0, n, s);
    (*env)->ReleaseShortArrayElements(env, mic, s, JNI_ABORT);
    return n;
}

/* Echo reference (what the speaker plays): nothing to cancel against in the stand-in. */
JNIEXPORT jint JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_echoplayback(JNIEnv *env, jclass cls,
        jshortArray played) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_audioProcesingStart(JNIEnv *env, jclass cls) {
    open_encoder();
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_audioProcesingClose(JNIEnv *env, jclass cls) {
    close_encoder();
    return 0;
}

JNIEXPORT jint JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_audioProcesingVadRun(JNIEnv *env, jclass cls,
        jintArray handle, jbyteArray input, jint inputLen, jbyteArray result, jint cap,
        jint minVoiceCount, jint loudRate, jint oldValue) {
    int voice;
    return encode_arrays(env, input, inputLen, result, cap, &voice);
}

/* Near-end signal passed through: result = near_input[0..pcmSize). */
JNIEXPORT void JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_audioProcesingAec(JNIEnv *env, jclass cls,
        jbyteArray far, jbyteArray near, jbyteArray result, jint pcmSize) {
    jsize n;
    jbyte *s;
    if (!near || !result || pcmSize <= 0) return;
    n = (*env)->GetArrayLength(env, near);
    if (pcmSize < n) n = pcmSize;
    if ((*env)->GetArrayLength(env, result) < n) n = (*env)->GetArrayLength(env, result);
    s = (*env)->GetByteArrayElements(env, near, NULL);
    (*env)->SetByteArrayRegion(env, result, 0, n, s);
    (*env)->ReleaseByteArrayElements(env, near, s, JNI_ABORT);
}

/* Returns {AMR bytes written, 1 when the input holds voice else 0}. */
JNIEXPORT jintArray JNICALL Java_com_fenberix_yaya_media_codec_AmrEncoder_audioProcesingRun(JNIEnv *env, jclass cls,
        jintArray handle, jbyteArray input, jint inputLen, jbyteArray result, jint cap,
        jint minVoiceCount, jint loudRate, jint oldValue) {
    jint ret[2];
    int voice;
    jintArray arr = (*env)->NewIntArray(env, 2);
    ret[0] = encode_arrays(env, input, inputLen, result, cap, &voice);
    ret[1] = voice;
    if (arr) (*env)->SetIntArrayRegion(env, arr, 0, 2, ret);
    return arr;
}
