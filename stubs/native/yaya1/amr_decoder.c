/*
 * Stand-in for libyaya1.so, the native half of com.fenberix.yaya.media.codec.AmrDecoder and its
 * per-channel copies AmrDecoder1..AmrDecoder4 (voice playback, the five mixed room voices).
 * AMR-NB decoding is handed on to Debian's libopencore-amrnb (interf_dec.h). Each class has its own
 * decoder state. amr2pcm(handle, input, length, result, room, sizes) decodes the one storage-format
 * frame (TOC byte + speech bits) at the start of input[0..length) into 160 little-endian 16-bit
 * samples (320 bytes) and reports sizes = {AMR bytes consumed, PCM bytes produced}; both are 0 when
 * the frame is not complete yet or the result has no room for it, so CodecService keeps the bytes
 * for its next call. The handle arrays are not used (the callers pass null).
 */
#include <jni.h>
#include <pthread.h>
#include <opencore-amrnb/interf_dec.h>

#define FRAME_SAMPLES 160
#define FRAME_BYTES (FRAME_SAMPLES * 2)

/* speech bytes after the TOC byte, by frame type (3GPP TS 26.101; 15 = no data) */
static const int frame_size[16] = {12, 13, 15, 17, 19, 20, 26, 31, 5, 6, 5, 5, 0, 0, 0, 0};

struct channel {
    pthread_mutex_t lock;
    void *state;
};

static void open_channel(struct channel *c) {
    pthread_mutex_lock(&c->lock);
    if (!c->state) c->state = Decoder_Interface_init();
    pthread_mutex_unlock(&c->lock);
}

static void close_channel(struct channel *c) {
    pthread_mutex_lock(&c->lock);
    if (c->state) Decoder_Interface_exit(c->state);
    c->state = NULL;
    pthread_mutex_unlock(&c->lock);
}

static jint decode(JNIEnv *env, struct channel *c, jbyteArray input, jint length, jbyteArray result,
        jint room, jintArray sizes) {
    jint done[2] = {0, 0};
    jsize inLen = input ? (*env)->GetArrayLength(env, input) : 0;
    jsize outLen = result ? (*env)->GetArrayLength(env, result) : 0;
    if (length > inLen) length = inLen;
    if (room > outLen) room = outLen;
    if (length >= 1 && room >= FRAME_BYTES) {
        jbyte *in = (*env)->GetByteArrayElements(env, input, NULL);
        int need = 1 + frame_size[((unsigned char)in[0] >> 3) & 0x0f];
        if (length >= need) {
            short pcm[FRAME_SAMPLES];
            jbyte bytes[FRAME_BYTES];
            int i, decoded = 0;
            pthread_mutex_lock(&c->lock);
            if (c->state) {
                Decoder_Interface_Decode(c->state, (unsigned char *)in, pcm, 0);
                decoded = 1;
            }
            pthread_mutex_unlock(&c->lock);
            if (decoded) {
                for (i = 0; i < FRAME_SAMPLES; i++) {
                    bytes[2 * i] = (jbyte)(pcm[i] & 0xff);
                    bytes[2 * i + 1] = (jbyte)((pcm[i] >> 8) & 0xff);
                }
                (*env)->SetByteArrayRegion(env, result, 0, FRAME_BYTES, bytes);
                done[0] = need;
                done[1] = FRAME_BYTES;
            }
        }
        (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
    }
    if (sizes && (*env)->GetArrayLength(env, sizes) >= 2) (*env)->SetIntArrayRegion(env, sizes, 0, 2, done);
    return done[1];
}

#define AMR_DECODER(CLASS) \
    static struct channel CLASS##_channel = {PTHREAD_MUTEX_INITIALIZER, NULL}; \
    JNIEXPORT jint JNICALL Java_com_fenberix_yaya_media_codec_##CLASS##_amr2pcm(JNIEnv *env, jclass cls, \
            jintArray handle, jbyteArray input, jint length, jbyteArray result, jint room, jintArray sizes) { \
        return decode(env, &CLASS##_channel, input, length, result, room, sizes); \
    } \
    JNIEXPORT void JNICALL Java_com_fenberix_yaya_media_codec_##CLASS##_openEncoder(JNIEnv *env, jclass cls, \
            jintArray handle) { \
        open_channel(&CLASS##_channel); \
    } \
    JNIEXPORT void JNICALL Java_com_fenberix_yaya_media_codec_##CLASS##_closeEncoder(JNIEnv *env, jclass cls, \
            jintArray handle) { \
        close_channel(&CLASS##_channel); \
    }

AMR_DECODER(AmrDecoder)
AMR_DECODER(AmrDecoder1)
AMR_DECODER(AmrDecoder2)
AMR_DECODER(AmrDecoder3)
AMR_DECODER(AmrDecoder4)
