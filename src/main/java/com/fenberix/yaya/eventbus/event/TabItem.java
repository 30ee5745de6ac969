package com.fenberix.yaya.eventbus.event;

import android.os.Parcel;
import android.os.Parcelable;

public class TabItem implements Parcelable {
    private String queryType;
    private String title;
    private String game;
    private boolean needQuery;
    private PageType pageType = PageType.SUB;
    private long classId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.queryType);
        dest.writeString(this.title);
        dest.writeString(this.game);
        dest.writeByte((byte) (needQuery ? 1 : 0));
        dest.writeInt(this.pageType.ordinal());
        dest.writeLong(this.classId);
    }

    public static enum PageType {FIRST, SUB}

    public static final Parcelable.Creator<TabItem> CREATOR = new TabItemCreator();


    @Override
    public String toString() {
        return "TabItem{" +
                "queryType='" + queryType + '\'' +
                ", title='" + title + '\'' +
                ", game='" + game + '\'' +
                ", isNeedQuery=" + needQuery +
                ", pageType=" + pageType +
                ", classId=" + classId +
                '}';
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNeedQuery(boolean needQuery) {
        this.needQuery = needQuery;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

}
