/*
 * Draws a fixed 10 by 10 letter grid and turns a finger drag into a straight run of cells.
 * populateBoard copies the letters in, and goal marks a word's cells as found, walking from its
 * start along its Direction. onTouchEvent maps each touch point to a cell and has select rebuild
 * the selection from the start cell to that cell. When the finger lifts, the selection is copied,
 * cleared and handed to the listener. startRow doubles as the drag flag: -1 means no gesture is in
 * progress, and touches that began off the board are ignored.
 */
package com.ixmelix.mahirbahasainggris.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixmelix.mahirbahasainggris.database.model.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * The square letter board of the word-search game. A swipe along one of the eight straight lines
 * is reported as flat cell indices (row * columns + column), from the first cell to the last.
 */
public class WSLayout extends View {

    /**
     * Flat indices are row * COLUMNS + column, so index 37 is row 3, column 7; the division and
     * remainder in onDraw undo this.
     */
    private static final int ROWS = 10;
    private static final int COLUMNS = 10;

    /**
     * A char of 0 marks an empty cell; onDraw skips it and clear() resets every cell to it.
     */
    private final char[][] letters = new char[ROWS][COLUMNS];
    private final boolean[][] found = new boolean[ROWS][COLUMNS];
    /**
     * The cells of the line being dragged, empty when no finger is down.
     */
    private final List<Integer> selection = new ArrayList<>();
    /**
     * Only startRow is tested for the -1 "no drag" state; startColumn is read only while startRow
     * is 0 or more.
     */
    private int startRow = -1;
    private int startColumn = -1;

    private final Paint backgroundPaint = new Paint();
    private final Paint foundPaint = new Paint();
    private final Paint selectionPaint = new Paint();
    private final Paint linePaint = new Paint();
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnWordHighlightedListener listener;

    public WSLayout(Context context) {
        super(context);
        init();
    }

    public WSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WSLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backgroundPaint.setColor(Color.WHITE);
        // GameTest spots found cells by this exact colour (its FOUND_COLOR), so a change here has
        // to be made there as well.
        foundPaint.setColor(Color.parseColor("#A5D6A7"));
        selectionPaint.setColor(Color.parseColor("#FFCC80"));
        linePaint.setColor(Color.parseColor("#BDBDBD"));
        letterPaint.setColor(Color.parseColor("#212121"));
        letterPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getNumColumns() {
        return COLUMNS;
    }

    public int getNumRows() {
        return ROWS;
    }

    /**
     * Copies the letters, indexed [row][column], so later changes to the array do not show.
     */
    public void populateBoard(char[][] board) {
        // board must have at least ROWS rows of at least COLUMNS chars each, or arraycopy throws;
        // anything beyond that is ignored.
        for (int r = 0; r < ROWS; r++) {
            System.arraycopy(board[r], 0, letters[r], 0, COLUMNS);
        }
        invalidate();
    }

