/*
 * Turns a numeric level into a row of icons, where 16 levels make a crown, 4 make a diamond and 1
 * makes a heart. setLevel splits the level into those three counts and notifies the list, and
 * getCount and getView then read the counts to draw crowns first, then diamonds, then hearts.
 */
package com.fenberix.yaya.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenberix.yaya.R;

/**
 * @description 等级适配器
 */
public class LevelAdapter extends BaseAdapter
{
    private Context        context;

    private LayoutInflater inflater;

    /**
     * The counts are cleared at the start of each setLevel call and then recomputed.
     */
    private int            diamondCount = 0;

    private int            heartCount   = 0;

    private int            crownCount   = 0;

    private int            count;

    /**
     * -1 marks that no crown split happened; otherwise it holds the level left after whole crowns
     * are removed.
     */
    private int            remainder    = -1;

    public LevelAdapter(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * level must not be null, because comparing it unboxes it. For example, level 21 gives 1 crown
     * with remainder 5, then 1 diamond and 1 heart, so count is 3. Level 7 gives 1 diamond and 3
     * hearts, and level 16 gives just 1 crown.
     */
    public void setLevel(Integer level)
    {
        crownCount = 0;
        diamondCount = 0;
        heartCount = 0;
        remainder = -1;
        if (level >= 16)
        {
            crownCount = level / 16;
            remainder = level % 16;
        }
        // remainder stays -1 unless the current level is 16 or more.
        if (level >= 4 && level < 16 && remainder == -1)
        {
            diamondCount = level / 4;
            heartCount = level % 4;
        }
        else if (level < 4)
        {
            heartCount = level;
        }
        else
        {
            // Reached only for levels of 16 or more, where the remainder below 16 is split into
            // diamonds and hearts.
            diamondCount = remainder / 4;
            heartCount = remainder % 4;
        }
        count = diamondCount + heartCount + crownCount;
        // Makes the attached list ask getCount again and redraw its icons.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (v == null)
        {
            v = inflater.inflate(R.layout.level_item, null);
            holder = new ViewHolder();
            holder.levelIcon = (ImageView) v.findViewById(R.id.iv_level_item);
            v.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) v.getTag();
        }
        // Icons are laid out by position: with 1 crown and 1 diamond, position 0 is a crown,
        // position 1 is a diamond and any later position is a heart.
        if (crownCount != 0 && position < crownCount)
        {
            holder.levelIcon.setImageResource(R.drawable.level_crown);
        }
        else
        {
            if (diamondCount != 0 && position < (diamondCount + crownCount))
            {
                holder.levelIcon.setImageResource(R.drawable.level_diamond);
            }
            else if (heartCount != 0)
            {
                holder.levelIcon.setImageResource(R.drawable.level_heart);
            }
        }
        return v;
    }

    private class ViewHolder
    {
        public ImageView levelIcon;
    }
}
