/*
 * Blurs a bitmap through repeated box blurs over its ARGB pixels. blur copies the pixels out once,
 * alternates horizontal and vertical boxBlur sweeps between two int arrays, and writes the result
 * back. boxBlur keeps running channel sums along each row or column. index and clamp turn a line
 * and a position into an array slot and keep edge reads inside the line.
 */
package com.fenberix.yaya.util;

import android.graphics.Bitmap;

/**
 * 图片模糊（毛玻璃背景）。
 * A box blur of the given radius run three times in each direction, which comes close to a
 * Gaussian blur.
 */
public class BlurUtil {

	private static final int PASSES = 3;

	/**
	 * @param source 原图
	 * @param radius 模糊半径（px），小于1时原样返回
	 * @param canReuseInBitmap 为true时直接在原图上模糊（原图须可修改），否则在副本上
	 */
	public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
		Bitmap bitmap;
		if (canReuseInBitmap && source.isMutable()) {
			bitmap = source;
		} else {
			// The copy is mutable, which setPixels needs. An immutable source is copied even when
			// reuse was asked for.
			bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
		}
		// Even with no blur, the caller gets the copy or the reused source, never null.
		if (radius < 1) {
			return bitmap;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		int[] buffer = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < PASSES; i++) {
			// The horizontal sweep writes into buffer and the vertical sweep writes back into
			// pixels. After each round the result is in pixels, which is what setPixels reads.
			boxBlur(pixels, buffer, width, height, radius, true);
			boxBlur(buffer, pixels, width, height, radius, false);
		}
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * 一维滑动窗口求平均：横向（horizontal）或纵向，边缘按最近像素补齐
	 */
	private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
		int lines = horizontal ? height : width;
		int length = horizontal ? width : height;
		// For example, radius 2 gives a window of 5, and each output channel is its sum divided by
		// 5, truncated.
		int window = radius * 2 + 1;
		for (int line = 0; line < lines; line++) {
			int a = 0, r = 0, g = 0, b = 0;
			// This primes the sums for position 0. Reads before the start clamp to the first
			// pixel, so for radius 2 the sum is 3×in[0] + in[1] + in[2].
			for (int k = -radius; k <= radius; k++) {
				int p = in[index(line, clamp(k, length), width, horizontal)];
				a += (p >>> 24) & 0xff;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			for (int pos = 0; pos < length; pos++) {
				out[index(line, pos, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16)
						| ((g / window) << 8) | (b / window);
				// After writing pos, the window slides one step: the pixel at pos-radius leaves
				// and the one at pos+radius+1 enters. Each output therefore costs the same
				// whatever the radius.
				int leaving = in[index(line, clamp(pos - radius, length), width, horizontal)];
				int entering = in[index(line, clamp(pos + radius + 1, length), width, horizontal)];
				a += ((entering >>> 24) & 0xff) - ((leaving >>> 24) & 0xff);
				r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
				g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
				b += (entering & 0xff) - (leaving & 0xff);
			}
		}
	}

	private static int index(int line, int pos, int width, boolean horizontal) {
		// Rows are stored one after another, width pixels each. The vertical case swaps roles, so
		// line is the column and pos is the row.
		return horizontal ? line * width + pos : pos * width + line;
	}

	private static int clamp(int pos, int length) {
		return pos < 0 ? 0 : (pos >= length ? length - 1 : pos);
	}
}
