package com.fenberix.yaya.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class BmpUtils {

	public static byte[] createBmpInfoHeader(int width, int height, int mBpp) {
		// The 40-byte info header; multi-byte fields are little-endian, lowest byte first.
		byte[] bm_ih = new byte[40]; // BITMAPINFOHEADER
		// First field is the header's own size, 40.
		bm_ih[0] = 40;
		bm_ih[1] = 0;
		bm_ih[2] = 0;
		bm_ih[3] = 0;

		// Width 100 is stored as 100, 0, 0, 0; each shift keeps only the low eight bits.
		bm_ih[4] = (byte) (width >> 0);
		bm_ih[5] = (byte) (width >> 8);
		bm_ih[6] = (byte) (width >> 16);
		bm_ih[7] = (byte) (width >> 24);
		// A positive height marks a bottom-up bitmap in BMP readers.
		bm_ih[8] = (byte) (height >> 0);
		bm_ih[9] = (byte) (height >> 8);
		bm_ih[10] = (byte) (height >> 16);
		bm_ih[11] = (byte) (height >> 24);

		// Plane count, always 1.
		bm_ih[12] = 1;
		bm_ih[13] = 0;

		// mBpp selects bits per pixel: 0 gives 32, 1 gives 24, 2 gives 16; any other value leaves
		// 0.
		if (mBpp == 0) {
			bm_ih[14] = 32;
		} else if (mBpp == 1) {
			bm_ih[14] = 24;
		} else if (mBpp == 2) {
			bm_ih[14] = 16;
		}
		bm_ih[15] = 0;

		bm_ih[16] = 0; // BI_RGB
		bm_ih[17] = 0; // BI_RGB
		bm_ih[18] = 0; // BI_RGB
		bm_ih[19] = 0; // BI_RGB

		bm_ih[20] = 0; // size of pixel data. If 0, it can be calculated
		bm_ih[21] = 0; // size of pixel data. If 0, it can be calculated
		bm_ih[22] = 0; // size of pixel data. If 0, it can be calculated
		bm_ih[23] = 0; // size of pixel data. If 0, it can be calculated

		bm_ih[24] = 0; // horizontal resolution in pixels per meter (unreliable)
		bm_ih[25] = 0; // horizontal resolution in pixels per meter (unreliable)
		bm_ih[26] = 0; // horizontal resolution in pixels per meter (unreliable)
		bm_ih[27] = 0; // horizontal resolution in pixels per meter (unreliable)

		bm_ih[28] = 0; // vertical resolution in pixels per meter (unreliable)
		bm_ih[29] = 0; // vertical resolution in pixels per meter (unreliable)
		bm_ih[30] = 0; // vertical resolution in pixels per meter (unreliable)
		bm_ih[31] = 0; // vertical resolution in pixels per meter (unreliable)

		bm_ih[32] = 0; // the number of colors in the color palette, or 0 to
						// default to 2<sup><i>n</i></sup>
		bm_ih[33] = 0; // the number of colors in the color palette, or 0 to
						// default to 2<sup><i>n</i></sup>
		bm_ih[34] = 0; // the number of colors in the color palette, or 0 to
						// default to 2<sup><i>n</i></sup>
		bm_ih[35] = 0; // the number of colors in the color palette, or 0 to
						// default to 2<sup><i>n</i></sup>

		bm_ih[36] = 0; // the number of important colors used, or 0 when every
						// color is important; generally ignored
		bm_ih[37] = 0; // the number of important colors used, or 0 when every
						// color is important; generally ignored
		bm_ih[38] = 0; // the number of important colors used, or 0 when every
						// color is important; generally ignored
		bm_ih[39] = 0; // the number of important colors used, or 0 when every
						// color is important; generally ignored
		return bm_ih;
	}

	public static byte[] createBmpFileHeader(int fileSize) {
		// The 14-byte file header starting with the "BM" signature.
		byte[] bm_fh = new byte[14]; // BITMAPFILEHEADER
		bm_fh[0] = 'B';
		bm_fh[1] = 'M';

		// Total file size in little-endian order; for example 1078 is written as 54, 4, 0, 0.
		bm_fh[2] = (byte) (fileSize >> 0);
		bm_fh[3] = (byte) (fileSize >> 8);
		bm_fh[4] = (byte) (fileSize >> 16);
		bm_fh[5] = (byte) (fileSize >> 24);

		// Two reserved 16-bit fields, left zero.
		bm_fh[6] = 0;
		bm_fh[7] = 0;
		bm_fh[8] = 0;
		bm_fh[9] = 0;

		// Pixel data offset 54 equals the 14-byte file header plus the 40-byte info header, so no
		// palette may follow.
		bm_fh[10] = 54;
		bm_fh[11] = 0;
		bm_fh[12] = 0;
		bm_fh[13] = 0;
		return bm_fh;
	}

	@SuppressLint("InlinedApi")
	public static byte[] compressBitmap(int format, int compressionRate, byte[] bmpDatas) {
		byte[] buffer = null;
		if (null == bmpDatas || bmpDatas.length == 0) {
			Log.e("BMPUtils", "bmp2Image is faild, bmpDatas is null.");
			return buffer;
		}

		Bitmap bm = BitmapFactory.decodeByteArray(bmpDatas, 0, bmpDatas.length);
		if (null == bm) {
			Log.e("BMPUtils", "bmp2Image is faild, bm is null.");
			return buffer;
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (format == 0) {
			/** JPEG */
			bm.compress(Bitmap.CompressFormat.JPEG, compressionRate, out);
		} else if (format == 1) {
			/** PNG */
			bm.compress(Bitmap.CompressFormat.PNG, compressionRate, out);
		} else if (format == 2) {
			/** WEBP */
			bm.compress(Bitmap.CompressFormat.WEBP, compressionRate, out);
		} else {
			bm.compress(Bitmap.CompressFormat.JPEG, compressionRate, out);
		}
		buffer = out.toByteArray();
		return buffer;
	}

}
