/*
 * Stand-in for libanipng.so, the native half of com.fenberix.yaya.view.widget.anipng.PlayAnipng:
 * the renderer that plays an unpacked big-gift animation onto BigGiftView's surface. No renderer
 * here, so it is a plain stand-in that lets the Java side run:
 *  - setNativeSurface(surface, width, height, top) keeps the surface size;
 *  - goAni(folder, name) plays the animation whose frame list is folder + name + ".list" (one
 *    frame per non-empty line) at 25 frames a second, blocking until the last frame, and returns
 *    0 (PlayTask then deletes the folder); it returns -1 without playing when the name is missing
 *    or the list cannot be read. Nothing is drawn.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define FRAME_NANOS 40000000L

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int surface_width, surface_height, surface_top;

JNIEXPORT jint JNICALL Java_com_fenberix_yaya_view_widget_anipng_PlayAnipng_goAni(JNIEnv *env, jclass cls,
        jstring folder, jstring name) {
    const char *dir, *base;
    char *path, line[1024];
    FILE *list;
    struct timespec frame = {0, FRAME_NANOS};

    if (!folder || !name) return -1;
    dir = (*env)->GetStringUTFChars(env, folder, NULL);
    base = (*env)->GetStringUTFChars(env, name, NULL);
    path = malloc(strlen(dir) + strlen(base) + sizeof ".list");
    if (path) sprintf(path, "%s%s.list", dir, base);
    (*env)->ReleaseStringUTFChars(env, folder, dir);
    (*env)->ReleaseStringUTFChars(env, name, base);
    if (!path) return -1;
    list = fopen(path, "r");
    free(path);
    if (!list) return -1;
    while (fgets(line, sizeof line, list)) {
        if (strspn(line, " \t\r\n") == strlen(line)) continue;
        nanosleep(&frame, NULL);
    }
    fclose(list);
    return 0;
}

JNIEXPORT void JNICALL Java_com_fenberix_yaya_view_widget_anipng_PlayAnipng_setNativeSurface(JNIEnv *env, jclass cls,
        jobject surface, jint width, jint height, jint top) {
    pthread_mutex_lock(&lock);
    surface_width = surface ? width : 0;
    surface_height = surface ? height : 0;
    surface_top = top;
    pthread_mutex_unlock(&lock);
}
