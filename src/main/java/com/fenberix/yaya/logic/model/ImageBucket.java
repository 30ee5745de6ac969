/*
 * Mutable holder for a folder name, a count and an image list, each set through its own setter.
 */
package com.fenberix.yaya.logic.model;

import com.fenberix.yaya.logic.model.serializable.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 相册目录：目录名和其中的图片
 * </pre>
 */
public class ImageBucket {

	/**
	 * Never derived from imageList, so it matches the list size only if the caller sets both.
	 */
	private int count; // 图片数量

	private String bucketName; // 目录名

	/**
	 * Starts as an empty list so the getter returns a usable list until setImageList replaces it;
	 * the getter returns this list itself, not a copy.
	 */
	private List<ImageItem> imageList = new ArrayList<ImageItem>(); // 图片

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public List<ImageItem> getImageList() {
		return imageList;
	}

	public void setImageList(List<ImageItem> imageList) {
		this.imageList = imageList;
	}

	@Override
	public String toString() {
		return "ImageBucket [count=" + count + ", bucketName=" + bucketName + ", imageList=" + imageList + "]";
	}
}
