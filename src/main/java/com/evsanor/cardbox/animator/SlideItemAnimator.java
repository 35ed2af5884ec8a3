/*
 * Replaces only the add animation; every other animation is left to DefaultItemAnimator.
 */
package com.evsanor.cardbox.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rolling rows: an added row slides up into place (a removed one fades out as usual).
 */
public class SlideItemAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // A row not yet measured has height 0, so 1 pixel is used to keep a starting offset.
        int from = holder.itemView.getHeight() > 0 ? holder.itemView.getHeight() : 1;
        holder.itemView.setTranslationY(from);
        holder.itemView.animate().translationY(0).setDuration(getAddDuration()).start();
        // The add is reported finished at once and false is returned, so the base class runs
        // nothing for it; the slide runs as the view's own property animation.
        dispatchAddFinished(holder);
        return false;
    }
}
