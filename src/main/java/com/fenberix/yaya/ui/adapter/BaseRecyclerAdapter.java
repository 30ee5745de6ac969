/*
 * Abstract RecyclerView adapter base whose view holders must extend BaseViewHolder; it adds no
 * members of its own.
 */
package com.fenberix.yaya.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.fenberix.yaya.ui.holder.BaseViewHolder;

public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder>
        extends RecyclerView.Adapter<VH> {
}
