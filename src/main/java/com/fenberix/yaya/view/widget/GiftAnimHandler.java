/*
 * Runs a GiftAnimWeight's gift animation as a chain of delayed messages. Message 100 adds one
 * ImageView at the current entry of locations, attaches the shared animation, increments index and
 * posts itself again after interval. Once index reaches the end of locations it posts 101, which
 * notifies finishListener, removes every child and hides the container. The index is shared state
 * on the weight, so a run starts from whatever value it holds.
 */
package com.fenberix.yaya.view.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.fenberix.yaya.R;

class GiftAnimHandler extends Handler {

    final GiftAnimWeight weight;

    GiftAnimHandler(GiftAnimWeight weight) {
        this.weight = weight;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 100:
                if (this.weight.index >= this.weight.locations.length) {
                    // The closing delay is |duration - interval + 1500| ms. For example, a
                    // duration of 2000 and an interval of 500 give 3000 ms.
                    this.sendEmptyMessageDelayed(101, Math.abs(weight.duration - weight.interval + 1500L));
                } else {
                    weight.giftView = new ImageView(weight.getContext());
                    // Width, height and both coordinates are multiplied by scale, and x is then
                    // shifted left by 20. For example, a location x of 100 at scale 1.5 gives 130.
                    weight.giftView.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (weight.itemWidth * weight.scale), (int) (weight.itemHeight * weight.scale), (int) (weight.locations[this.weight.index][0] * weight.scale) - 20, (int) (weight.locations[weight.index][1] * weight.scale)));
                    weight.giftView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Without a giftImage, the launcher icon is shown instead.
                    if (weight.giftImage != null) {
                        weight.giftView.setImageDrawable(weight.giftImage.getDrawable());
                    } else {
                        weight.giftView.setImageResource(R.drawable.ic_launcher);
                    }

                    AnimationSet set = new AnimationSet(true);
                    // The same static animation is attached to every gift view, inside a fresh set
                    // that sets the duration.
                    set.addAnimation(GiftAnimWeight.giftAnimation);
                    set.setDuration(weight.duration);
                    weight.giftView.setAnimation(set);
                    weight.addView(weight.giftView);
                    weight.invalidate();
                    ++this.weight.index;
                    this.sendEmptyMessageDelayed(100, this.weight.interval);
                }
                break;
            case 101:
                if (weight.finishListener != null) {
                    weight.finishListener.onGiftAnimEnd();
                }
                weight.removeAllViews();
                weight.setVisibility(View.GONE);
        }

    }
}
