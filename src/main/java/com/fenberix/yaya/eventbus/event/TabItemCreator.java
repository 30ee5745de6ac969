package com.fenberix.yaya.eventbus.event;

import android.os.Parcel;
import android.os.Parcelable;

final class TabItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createTabItem(source);
    }

    public TabItem createTabItem(Parcel source) {
        TabItem item = new TabItem();
        item.setQueryType(source.readString());
        item.setTitle(source.readString());
        item.setGame(source.readString());
        byte needQuery = source.readByte();
        item.setNeedQuery((needQuery == 1) ? true : false);
        item.setPageType(TabItem.PageType.values()[source.readInt()]);
        item.setClassId(source.readLong());
        return item;
    }


    @Override
    public Object[] newArray(int size) {
        return createTabItemArray(size);
    }

    public TabItem[] createTabItemArray(int size) {
        return new TabItem[size];
    }
}
