/*
 * Stand-in for libyaya_live.so, the native half of com.prinodor.rtmp.live.YayaLiveApi: the RTMP
 * player of the live room. There is no RTMP client or media output here, so it is a plain stand-in
 * that lets the Java side run. yayaLivePlayerStart(url, type, listener) starts a player thread that
 * reports to listener.onPlayStatus(int):
 *   0  playing: the url is an rtmp:// address with a host (the stand-in stream carries no media);
 *   1  the url is not one, and the player ends;
 *   4  stopped, when yayaLivePlayerClose ends the play.
 * yayaLivePlayerInit prepares the player (returns 0); a new start first closes the running play.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#define STATUS_PLAYING 0
#define STATUS_OPEN_FAILED 1
#define STATUS_STOPPED 4

static JavaVM *vm;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t wake = PTHREAD_COND_INITIALIZER;
static pthread_t player;
static int have_player, stop_requested;

struct play {
    char *url;
    jobject listener;
};

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    return JNI_VERSION_1_6;
}

static void report(JNIEnv *env, jobject listener, int status) {
    jclass cls;
    jmethodID method;
    if (!listener) return;
    cls = (*env)->GetObjectClass(env, listener);
    method = (*env)->GetMethodID(env, cls, "onPlayStatus", "(I)V");
    if (method) (*env)->CallVoidMethod(env, listener, method, status);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, cls);
}

static int is_rtmp_url(const char *url) {
    return strncmp(url, "rtmp://", 7) == 0 && url[7] && url[7] != '/' && url[7] != ':';
}

static void *run(void *arg) {
    struct play *play = arg;
    JNIEnv *env;
    if ((*vm)->AttachCurrentThread(vm, (void **)&env, NULL) != JNI_OK) return NULL;
    if (!play->url || !is_rtmp_url(play->url)) {
        report(env, play->listener, STATUS_OPEN_FAILED);
    } else {
        report(env, play->listener, STATUS_PLAYING);
        pthread_mutex_lock(&lock);
        while (!stop_requested) pthread_cond_wait(&wake, &lock);
        pthread_mutex_unlock(&lock);
        report(env, play->listener, STATUS_STOPPED);
    }
    if (play->listener) (*env)->DeleteGlobalRef(env, play->listener);
    free(play->url);
    free(play);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void close_player(void) {
    pthread_t joined;
    pthread_mutex_lock(&lock);
    if (!have_player) {
        pthread_mutex_unlock(&lock);
        return;
    }
    have_player = 0;
    joined = player;
    stop_requested = 1;
    pthread_cond_broadcast(&wake);
    pthread_mutex_unlock(&lock);
    pthread_join(joined, NULL);
}

JNIEXPORT jint JNICALL Java_com_prinodor_rtmp_live_YayaLiveApi_yayaLivePlayerInit(JNIEnv *env, jobject self) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_prinodor_rtmp_live_YayaLiveApi_yayaLivePlayerStart(JNIEnv *env, jobject self,
        jstring url, jint type, jobject listener) {
    struct play *play;
    close_player();
    play = calloc(1, sizeof *play);
    if (!play) return;
    if (url) {
        const char *chars = (*env)->GetStringUTFChars(env, url, NULL);
        play->url = strdup(chars);
        (*env)->ReleaseStringUTFChars(env, url, chars);
    }
    play->listener = listener ? (*env)->NewGlobalRef(env, listener) : NULL;
    pthread_mutex_lock(&lock);
    stop_requested = 0;
    if (pthread_create(&player, NULL, run, play) == 0) {
        have_player = 1;
    } else {
        if (play->listener) (*env)->DeleteGlobalRef(env, play->listener);
        free(play->url);
        free(play);
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_prinodor_rtmp_live_YayaLiveApi_yayaLivePlayerClose(JNIEnv *env, jobject self) {
    close_player();
}
