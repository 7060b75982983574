package com.ixmelix.mahirbahasainggris.util;

/**
 * The eight ways a word can run on the board. Up means the row decreases, left means the column
 * decreases.
 */
public enum Direction {
    /**
     * Arguments are (up, down, left, right). Diagonals set one vertical and one horizontal flag;
     * no constant sets both up and down, or both left and right.
     */
    NORTH(true, false, false, false),
    SOUTH(false, true, false, false),
    WEST(false, false, true, false),
    EAST(false, false, false, true),
    NORTH_EAST(true, false, false, true),
    NORTH_WEST(true, false, true, false),
    SOUTH_EAST(false, true, false, true),
    SOUTH_WEST(false, true, true, false);

    private final boolean up;
    private final boolean down;
    private final boolean left;
    private final boolean right;

    Direction(boolean up, boolean down, boolean left, boolean right) {
        this.up = up;
        this.down = down;
        this.left = left;
        this.right = right;
    }

    public boolean isUp() {
        return up;
    }

    public boolean isDown() {
        return down;
    }

    public boolean isLeft() {
        return left;
    }

    public boolean isRight() {
        return right;
    }
}
