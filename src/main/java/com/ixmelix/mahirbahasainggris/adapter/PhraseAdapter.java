/*
 * Shows PhraseEntity items as cards inflated from item_tts, putting getPhrase_english and
 * getPhrase_indo into the two text views. The list starts empty and is replaced through setData,
 * while the Context given to the constructor is kept for loading the row animation. Each bind
 * animates the row and card, fills the texts and routes a card click to the listener with the
 * entity and its position.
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
import com.ixmelix.mahirbahasainggris.database.entity.PhraseEntity;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;
import com.ixmelix.mahirbahasainggris.util.TextViewRegular;

import java.util.ArrayList;
import java.util.List;

public class PhraseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays empty until setData runs, so no rows are shown and get is not reached.
     */
    private List<PhraseEntity> phraseEntities = new ArrayList<>();

    private PhraseAdapter.OnItemClickListener mOnItemClickListener;

    private Context context;

    /**
     * Keeps the caller's list object, not a copy, and rebinds every visible row; a later change to
     * that list shows only after another notify call.
     */
    public void setData(List<PhraseEntity> phraseEntities) {
        this.phraseEntities = phraseEntities;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final PhraseAdapter.OnItemClickListener mItemClickListener) {
        mOnItemClickListener = mItemClickListener;
    }

    public PhraseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tts, parent, false);
        return new PhraseAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhraseAdapter.MyViewHolder) {
            PhraseAdapter.MyViewHolder myViewHolder = (PhraseAdapter.MyViewHolder) holder;

            // Played on every bind, so recycled rows animate again as they scroll in.
            Animation animShow = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            myViewHolder.mView.startAnimation(animShow);

            final AlphaAnimation anim_alpha_out = new AlphaAnimation(1F, 0.1F);
            anim_alpha_out.setDuration(400L);

            // Replaced by the fade-in started below, as a view holds one running Animation at a
            // time.
            myViewHolder.rela_round.startAnimation(anim_alpha_out);

            final AlphaAnimation anim_alpha_in = new AlphaAnimation(0.1F, 1F);
            anim_alpha_in.setDuration(400L);

            // The fields categoryName and categorydetail follow the shared item_tts layout ids and
            // hold the phrase texts here.
            final PhraseEntity entity = phraseEntities.get(position);
            myViewHolder.categoryName.setText(entity.getPhrase_english());
            myViewHolder.categorydetail.setText(entity.getPhrase_indo());

            myViewHolder.rela_round.startAnimation(anim_alpha_in);

            // A null listener makes clicks do nothing; since the field is read at click time, a
            // listener set later still applies to rows already bound.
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
        return phraseEntities.size();
    }

    public interface OnItemClickListener {
        void onItemClick(PhraseEntity phraseEntity, int position);
    }

    private static class MyViewHolder extends RecyclerView.ViewHolder {

        View mView;

        CardView rela_round;
        TextViewMedium categoryName;
        TextViewRegular categorydetail;

        MyViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

            rela_round = itemView.findViewById(R.id.mLinear);
            categoryName = itemView.findViewById(R.id.tv_category_name);
            categorydetail = itemView.findViewById(R.id.tv_category_detail);
        }
    }


}
