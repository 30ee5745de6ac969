/*
 * Holds a picture's real path, cropped path, id and a selection flag as public fields that callers
 * change directly.
 */
package com.fenberix.yaya.logic.model.serializable;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ImageItem  implements Serializable{
	public String imagePath; /* 真实的图片路径*/
	public String thumbnailPath;  /* 裁剪过的图片路径*/
	public String imageId; /* 图片ID*/
	public boolean isSelected = false; /* 是否被选中*/
}
