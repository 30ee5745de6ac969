package com.fenberix.yaya.logic.model;

/**
 * <pre>
 * 图片文件夹
 * </pre>
 */
public class ImageFloder {

	private String dir; // 文件夹路径

	private String firstImagePath; // 第一张图片的路径

	private String name; // 文件夹名

	private int count; // 图片数量

	private String isSelete; // 是否选中

	public String getDir() {
		return dir;
	}

	public String getFirstImagePath() {
		return firstImagePath;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getIsSelete() {
		return isSelete;
	}

	public void setIsSelete(String isSelete) {
		this.isSelete = isSelete;
	}

	/**
	 * A folder path also names the folder after its last segment; a dir without a '/' (the
	 * "all" entry) keeps the name already set.
	 */
	public void setDir(String dir) {
		this.dir = dir;
		int lastSlash = dir == null ? -1 : dir.lastIndexOf('/');
		if (lastSlash >= 0) {
			this.name = dir.substring(lastSlash + 1);
		}
	}

	@Override
	public String toString() {
		return "ImageFloder [dir=" + dir + ", firstImagePath=" + firstImagePath + ", name=" + name +
				", count=" + count + ", isSelete=" + isSelete + "]";
	}
}
