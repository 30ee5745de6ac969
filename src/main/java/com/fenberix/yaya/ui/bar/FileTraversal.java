package com.fenberix.yaya.ui.bar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A folder path and the file names found under it, passed between screens as a Parcelable.
 */
public class FileTraversal implements Parcelable {
    public String path;
    public List<String> items;

    public static final Parcelable.Creator CREATOR = new FileTraversalCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order FileTraversalCreator reads back: path, then items.
        dest.writeString(path);
        dest.writeList(items);
    }
}
