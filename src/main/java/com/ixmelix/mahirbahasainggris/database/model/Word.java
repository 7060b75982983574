package com.ixmelix.mahirbahasainggris.database.model;

import android.content.Context;

import com.ixmelix.mahirbahasainggris.util.Direction;

/**
 * A word placed on the game board, starting at its first letter. X is the column and Y the row.
 * Equality is identity: two placements of the same text are different words.
 */
public class Word implements Comparable<Word> {
    private final String text;
    private final int x;
    private final int y;
    private final Direction direction;

    /**
     * Takes the row before the column; the context is accepted for the caller and not kept.
     */
    public Word(String text, int row, int column, Direction direction, Context context) {
        // A null text makes compareTo throw NullPointerException.
        this.text = text;
        this.x = column;
        this.y = row;
        this.direction = direction;
    }

    public String getText() {
        return text;
    }

    /**
     * The column of the first letter.
     */
    public int getX() {
        return x;
    }

    /**
     * The row of the first letter.
     */
    public int getY() {
        return y;
    }

    public Direction getDirection() {
        return direction;
    }

    /**
     * Orders by text while equality is identity: two placements of one text compare as 0 but are
     * not equal, so a TreeSet would keep only one.
     */
    @Override
    public int compareTo(Word other) {
        return text.compareTo(other.text);
    }
}
