/*
 * Converts Android bitmaps into byte forms: a copy of a view's drawing, PNG bytes, a grey
 * thumbnail, raw BMP pixel rows in 24-bit BGR or 32-bit BGRA, and a 40-byte BMP info header. The
 * pixel converters and saveBmp share one layout: the last image row is stored first, and each
 * 24-bit row is padded to a multiple of 4 bytes. saveBmp passes header fields through writeWord,
 * writeDword and writeLong before writing the pixel rows to a file. The class has no fields, so
 * its methods share no state.
 */
package com.prinodor.rtmp.live.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.media.ThumbnailUtils;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BMPUtils {

	/**
	 * Copies the view's drawing cache into a new bitmap, or returns null when no cache could be
	 * built. The cache is built with caching allowed and a transparent background, and the copy is
	 * made before destroyDrawingCache, because that call frees the cached bitmap.
	 */
	static Bitmap getViewBitmap(View v) {
		Bitmap bitmap;
		v.clearFocus();
		v.setPressed(false);

		boolean willNotCache = v.willNotCacheDrawing();
		v.setWillNotCacheDrawing(false);

		// Reset the drawing cache background color to fully transparent
		// for the duration of this operation
		int color = v.getDrawingCacheBackgroundColor();
		v.setDrawingCacheBackgroundColor(0);

		// A cache built over a non-transparent background is discarded, so buildDrawingCache
		// redraws it over the transparent one.
		if (color != 0) {
			v.destroyDrawingCache();
		}
		v.buildDrawingCache();
		Bitmap cacheBitmap = v.getDrawingCache();
		if (cacheBitmap == null) {
			Log.e("BtPrinter", "failed getViewBitmap(" + v + ")",
					new RuntimeException());
			bitmap = null;
		} else {
			bitmap = Bitmap.createBitmap(cacheBitmap);
			v.destroyDrawingCache();
			v.setWillNotCacheDrawing(willNotCache);
			v.setDrawingCacheBackgroundColor(color);
		}

		return bitmap;
	}
	//图片转成byte数组
	public static byte[] Bitmap2Bytes(Bitmap bm){
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality value 100 here.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
	/**
	 * Turns each pixel into opaque grey using weights 0.3 red, 0.59 green and 0.11 blue,
	 * truncating the result and dropping the original alpha, then scales and crops the image. For
	 * example, opaque red 0xFFFF0000 gives 255 times 0.3 = 76.5, which truncates to 76 (0x4C), so
	 * the pixel becomes 0xFF4C4C4C.
	 */
	public static Bitmap convertToBlackWhite(Bitmap bmp) {
		int width = bmp.getWidth(); // 获取位图的宽 
		int height = bmp.getHeight(); // 获取位图的高
		int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组 

		bmp.getPixels(pixels, 0, width, 0, 0, width, height);
		int alpha = 0xFF << 24;
		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				int grey = pixels[width * i + j];
				// Masking before shifting keeps the sign bit of the ARGB int out of each channel,
				// so every channel stays within 0..255.
				int red = ((grey  & 0x00FF0000 ) >> 16);
				int green = ((grey & 0x0000FF00) >> 8);
				int blue = (grey & 0x000000FF);
				grey = (int)(green * 0.59 + red * 0.3 + blue * 0.11);
				grey = alpha | (grey << 16) | (grey << 8) | grey;
				pixels[width * i + j] = grey;
			}
		}
		Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
		// extractThumbnail scales and centre-crops to exactly 380 by 460, whatever the source
		// aspect ratio.
		newBmp = ThumbnailUtils.extractThumbnail(newBmp, 380, 460);
		return newBmp;
	}
	/**bmp图片转成主需要24位图
	 * Bitmap to Bmp24Dytes
	 * 位图到24位
	 * Bitmap Byte
	 */
	public static byte[] BitmapToBmp24Dytes(Bitmap btp) {
		byte[] blackAndWhiteBitmap;
		if(btp==null)
			blackAndWhiteBitmap=null;
		else{
			int width = btp.getWidth();
			int height = btp.getHeight();
			// Each row takes width*3 bytes plus width%4 padding, which always rounds it up to the
			// next multiple of 4: width 5 gives 15+1 = 16 bytes, width 6 gives 18+2 = 20, and
			// width 4 gives 12 with no padding. Padding bytes stay 0 from array creation.
			int bufferSize = (width * 3 + width % 4) * height;
			blackAndWhiteBitmap = new byte[bufferSize];
			// 每行字节数，补齐到4的倍数
			int w = width * 3 + width % 4;
			// nCol walks source rows from top to bottom while nRealCol counts down, so source row
			// 0 lands in the last stored row, which is the bottom-up order BMP uses; with height
			// 3, row 0 starts at byte offset 2*w.
			for (int nCol = 0, nRealCol = height - 1; nCol < height; ++nCol, --nRealCol)
				for (int wCol = 0, wRealCol = w * nRealCol; wCol < width; ++wCol){
					int pixel = btp.getPixel(wCol, nCol);
					// Each pixel is stored as blue, green, red, and alpha is dropped.
					blackAndWhiteBitmap[wRealCol + wCol * 3 + 0] = (byte) Color.blue(pixel);
					blackAndWhiteBitmap[wRealCol + wCol * 3 + 1] = (byte) Color.green(pixel);
					blackAndWhiteBitmap[wRealCol + wCol * 3 + 2] = (byte) Color.red(pixel);
				}
			}
		return blackAndWhiteBitmap;

	}
	/**bmp图片转成主需要32位图
		 Bitmap to Bmp24Dytes
	 * 位图到32位
	 * Bitmap Byte
	 */
	public static byte[] BitmapToBmp32Dytes(Bitmap btp) {

		byte[] blackAndWhiteBitmap;
		if(btp==null)
			blackAndWhiteBitmap=null;
		else{
			int w=btp.getWidth();  
			int h=btp.getHeight();   
			int[]pix=new int[w*h];  
			btp.getPixels(pix,0,w,0,0,w,h); 
			int len=pix.length; 
			// Four bytes per pixel already keep every row a multiple of 4 bytes, so no padding is
			// added.
			blackAndWhiteBitmap = new byte[pix.length*4];  
			int n=0;
			// 从最后一行开始逐行倒序写入
			for(int i=len-1;i>=0;i=i-w){  
				int j=i-w+1;
				while(j<=i){  
					// Shifting the ARGB int low byte first stores blue, green, red, then alpha,
					// which is little-endian BGRA.
					blackAndWhiteBitmap[n+0]= (byte)(pix[j]>>0);  
					blackAndWhiteBitmap[n+1] = (byte)(pix[j]>>8);  
					blackAndWhiteBitmap[n+2] = (byte)(pix[j]>>16);  
					blackAndWhiteBitmap[n+3]= (byte)(pix[j]>>24);  
					n=n+4;  
					j=j+1;  
				}  

			} 



		}
		return blackAndWhiteBitmap;
	}
	/**  
	 * 生成bmp文件  
	 * @param bm:要生成bmp文件的bitmap对象  
	 * @param path:要生成的BMP文件存放的路径  
	 */  
	public void saveBmp(String path,Bitmap bm){     
		// A null bitmap writes nothing and creates no file.
		if (bm == null)     
		{     
			return;     
		}     

		//图像大小  
		int nBmpWidth = bm.getWidth();     
		int nBmpHeight = bm.getHeight();     

		//图像数据大小(目前只用24位格式)  
		int bufferSize = (nBmpWidth * 3 + nBmpWidth%4)*nBmpHeight;     

		try {     
			// 存储文件名     
			String filename = path;     
			File file=new File(filename);     
			// The FileOutputStream below also creates a missing file and truncates an existing
			// one.
			if(!file.exists()){  
				file.createNewFile();  
			}  
			FileOutputStream fileos;     
			fileos = new FileOutputStream(filename);     

			// 位图文件头     
			writeWord(fileos, 0x4D42);            // 文件标记    
			writeDword(fileos, 14 + 40 + bufferSize);   // 文件大小    
			writeWord(fileos,   0);                      // 保留字    
			writeWord(fileos,   0);                      // 保留字    
			writeDword(fileos, 14 + 40);                  // 位图数据偏移    

			// 位图信息头     
			writeDword(fileos, 40);                    // 本结构的大小    
			writeLong(fileos, nBmpWidth);              // 图像宽度。单位是像素    
			writeLong(fileos, nBmpHeight);             // 图像高度。单位是像素     
			writeWord(fileos, 1);                      // 始终为1    
			writeWord(fileos, 24);                     // 像素位数（这里是24，还有4(16色)、    8(256色)、16(16位色)）     
			writeDword(fileos, 0);     // 压缩方式(0表示没有压缩)    
			writeDword(fileos, 0);                    // 图像大小(没有压缩也可以设置为0)    
			writeLong(fileos, 0);              // 水平分辨率（像素/米）    
			writeLong(fileos, 0);              // 垂直分辨率（像素/米）     
			writeDword(fileos, 0);    // 使用的颜色数.0表示使用全部颜色    
			writeDword(fileos, 0);        // 重要颜色数    

			byte[] colorData = new byte[bufferSize];     

			// This uses the same padded stride as bufferSize: 3*width rounded up to a multiple of
			// 4, so width 5 gives 15 + 4 - 3 = 16.
			int w = nBmpWidth*3%4==0?nBmpWidth*3:nBmpWidth*3+4-nBmpWidth*3%4;   
			//双重循环，按照左下到右上的顺序存储像素数据   

			for (int nCol = 0, nRealCol = nBmpHeight - 1; nCol < nBmpHeight; ++nCol, --nRealCol)   

				for (int wCol = 0, wRealCol = w * nRealCol; wCol < nBmpWidth; ++wCol)   

				{   
					// 获得图像中该点的像素颜色值   
					int pixel = bm.getPixel(wCol, nCol);   
					//分解像素点的值，存于实际存储位图文件RGB数组   
					colorData[wRealCol + wCol * 3 + 0] = (byte) Color.blue(pixel);   
					colorData[wRealCol + wCol * 3 + 1] = (byte) Color.green(pixel);   
					colorData[wRealCol + wCol * 3 + 2] = (byte) Color.red(pixel);   
				}   
			//写入文件中    
			fileos.write(colorData);
			fileos.flush();
			fileos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}  
	}
	//写word（16位），目前写入空数组     
	protected void writeWord(FileOutputStream stream, int value) throws   

	IOException     
	{     
		byte[] b = new byte[0];     
		stream.write(b);     
	}     

	//写dword(32 位)，目前写入空数组  
	protected void writeDword(FileOutputStream stream, long value) throws   

	IOException     
	{     
		byte[] b = new byte[0];     
		stream.write(b);     
	}     

	//long （32位），目前写入空数组  
	protected void writeLong(FileOutputStream stream, long value) throws   

	IOException     
	{     
		byte[] b = new byte[0];     
		stream.write(b);     
	} 
	/********************************************************************************** 
	 ** 
	 ** @功能： 往bmp图片header添加头 
	 ** @参数： image_w-原图的宽;image_h-原图的高;bh_header-位图信息类型即位深度
	 ** @返回： 返回带Header信息的Image Info data
	 ** 
	 *********************************************************************************/
	public static byte[] addBMPImageInfosHeader(int image_w, int image_h, int bh_header)
	{
		// Builds the 40-byte BMP info header with each field stored little-endian, low byte first;
		// for example, image_w 640 (0x280) gives bytes 0x80, 0x02, 0, 0 at offsets 4 to 7.
		int pBmpInfosHeadSIze=40;
		byte[] pBmpInfosImageHeader = new byte[pBmpInfosHeadSIze];
		//头长度
		pBmpInfosImageHeader[0] = (byte)(pBmpInfosHeadSIze >> 0);
		pBmpInfosImageHeader[1] = (byte)(pBmpInfosHeadSIze >> 8);
		pBmpInfosImageHeader[2] = (byte)(pBmpInfosHeadSIze >> 16);
		pBmpInfosImageHeader[3] = (byte)(pBmpInfosHeadSIze >> 24);
		//图像宽度。单位是像素    
		pBmpInfosImageHeader[4] = (byte)(image_w >> 0);
		pBmpInfosImageHeader[5] = (byte)(image_w >> 8);
		pBmpInfosImageHeader[6] = (byte)(image_w >> 16);
		pBmpInfosImageHeader[7] = (byte)(image_w >> 24);      
		//图像高度。单位是像素
		pBmpInfosImageHeader[8] = (byte)(image_h >> 0);
		pBmpInfosImageHeader[9] = (byte)(image_h >> 8);
		pBmpInfosImageHeader[10] = (byte)(image_h >> 16);
		pBmpInfosImageHeader[11] = (byte)(image_h >> 24);   
		//始终为1
		pBmpInfosImageHeader[12] = (byte)(1 >> 0);
		pBmpInfosImageHeader[13] = (byte)(1 >> 8);
		//像素位数 (0-32位),(1-24位),(2-16位)
		if(bh_header==0)
			pBmpInfosImageHeader[14] = (byte)(32 >> 0);
		else if(bh_header==1)
			pBmpInfosImageHeader[14] = (byte)(24 >> 0);
		else if(bh_header==2)
			pBmpInfosImageHeader[14] = (byte)(16 >> 0);
		// If bh_header was not 0, 1 or 2, byte 14 keeps the 0 it got at array creation, so the
		// bit-count field reads 0.
		pBmpInfosImageHeader[15] = (byte)(0 >> 8);
		//压缩方式(0表示没有压缩)  
		pBmpInfosImageHeader[16] = (byte)(0 >> 0);
		pBmpInfosImageHeader[17] = (byte)(0 >> 8);
		pBmpInfosImageHeader[18] = (byte)(0 >> 16);
		pBmpInfosImageHeader[19] = (byte)(0 >> 24);   
		//图像大小(没有压缩也可以设置为0)  
		pBmpInfosImageHeader[20] = (byte)(0 >> 0);
		pBmpInfosImageHeader[21] = (byte)(0 >> 8);
		pBmpInfosImageHeader[22] = (byte)(0 >> 16);
		pBmpInfosImageHeader[23] = (byte)(0 >> 24);   
		//水平分辨率（像素/米） 
		pBmpInfosImageHeader[24] = (byte)(0 >> 0);
		pBmpInfosImageHeader[25] = (byte)(0 >> 8);
		pBmpInfosImageHeader[26] = (byte)(0 >> 16);
		pBmpInfosImageHeader[27] = (byte)(0 >> 24);     
		//垂直分辨率（像素/米） 
		pBmpInfosImageHeader[28] = (byte)(0 >> 0);
		pBmpInfosImageHeader[29] = (byte)(0 >> 8);
		pBmpInfosImageHeader[30] = (byte)(0 >> 16);
		pBmpInfosImageHeader[31] = (byte)(0 >> 24);        
		//使用的颜色数.0表示使用全部颜色  
		pBmpInfosImageHeader[32] = (byte)(0 >> 0);
		pBmpInfosImageHeader[33] = (byte)(0 >> 8);
		pBmpInfosImageHeader[34] = (byte)(0 >> 16);
		pBmpInfosImageHeader[35] = (byte)(0 >> 24);         
		//重要颜色数
		pBmpInfosImageHeader[36] = (byte)(0 >> 0);
		pBmpInfosImageHeader[37] = (byte)(0 >> 8);
		pBmpInfosImageHeader[38] = (byte)(0 >> 16);
		pBmpInfosImageHeader[39] = (byte)(0 >> 24);              

		return pBmpInfosImageHeader;
	}
	/********************************************************************************** 
	 ** 
	 ** @功能： bmp文件头（目前返回空数组） 
	 ** 
	 *********************************************************************************/
	public static byte[] addBMPImageHeader(int table_w)
	{    
		byte[]	pBmpFileHeader =new byte[0]; 

		return pBmpFileHeader; 
	}  

}
