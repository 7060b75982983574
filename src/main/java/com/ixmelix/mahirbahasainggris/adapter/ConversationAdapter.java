/*
 * Binds a list of ConversationEntity items into RecyclerView rows inflated from item_conversation,
 * each row holding two cards with two text views each. setData swaps in a new list and redraws
 * every row. onBindViewHolder fills the four texts, hides a card whose _en text is null or empty,
 * and wires each card's click to its own listener method. The listener is read from a shared field
 * at click time, so it can be set before or after rows are bound.
 */
package com.ixmelix.mahirbahasainggris.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.database.entity.ConversationEntity;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 and nothing is bound before setData is
     * first called.
     */
    private List<ConversationEntity> conversationEntities = new ArrayList<>();

    private ConversationAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Stores the given list object itself rather than a copy and redraws all rows;
     * notifyDataSetChanged gives no per-item change animations.
     */
    public void setData(List<ConversationEntity> conversationEntities) {
        this.conversationEntities = conversationEntities;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(final ConversationAdapter.OnItemClickListener mItemClickListener) {
        mOnItemClickListener = mItemClickListener;
    }

    public ConversationAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_conversation, parent, false);
        return new ConversationAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders come only from onCreateViewHolder, which builds MyViewHolder, so this check
        // passes for every row of this adapter.
        if (holder instanceof ConversationAdapter.MyViewHolder) {
            ConversationAdapter.MyViewHolder myViewHolder = (ConversationAdapter.MyViewHolder) holder;

            final ConversationEntity entity = conversationEntities.get(position);

            String eng1 = entity.getPeople_1_en();
            String ind1 = entity.getPeople_1_id();
            String eng2 = entity.getPeople_2_en();
            String ind2 = entity.getPeople_2_id();

            myViewHolder.kontenEnglis1.setText(eng1);
            myViewHolder.kontenIndo1.setText(ind1);
            myViewHolder.kontenEnglis2.setText(eng2);
            myViewHolder.kontenIndo2.setText(ind2);

            // A card shows only when its _en text has characters: with eng1 set to "" or null,
            // rela_round1 is GONE and takes no layout space, even if ind1 holds text.
            if (eng1!=null && !eng1.isEmpty()) {
                myViewHolder.rela_round1.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rela_round1.setVisibility(View.GONE);
            }

            if (eng2!=null && !eng2.isEmpty()) {
                myViewHolder.rela_round2.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rela_round2.setVisibility(View.GONE);
            }

            // Each card reports to a different callback with the same entity and bound position; a
            // null listener makes the click do nothing.
            myViewHolder.rela_round1.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick1(entity, position);
                        }
                    }
            );

            myViewHolder.rela_round2.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick2(entity, position);
                        }
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        return conversationEntities.size();
    }

    public interface OnItemClickListener {
        void onItemClick1(ConversationEntity conversationEntity, int position);

        void onItemClick2(ConversationEntity conversationEntity, int position);
    }

    private static class MyViewHolder extends RecyclerView.ViewHolder {

        View mView;

        CardView rela_round1, rela_round2;
        TextView kontenEnglis1, kontenIndo1, kontenEnglis2, kontenIndo2;

        /**
         * Looks up the six views once per inflated row so that binding reuses them.
         */
        MyViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

            rela_round1 = itemView.findViewById(R.id.mLinear1);
            rela_round2 = itemView.findViewById(R.id.mLinear2);
            kontenEnglis1 = itemView.findViewById(R.id.tv_english1);
            kontenIndo1 = itemView.findViewById(R.id.tv_indo1);
            kontenEnglis2 = itemView.findViewById(R.id.tv_english2);
            kontenIndo2 = itemView.findViewById(R.id.tv_indo2);
        }
    }


}