    /**
     * Removes the letters, the found marks and any selection in progress.
     */
    public void clear() {
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                letters[r][c] = 0;
                found[r][c] = false;
            }
        }
        selection.clear();
        startRow = -1;
        invalidate();
    }

    /**
     * Marks the cells of a found word; they stay marked until clear().
     */
    public void goal(Word word) {
        // y is the row and x the column. One cell is marked per letter; for example, a
        // three-letter word at x=2, y=5 going NORTH_EAST marks (5,2), (4,3) and (3,4). Cells that
        // fall off the board are skipped rather than failing.
        int row = word.getY();
        int column = word.getX();
        Direction d = word.getDirection();
        for (int i = 0; i < word.getText().length(); i++) {
            if (row >= 0 && row < ROWS && column >= 0 && column < COLUMNS) {
                found[row][column] = true;
            }
            // No Direction constant sets both up and down, or both left and right, so else-if
            // picks the single step on each axis.
            if (d.isUp()) {
                row--;
            } else if (d.isDown()) {
                row++;
            }
            if (d.isLeft()) {
                column--;
            } else if (d.isRight()) {
                column++;
            }
        }
        invalidate();
    }

    public void setOnWordHighlightedListener(OnWordHighlightedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // A height that is UNSPECIFIED, as inside a vertical scroll container, makes the view
        // follow the width. If the width is exactly 1080 and the height at most 1920, the result
        // is 1080 by 1080.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = height;
        } else {
            size = Math.min(width, height);
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        // The smaller per-cell size is used so that the whole grid fits; for an 1000 by 800
        // content area that is min(100, 80) = 80.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
        return Math.min(w, h);
    }

    /**
     * Left edge of the board, which is centred in the space inside the padding.
     */
    private float boardLeft(float cell) {
        // Half the leftover width goes on each side: a width of 1000 with 80-pixel cells leaves
        // (1000 - 800) / 2 = 100 on the left.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cell * COLUMNS) / 2;
    }

    private float boardTop(float cell) {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * ROWS) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        // Before layout the width is 0, so the cell size is 0 and nothing can be placed.
        if (cell <= 0) {
            return;
        }
        float left = boardLeft(cell);
        float top = boardTop(cell);
        canvas.drawRect(left, top, left + cell * COLUMNS, top + cell * ROWS, backgroundPaint);

        // The painting order matters: background first, then found cells, then the selection over
        // them, then grid lines, and the letters last so they stay readable.
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                if (found[r][c]) {
                    canvas.drawRect(left + c * cell, top + r * cell,
                            left + (c + 1) * cell, top + (r + 1) * cell, foundPaint);
                }
            }
        }
        for (int index : selection) {
            int r = index / COLUMNS;
            int c = index % COLUMNS;
            canvas.drawRect(left + c * cell, top + r * cell,
                    left + (c + 1) * cell, top + (r + 1) * cell, selectionPaint);
        }

        // The <= draws ROWS + 1 lines, so the outer edges on both sides are closed.
        for (int i = 0; i <= ROWS; i++) {
            canvas.drawLine(left, top + i * cell, left + cell * COLUMNS, top + i * cell, linePaint);
        }
        for (int i = 0; i <= COLUMNS; i++) {
            canvas.drawLine(left + i * cell, top, left + i * cell, top + cell * ROWS, linePaint);
        }

        letterPaint.setTextSize(cell * 0.6f);
        Paint.FontMetrics fm = letterPaint.getFontMetrics();
        // drawText takes a baseline, and ascent is negative, so this shift centres the glyphs in
        // the cell; an ascent of -30 and a descent of 8 give a shift of 11.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                if (letters[r][c] != 0) {
                    canvas.drawText(String.valueOf(letters[r][c]), left + (c + 0.5f) * cell,
                            top + (r + 0.5f) * cell + baselineShift, letterPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cell = cellSize();
        // A disabled or not yet laid out board refuses the touch and drops any half-drawn
        // selection, so nothing stays highlighted.
        if (!isEnabled() || cell <= 0) {
            if (!selection.isEmpty()) {
                selection.clear();
                invalidate();
            }
            startRow = -1;
            return false;
        }
        float left = boardLeft(cell);
        float top = boardTop(cell);
        // floor rather than an int cast, so a point 5 pixels left of an 80-pixel board gives
        // -0.0625, which becomes -1 (off the board) and not 0.
        int column = (int) Math.floor((event.getX() - left) / cell);
        int row = (int) Math.floor((event.getY() - top) / cell);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN means Android sends no more events of this
                // gesture to the view.
                if (row < 0 || row >= ROWS || column < 0 || column >= COLUMNS) {
                    startRow = -1;
                    return false;
                }
                if (getParent() != null) {
                    // This keeps a scrolling parent from taking over vertical drags; GameTest
                    // checks that the page does not scroll during such swipes.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                startRow = row;
                startColumn = column;
                select(row, column);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startRow < 0) {
                    return false;
                }
                select(row, column);
                return true;
            case MotionEvent.ACTION_UP:
                if (startRow < 0) {
                    return false;
                }
                // The lift point can differ from the last move, so the line is rebuilt once more
                // before it is copied; the copy is needed because selection is cleared and reused.
                select(row, column);
                List<Integer> positions = new ArrayList<>(selection);
                selection.clear();
                startRow = -1;
                invalidate();
                if (listener != null && !positions.isEmpty()) {
                    listener.wordHighlighted(positions);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without reporting anything to the listener.
                selection.clear();
                startRow = -1;
                invalidate();
                return true;
            default:
                // Any other action, such as a second pointer, is consumed only while a drag is in
                // progress.
                return startRow >= 0;
        }
    }

    /**
     * Sets the selection to the line from the start cell toward (row, column). The end is first
     * kept on the board; off the eight lines, the nearest of the eight directions is taken, as far
     * as the finger reaches along it.
     */
    private void select(int row, int column) {
        // The end is clamped first: a drag past the right edge to column 12 is treated as column
        // 9.
        row = Math.max(0, Math.min(ROWS - 1, row));
        column = Math.max(0, Math.min(COLUMNS - 1, column));
        int dRow = row - startRow;
        int dColumn = column - startColumn;
        int stepRow = Integer.signum(dRow);
        int stepColumn = Integer.signum(dColumn);
        int steps;
        // Horizontal, vertical and exact diagonal lines take the longer offset as their length; on
        // a diagonal both offsets are equal.
        if (dRow == 0 || dColumn == 0 || Math.abs(dRow) == Math.abs(dColumn)) {
            steps = Math.max(Math.abs(dRow), Math.abs(dColumn));
        } else {
            // The angle is measured from the horizontal, in the range 0 to π/2. From start (2,2)
            // to (3,7), atan2(1, 5) ≈ 0.197 is below π/8 ≈ 0.393, so the line is horizontal with 5
            // steps. From (2,2) to (5,4), atan2(3, 2) ≈ 0.983 lies between π/8 and 3π/8 ≈ 1.178,
            // so the line is diagonal with min(3, 2) = 2 steps: (2,2), (3,3), (4,4).
            double angle = Math.atan2(Math.abs(dRow), Math.abs(dColumn));
            if (angle < Math.PI / 8) {
                stepRow = 0;
                steps = Math.abs(dColumn);
            } else if (angle > 3 * Math.PI / 8) {
                stepColumn = 0;
                steps = Math.abs(dRow);
            } else {
                steps = Math.min(Math.abs(dRow), Math.abs(dColumn));
            }
        }

        selection.clear();
        // With steps = 0 the selection is just the start cell. Because the end was clamped and
        // each line's length is bounded by that end, every cell stays on the board.
        for (int i = 0; i <= steps; i++) {
            selection.add((startRow + i * stepRow) * COLUMNS + startColumn + i * stepColumn);
        }
        invalidate();
    }

    /**
     * positions are in drag order, so swiping a word from its end reports the same cells in
     * reverse.
     */
    public interface OnWordHighlightedListener {
        void wordHighlighted(List<Integer> positions);
    }
}
