/*
 * Drives the word-search screen of MainActivity under Robolectric at phone size. setUp opens the
 * game tab and waits until the board and the word list are shown. The placed words are read by
 * reflection from GameFragment's solution and sorted, and swipes are sent as touch events at cell
 * centres through the activity. draw() renders the board into a recording Canvas, which gives back
 * its letters and found cells. The timer text, the strike-through on list rows, the dialogs and
 * the adapter identity show the game's state.
 */
package com.ixmelix.mahirbahasainggris;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.database.model.Word;
import com.ixmelix.mahirbahasainggris.fragment.GameFragment;
import com.ixmelix.mahirbahasainggris.util.Direction;
import com.ixmelix.mahirbahasainggris.util.WSLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GameTest {

    /**
     * This is WSLayout's found colour with full alpha, so Drawn can tell found cells apart from
     * the background and selection rectangles.
     */
    private static final int FOUND_COLOR = 0xFFA5D6A7;

    private MainActivity main;
    private WSLayout grid;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestHost.knowMedia();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_game).performClick();
        // The fields grid and list are set as a side effect of the polled condition; thanks to &&,
        // the list is checked only once the board is visible.
        TestHost.waitUntil(() -> (grid = main.findViewById(R.id.game_board)) != null
                && grid.getVisibility() == View.VISIBLE
                && (list = main.findViewById(R.id.recycler_view)).getChildCount() > 0);
    }

    // A swipe along a word either way marks it found on the board and in the list; every swipe restarts the timer.
    @Test
    public void swipeEitherWayFindsWordAndRestartsTimer() throws Exception {
        List<Word> words = solution();
        Word a = words.get(0);
        Word b = words.get(1);
        Set<Integer> cells = new HashSet<>();

        TestHost.idle(3000);
        // After 3 seconds the timer no longer reads 22", and a swipe resets it to 22".
        assertNotEquals("22\"", time());
        swipe(a, false);
        assertEquals("22\"", time());
        cells.addAll(cells(a));
        assertEquals(cells, draw().found);
        assertTrue(struck(0));
        assertFalse(struck(1));

        TestHost.idle(3000);
        assertNotEquals("22\"", time());
        swipe(b, true);
        assertEquals("22\"", time());
        cells.addAll(cells(b));
        assertEquals(cells, draw().found);
        assertTrue(struck(1));

        TestHost.idle(3000);
        assertNotEquals("22\"", time());
        // A two-cell line is shorter than any word (DatabaseTest requires at least three letters),
        // so it still resets the timer but marks nothing.
        swipe(0, 0, 0, 1);
        assertEquals("22\"", time());
        assertEquals(cells, draw().found);
        for (int i = 2; i < words.size(); i++) {
            assertFalse(struck(i));
        }
    }

    // Finding every word shows the checkmark, then the play button, which starts a new timed board; the finished grid reports nothing and is not timed.
    @Test
    public void findingAllWordsFinishesAndPlayStartsNewBoard() throws Exception {
        // Frames follow the clock, so the two animations take their time.
        ShadowChoreographer.setPaused(true);
        List<Word> words = solution();
        for (Word w : words) {
            swipe(w, false);
        }
        for (int i = 0; i < words.size(); i++) {
            assertTrue(struck(i));
        }
        View check = main.findViewById(R.id.checkmark);
        View play = main.findViewById(R.id.btn_play);
        // The check polls for at most 100 × 50 ms = 5 seconds of clock time.
        for (int t = 0; t < 100 && check.getVisibility() != View.VISIBLE; t++) {
            TestHost.idle(50);
        }
        assertEquals(View.VISIBLE, check.getVisibility());
        assertEquals(View.GONE, play.getVisibility());
        for (int t = 0; t < 100 && play.getVisibility() != View.VISIBLE; t++) {
            TestHost.idle(50);
        }
        assertEquals(View.VISIBLE, play.getVisibility());

        Animation faded = grid.getAnimation();
        swipe(words.get(0), false);
        // The same Animation object shows that a swipe on the finished board started no new
        // animation.
        assertSame(faded, grid.getAnimation());
        // 23 seconds runs past the 22-second count, so a dialog shown now would mean the finished
        // board was still being timed.
        TestHost.idle(23000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // That drag scrolled the page, which hid the board's top rows; the player scrolls back.
        ((View) grid.getParent().getParent()).scrollTo(0, 0);

        // The old adapter is kept so that assertNewBoard can prove the play button replaced it.
        RecyclerView.Adapter<?> old = list.getAdapter();
        play.performClick();
        TestHost.idle(100);
        assertEquals(View.GONE, check.getVisibility());
        assertEquals(View.GONE, play.getVisibility());
        assertNewBoard(old);
        TestHost.idle(3000);
        assertNotEquals("22\"", time());
        swipe(solution().get(0), false);
        assertTrue(struck(0));
    }

    // When the timer runs out, the time-up dialog's button starts a new board.
    @Test
    public void timeUpPlayAgainStartsNewBoard() throws Exception {
        swipe(solution().get(0), false);
        assertTrue(struck(0));
        RecyclerView.Adapter<?> old = list.getAdapter();
        // 23 seconds outlasts the 22-second timer, so the time-up dialog is due.
        TestHost.idle(23000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.playAgainButton).performClick();
        TestHost.idle(100);
        assertFalse(dialog.isShowing());
        assertNewBoard(old);
    }

    // Every placed word lies on the board along its direction and reads its text there, so crossing words agree.
    @Test
    public void boardsHoldTheirWords() throws Exception {
        // Five boards in a row, each replaced through the time-up dialog, to cover several
        // placements.
        for (int k = 0; k < 5; k++) {
            List<Word> words = solution();
            assertFalse(words.isEmpty());
            assertEquals(words.size(), list.getAdapter().getItemCount());
            String letters = draw().letters.toString();
            // onDraw skips empty cells, so 100 letters proves every cell of the 10 by 10 board is
            // filled.
            assertEquals(100, letters.length());
            for (Word w : words) {
                StringBuilder read = new StringBuilder();
                for (int cell : cells(w)) {
                    read.append(letters.charAt(cell));
                }
                // Reading each word's cells back gives its text, so where two words cross they
                // agree on the letter.
                assertEquals(w.getText(), read.toString());
            }
            TestHost.idle(23000);
            ShadowDialog.getLatestDialog().findViewById(R.id.playAgainButton).performClick();
            TestHost.idle(100);
        }
    }

    // On a phone the page scrolls to the end of the word list, while a swipe down the board stays the board's.
    @Test
    public void pageScrollsToLastWordAndVerticalSwipesStayOnBoard() throws Exception {
        View page = (View) grid.getParent().getParent();
        List<Word> words = solution();
        int vertical = 0;
        for (int i = 0; i < words.size(); i++) {
            Direction d = words.get(i).getDirection();
            // Only words with no sideways step are swiped, so that each drag is vertical, the kind
            // a scrolling page would try to take over.
            if (!d.isLeft() && !d.isRight()) {
                swipe(words.get(i), false);
                vertical++;
                assertTrue(words.get(i).getText(), struck(i));
            }
        }
        assertTrue(vertical > 0);
        // No page scroll shows that the board kept those vertical drags to itself.
        assertEquals(0, page.getScrollY());

        int last = list.getAdapter().getItemCount() - 1;
        assertFalse(fullyShown(last));
        // A finger drags the page up from its bottom to its top, and lets go; twice, as a long list needs.
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() / 2f;
        for (int drag = 0; drag < 2; drag++) {
            // Each drag starts 10 pixels above the page's bottom and moves up in 20-pixel steps,
            // 10 ms apart, ending 10 pixels from the top.
            touch(MotionEvent.ACTION_DOWN, x, at[1] + page.getHeight() - 10);
            for (int y = page.getHeight() - 30; y > 10; y -= 20) {
                TestHost.idle(10);
                touch(MotionEvent.ACTION_MOVE, x, at[1] + y);
            }
            touch(MotionEvent.ACTION_UP, x, at[1] + 10);
            TestHost.idle(1000);
        }
        assertTrue(page.getScrollY() > 0);
        assertTrue(fullyShown(last));
    }

    private boolean fullyShown(int position) {
        // The position must have a bound view holder; the lookup gives none for a row that is not
        // laid out.
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        Rect shown = new Rect();
        // getGlobalVisibleRect clips by the view's ancestors, so the visible height equals the
        // full height only when no part is cut off.
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    private void assertNewBoard(RecyclerView.Adapter<?> old) throws Exception {
        assertNotSame(old, list.getAdapter());
        assertEquals(solution().size(), list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertFalse(struck(i));
        }
        assertTrue(draw().found.isEmpty());
    }

    // GameFragment keeps the placed words only in its private `solution`; no public surface gives their cells.
    @SuppressWarnings("unchecked")
    private List<Word> solution() throws Exception {
        // The private field is opened by reflection each time, so the result reflects whatever
        // board the fragment currently holds.
        Field field = GameFragment.class.getDeclaredField("solution");
        field.setAccessible(true);
        GameFragment game = (GameFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        List<Word> words = new ArrayList<>((Set<Word>) field.get(game));
        // struck(i) checks list row i against words.get(i), so this order must match the order in
        // which the list shows the words.
        Collections.sort(words);
        return words;
    }

    /** Flat cell indices of a word, first letter first; fails when a cell lies off the board. */
    private static List<Integer> cells(Word w) {
        Direction d = w.getDirection();
        // These are the same step rules as in WSLayout.goal: -1, 0 or +1 per axis.
        int dr = d.isUp() ? -1 : d.isDown() ? 1 : 0;
        int dc = d.isLeft() ? -1 : d.isRight() ? 1 : 0;
        List<Integer> cells = new ArrayList<>();
        for (int i = 0; i < w.getText().length(); i++) {
            int r = w.getY() + i * dr;
            int c = w.getX() + i * dc;
            // The message names the word whose placement left the board.
            assertTrue(w.getText() + " off the board", r >= 0 && r < 10 && c >= 0 && c < 10);
            cells.add(r * 10 + c);
        }
        return cells;
    }

    private void swipe(Word w, boolean backward) {
        List<Integer> cells = cells(w);
        // A backward swipe starts on the last letter, so the board reports the cells in reverse.
        int first = cells.get(backward ? cells.size() - 1 : 0);
        int last = cells.get(backward ? 0 : cells.size() - 1);
        swipe(first / 10, first % 10, last / 10, last % 10);
    }

    private void swipe(int r0, int c0, int r1, int c1) {
        // This takes the board as square with no padding, which WSLayout.onMeasure provides, so
        // cell centres follow from its window position.
        float cell = grid.getWidth() / 10f;
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        touch(MotionEvent.ACTION_DOWN, at[0] + (c0 + 0.5f) * cell, at[1] + (r0 + 0.5f) * cell);
        // A single move straight to the end is enough, because select rebuilds the whole line from
        // the start cell on every event.
        touch(MotionEvent.ACTION_MOVE, at[0] + (c1 + 0.5f) * cell, at[1] + (r1 + 0.5f) * cell);
        touch(MotionEvent.ACTION_UP, at[0] + (c1 + 0.5f) * cell, at[1] + (r1 + 0.5f) * cell);
        // Lets the work posted by the swipe run before the next assertion.
        TestHost.idle(100);
    }

    /** Touches the screen, as a finger does, at (x, y) in the window. */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatched through the activity, so parent views can intercept, as they would with a
        // real finger.
        main.dispatchTouchEvent(event);
        event.recycle();
    }

    private String time() {
        return ((TextView) main.findViewById(R.id.timeText)).getText().toString();
    }

    private boolean struck(int position) {
        TextView row = (TextView) list.findViewHolderForAdapterPosition(position).itemView;
        // A found word is shown by the strike-through paint flag on its row.
        return (row.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    /** What the board draws: its letters row by row and the cells painted as found. */
    private Drawn draw() {
        // Drawn records the calls instead of painting pixels.
        Drawn drawn = new Drawn(grid.getWidth() / 10f);
        grid.draw(drawn);
        return drawn;
    }

    private static class Drawn extends Canvas {
        final float cell;
        final StringBuilder letters = new StringBuilder();
        final Set<Integer> found = new HashSet<>();

        Drawn(float cell) {
            this.cell = cell;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // onDraw calls drawText only for filled cells, row by row and left to right, so
            // letters lines up with the flat indices.
            letters.append(text);
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            if (paint.getColor() == FOUND_COLOR) {
                // With the square board at left 0 and top 0, a found rectangle with top 3 × cell
                // and left 7 × cell maps to index 37.
                found.add(Math.round(top / cell) * 10 + Math.round(left / cell));
            }
        }
    }
}
