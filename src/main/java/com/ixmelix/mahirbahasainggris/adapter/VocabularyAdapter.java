/*
 * Shows VocabularyEntity items as cards inflated from item_tts, the same row layout PhraseAdapter
 * uses, with getContent_english and getContent_indo filling its two text views. setData swaps in a
 * new list and redraws it, and the constructor's Context is kept only for loading the show
 * animation. Each bind animates the row, fills the texts and sends a card click to the listener
 * with the entity and position.
 */
package com.ixmelix.mahirbahasainggris.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.database.entity.VocabularyEntity;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;
import com.ixmelix.mahirbahasainggris.util.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

public class VocabularyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The initial empty list keeps getItemCount at 0 until the first setData.
     */
    private List<VocabularyEntity> vocabularyEntities = new ArrayList<>();

    private VocabularyAdapter.OnItemClickListener mOnItemClickListener;

    private Context context;

    /**
     * Holds on to the passed list itself and calls notifyDataSetChanged, which rebinds all rows
     * with no item animations.
     */
    public void setData(List<VocabularyEntity> vocabularyEntities) {
        this.vocabularyEntities = vocabularyEntities;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final VocabularyAdapter.OnItemClickListener mItemClickListener) {
        mOnItemClickListener = mItemClickListener;
    }

    public VocabularyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tts, parent, false);
        return new VocabularyAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VocabularyAdapter.MyViewHolder) {
            VocabularyAdapter.MyViewHolder myViewHolder = (VocabularyAdapter.MyViewHolder) holder;

            // Loaded anew on every bind, so a row scrolled back into view replays it.
            Animation animShow = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            myViewHolder.mView.startAnimation(animShow);

            // This fade-out is cut short when the fade-in below is started on the same rela_round,
            // because starting an Animation replaces the current one.
            final AlphaAnimation anim_alpha_out = new AlphaAnimation(1F, 0.1F);
            anim_alpha_out.setDuration(400L);

            myViewHolder.rela_round.startAnimation(anim_alpha_out);

            final AlphaAnimation anim_alpha_in = new AlphaAnimation(0.1F, 1F);
            anim_alpha_in.setDuration(400L);

            // position indexes the list handed to setData, whose size getItemCount reports.
            final VocabularyEntity entity = vocabularyEntities.get(position);
            myViewHolder.categoryName.setText(entity.getContent_english());
            myViewHolder.categorydetail.setText(entity.getContent_indo());

            myViewHolder.rela_round.startAnimation(anim_alpha_in);

            // The lambda captures entity and position from this bind; the listener itself is
            // fetched from the field on each click, and a null one is skipped.
            myViewHolder.rela_round.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(entity, position);
                        }
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        return vocabularyEntities.size();
    }

    public interface OnItemClickListener {
        void onItemClick(VocabularyEntity vocabularyEntity, int position);
    }

    private static class MyViewHolder extends RecyclerView.ViewHolder {

        View mView;

        CardView rela_round;
        TextViewMedium categoryName;
        TextViewRegular categorydetail;

        /**
         * findViewById runs once per inflated row, so rebinding reuses these references.
         */
        MyViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

            rela_round = itemView.findViewById(R.id.mLinear);
            categoryName = itemView.findViewById(R.id.tv_category_name);
            categorydetail = itemView.findViewById(R.id.tv_category_detail);
        }
    }


}
