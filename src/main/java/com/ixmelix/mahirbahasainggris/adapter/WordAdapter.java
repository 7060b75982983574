/*
 * Binds the board's word list to text rows and marks found words. Positions come from the words
 * list, and "found" is membership in the wordsFound set. setWordFound adds a word and redraws just
 * its row, while setWordsFound swaps the whole set and redraws everything. Word does not override
 * equals or hashCode, so both the set lookup and indexOf match by identity. A different Word
 * object with the same text does not count as found.
 */
package com.ixmelix.mahirbahasainggris.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.database.model.Word;
import com.ixmelix.mahirbahasainggris.util.TextViewRegular;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the words to find; found ones are struck through and shown in green.
 */
public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed at construction; positions in this list are the adapter positions.
     */
    private final List<Word> words;
    /**
     * Starts as an empty set so rows can bind before setWordsFound is called.
     */
    private Set<Word> wordsFound = new HashSet<>();

    public WordAdapter(List<Word> words) {
        this.words = words;
    }

    /**
     * Keeps the given set by reference, so words the caller adds to it later show as found on the
     * next redraw.
     */
    public void setWordsFound(Set<Word> wordsFound) {
        this.wordsFound = wordsFound;
        notifyDataSetChanged();
    }

    public void setWordFound(Word word) {
        wordsFound.add(word);
        // A word that is not in the list gives -1. It is still added to the set, but no row is
        // refreshed.
        int position = words.indexOf(word);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_word, parent, false);
        return new WordAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WordAdapter.MyViewHolder) {
            TextViewRegular textView = ((WordAdapter.MyViewHolder) holder).wordText;
            Word word = words.get(position);
            textView.setText(word.getText());
            if (wordsFound.contains(word)) {
                // Both branches set the flag and the colour because holders are reused; without
                // the else branch, a recycled row would keep another word's strike-through.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.wordFound));
            } else {
                textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.textPrimary));
            }
        }
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    private static class MyViewHolder extends RecyclerView.ViewHolder {

        TextViewRegular wordText;

        MyViewHolder(View itemView) {
            super(itemView);
            // The item layout's root view must itself be a TextViewRegular, or this cast throws.
            wordText = (TextViewRegular) itemView;
        }
    }
}
