/*
 * Pairs a list of album entries with a position inside that list and can be serialized as a whole,
 * so both travel together.
 */
package com.fenberix.yaya.logic.model.serializable;

import java.io.Serializable;
import java.util.List;

/** 相册信息 */
public class AlbumData implements Serializable {
	
	private static final long serialVersionUID = -1383148610528968753L;

	public List<QueryAlbumInfo> getData() {
		return data;
	}

	public void setData(List<QueryAlbumInfo> data) {
		this.data = data;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Stores the given list reference as is and never checks position against the list size, so an
	 * empty or null list is accepted.
	 */
	public AlbumData(List<QueryAlbumInfo> data, int position) {
		super();
		this.data = data;
		this.position = position;
	}

	private List<QueryAlbumInfo> data;
	
	private int position;
}
