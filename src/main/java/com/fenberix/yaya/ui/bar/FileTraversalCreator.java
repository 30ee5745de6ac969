/*
 * Rebuilds FileTraversal objects from a Parcel, reading the path string and then the items list.
 * Parcel fields are read in the order they were written, so these two reads keep that order.
 */
package com.fenberix.yaya.ui.bar;

import android.os.Parcel;
import android.os.Parcelable;

final class FileTraversalCreator implements Parcelable.Creator {
    
    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newTraversalArray(size);
    }
    
    public FileTraversal readFromParcel(Parcel in) {
        FileTraversal traversal = new FileTraversal();
        traversal.path = in.readString();
        // Passing FileTraversal's class loader lets readArrayList rebuild list elements whose
        // classes belong to the app.
        traversal.items = in.readArrayList(FileTraversal.class.getClassLoader());
        return traversal;
    }
    
    public FileTraversal[] newTraversalArray(int size) {
        return null;
    }
}
