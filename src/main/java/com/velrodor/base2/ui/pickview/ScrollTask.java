/*
 * Timer task that steps a fling. Each run moves the pick view's total scroll by one hundredth of
 * the velocity, slows it by 20 and asks the view's handler to redraw. At 20 or below it cancels
 * further runs and sends 2000 to settle.
 */
package com.velrodor.base2.ui.pickview;

import java.util.TimerTask;

/**
 * 滚动任务
 *
 */
public final class ScrollTask extends TimerTask {

    private final float initialVelocity;
    private float velocity;
    private final UPPickView pickView;

    public ScrollTask(UPPickView pickView, float velocity) {
        this.pickView = pickView;
        this.initialVelocity = velocity;
        // Integer.MAX_VALUE marks the first run, when the starting velocity is clamped to ±2000,
        // so 5000 becomes 2000.
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {

        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000F;
                } else {
                    velocity = -2000F;
                }
            } else {
                velocity = initialVelocity;
            }
        }

        if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
            pickView.cancelFuture();
            pickView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // At velocity 2000 the offset is 20, and a positive velocity lowers the total scroll.
        int offset = (int) (velocity / 100F);
        pickView.setTotalScrollY(pickView.getTotalScrollY() - offset);

        if (!pickView.isLoop()) {
            float itemHeight = pickView.getItemHeight();
            // Limits for the non-looping case: item height 50, init position 2 and five items give
            // top -100 and bottom 100.
            float top = (-pickView.getInitPosition()) * itemHeight;
            float bottom = (pickView.getItemsCount() - 1 - pickView.getInitPosition()) * itemHeight;
            if (pickView.getTotalScrollY() - itemHeight * 0.25 < top)
                top = pickView.getTotalScrollY() + offset;
            else if (pickView.getTotalScrollY() + itemHeight * 0.25 > bottom)
                bottom = pickView.getTotalScrollY() + offset;

            // Hitting a limit pins the scroll there and sets velocity to ±40, which the decrement
            // below brings to ±20, so the next run ends the fling.
            if (pickView.getTotalScrollY() <= top) {
                velocity = 40F;
                pickView.setTotalScrollY((int)top);
            } else if (pickView.getTotalScrollY() >= bottom) {
                pickView.setTotalScrollY((int)bottom);
                velocity = -40F;
            }
        }

        if (velocity < 0F) {
            velocity += 20F;
        } else{
            velocity -= 20F;
        }

        pickView.getHandler().sendEmptyMessage(1000);

    }

}
