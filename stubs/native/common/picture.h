/*
 * Shared by the video stand-ins (libyaya_av.so, libYvVideoMgr.so, libyaya_video.so): one planar
 * YUV 4:2:0 picture and its conversions to and from the 32-bit bottom-up BGRA rows the Java side
 * uses for bitmaps (BMPUtils.BitmapToBmp32Dytes, BmpUtils headers).
 */
#ifndef STANDIN_PICTURE_H
#define STANDIN_PICTURE_H

#include <stdlib.h>
#include <string.h>

struct picture {
    int width, height;
    unsigned char *y, *u, *v;
};

static inline int chroma_w(const struct picture *p) { return (p->width + 1) / 2; }
static inline int chroma_h(const struct picture *p) { return (p->height + 1) / 2; }

static inline void picture_free(struct picture *p) {
    free(p->y);
    memset(p, 0, sizeof *p);
}

/* (Re)allocates p at width x height; returns 0 on success. */
static inline int picture_alloc(struct picture *p, int width, int height) {
    size_t luma, chroma;
    if (width <= 0 || height <= 0) return -1;
    if (p->y && p->width == width && p->height == height) return 0;
    picture_free(p);
    luma = (size_t)width * height;
    chroma = (size_t)((width + 1) / 2) * ((height + 1) / 2);
    p->y = malloc(luma + 2 * chroma);
    if (!p->y) return -1;
    p->u = p->y + luma;
    p->v = p->u + chroma;
    p->width = width;
    p->height = height;
    return 0;
}

/* Fills p with one flat picture (what the stand-in decoder outputs for a coded frame). */
static inline void picture_fill(struct picture *p, unsigned char y, unsigned char u, unsigned char v) {
    size_t chroma = (size_t)chroma_w(p) * chroma_h(p);
    memset(p->y, y, (size_t)p->width * p->height);
    memset(p->u, u, chroma);
    memset(p->v, v, chroma);
}

static inline unsigned char clamp255(int x) { return (unsigned char)(x < 0 ? 0 : x > 255 ? 255 : x); }

/* bgra: width*height*4 bytes, bottom row first (BT.601 studio range). */
static inline void picture_from_bgra(struct picture *p, const unsigned char *bgra) {
    int x, y;
    for (y = 0; y < p->height; y++) {
        const unsigned char *row = bgra + (size_t)(p->height - 1 - y) * p->width * 4;
        for (x = 0; x < p->width; x++) {
            int b = row[4 * x], g = row[4 * x + 1], r = row[4 * x + 2];
            p->y[(size_t)y * p->width + x] = clamp255(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
            if (!(x & 1) && !(y & 1)) {
                size_t c = (size_t)(y / 2) * chroma_w(p) + x / 2;
                p->u[c] = clamp255(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                p->v[c] = clamp255(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
            }
        }
    }
}

/* Scales p to out_w x out_h (nearest neighbour) into bottom-up BGRA rows. */
static inline void picture_to_bgra(const struct picture *p, unsigned char *bgra, int out_w, int out_h) {
    int x, y;
    for (y = 0; y < out_h; y++) {
        int sy = (int)((long)y * p->height / out_h);
        unsigned char *row = bgra + (size_t)(out_h - 1 - y) * out_w * 4;
        for (x = 0; x < out_w; x++) {
            int sx = (int)((long)x * p->width / out_w);
            size_t c = (size_t)(sy / 2) * chroma_w(p) + sx / 2;
            int yy = 298 * (p->y[(size_t)sy * p->width + sx] - 16);
            int d = p->u[c] - 128, e = p->v[c] - 128;
            row[4 * x] = clamp255((yy + 516 * d + 128) >> 8);
            row[4 * x + 1] = clamp255((yy - 100 * d - 208 * e + 128) >> 8);
            row[4 * x + 2] = clamp255((yy + 409 * e + 128) >> 8);
            row[4 * x + 3] = 0xff;
        }
    }
}

#endif
