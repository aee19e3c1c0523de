package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for recyclerview-animators' SlideInUpAnimator (only an AndroidX build is served, which does
 * not fit the support RecyclerView): added rows slide up from one row height below while fading in.
 */
public class SlideInUpAnimator extends DefaultItemAnimator {

    /**
     * Removals only fade here; the library's also slide down.
     */
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean run = super.animateAdd(holder);
        holder.itemView.setTranslationY(holder.itemView.getHeight());
        holder.itemView.animate().translationY(0).setDuration(getAddDuration());
        return run;
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        item.itemView.setTranslationY(0);
    }
}
