/*
 * Shows a fixed list of Category items as animated cards from item_menu, each with a name, a
 * detail text and a thumbnail image. The list and a Context come in through the constructor and
 * are kept for the adapter's life, with no setter to replace them. On each bind the row plays a
 * show animation, the card texts are filled, Glide loads the category's asset image behind a
 * spinning placeholder, and the card's click goes to the listener.
 */
package com.ixmelix.mahirbahasainggris.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.database.model.Category;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;
import com.ixmelix.mahirbahasainggris.util.TextViewRegular;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load the show animation, build the progress placeholder and start Glide requests.
     */
    private Context context;
    private List<Category> categories;

    private OnItemClickListener mOnItemClickListener;

    public HomeAdapter(Context context, List<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        mOnItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Runs on every bind, including when a recycled row scrolls back into view, so rows
            // animate each time they appear.
            Animation animShow = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
            myViewHolder.mView.startAnimation(animShow);

            final AlphaAnimation anim_alpha_out = new AlphaAnimation(1F, 0.1F);
            anim_alpha_out.setDuration(400L);

            // The fade-in started further down replaces this animation on rela_round, since a view
            // runs one Animation at a time.
            myViewHolder.rela_round.startAnimation(anim_alpha_out);

            final AlphaAnimation anim_alpha_in = new AlphaAnimation(0.1F, 1F);
            anim_alpha_in.setDuration(400L);


            final Category category = categories.get(position);
            myViewHolder.categoryName.setText(category.getCategoryName());
            myViewHolder.categorydetail.setText(category.getCategoryDetail());

            // Stroke 5 and radius 30 size the spinner; start() is needed or the placeholder stays
            // still while Glide loads.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            // The path is built from the category id: id 3 gives images3.png in the images asset
            // folder; DiskCacheStrategy.ALL keeps both the source and the center-cropped result on
            // disk.
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/images/images" + category.getId() + ".png"))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(circularProgressDrawable)
                    .into(myViewHolder.imageThumbnail);

            myViewHolder.rela_round.startAnimation(anim_alpha_in);

            // The listener field is read at click time, so one set after binding still receives
            // clicks; while it is null, clicks are ignored.
            myViewHolder.rela_round.setOnClickListener(v -> {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(category, position);
                        }
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Category category, int position);
    }

    private static class MyViewHolder extends RecyclerView.ViewHolder {

        View mView;

        CardView rela_round;
        TextViewMedium categoryName;
        TextViewRegular categorydetail;

        AppCompatImageView imageThumbnail;

        MyViewHolder(View itemView) {
            super(itemView);

            mView = itemView;
            rela_round = itemView.findViewById(R.id.mLinear);
            categoryName = itemView.findViewById(R.id.tv_category_name);
            categorydetail = itemView.findViewById(R.id.tv_category_detail);
            imageThumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }


}
