/*
 * Creator that rebuilds LivePagePreviewTabItem objects from a Parcel by calling its Parcel
 * constructor. It also allocates typed arrays of the given size for the framework.
 */
package com.fenberix.yaya.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LivePagePreviewTabItemCreator implements Parcelable.Creator<LivePagePreviewTabItem> {

    @Override
    public LivePagePreviewTabItem[] newArray(int size) {
        return new LivePagePreviewTabItem[size];
    }

    @Override
    public LivePagePreviewTabItem createFromParcel(Parcel source) {
        return new LivePagePreviewTabItem(source);
    }
}
