/*
 * Bundles an int position, a list of QueryAlbumInfo and one QueryAlbumDetail into a Serializable
 * holder filled in a single constructor call.
 */
package com.fenberix.yaya.logic.model.serializable;

import java.io.Serializable;
import java.util.List;

public class ShowViewItem implements Serializable {
	/**
	 * Fixed so Java serialization checks against this value instead of one computed from the class
	 * shape.
	 */
	private static final long serialVersionUID = 7916207027337164535L;
	
	
	private int position;
	
	private List<QueryAlbumInfo> data;
	
	private QueryAlbumDetail queryAlbumDetail;
	
	
	/**
	 * Stores the list and detail references as passed, with no copy and no null check.
	 */
	public ShowViewItem(int position, List<QueryAlbumInfo> data,
			QueryAlbumDetail queryAlbumDetail) {
		super();
		this.position = position;
		this.data = data;
		this.queryAlbumDetail = queryAlbumDetail;
	}
	
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public List<QueryAlbumInfo> getData() {
		return data;
	}
	public void setData(List<QueryAlbumInfo> data) {
		this.data = data;
	}
	public QueryAlbumDetail getQueryAlbumDetail() {
		return queryAlbumDetail;
	}
	public void setQueryAlbumDetail(QueryAlbumDetail queryAlbumDetail) {
		this.queryAlbumDetail = queryAlbumDetail;
	}
	

}
