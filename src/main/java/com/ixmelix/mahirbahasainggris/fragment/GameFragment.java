/*
 * Runs a timed word-search round: it reads a word list once from DataViewModel, hides those words
 * in a char grid, shows the grid in WSLayout and the sorted word list in a WordAdapter, then
 * checks each swipe the grid reports. Each board is built by clearBoard, then randomizeWords
 * (which runs addWord, isEmbeddable, getEmptySpace and embedWord for each word), then
 * prepareBoard, all sharing board, lock, randIndices, solution and foundWords. A 22-second
 * CountDownTimer restarts after each swipe while words remain and on each new game. When it runs
 * out, timeUp offers a replay, and when foundWords matches solution, puzzleFinished fades the
 * board and shows the play button.
 */
package com.ixmelix.mahirbahasainggris.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.adapter.WordAdapter;
import com.ixmelix.mahirbahasainggris.database.DataViewModel;
import com.ixmelix.mahirbahasainggris.database.model.Word;
import com.ixmelix.mahirbahasainggris.util.CustomGridLayoutManager;
import com.ixmelix.mahirbahasainggris.util.Direction;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;
import com.ixmelix.mahirbahasainggris.util.TextViewRegular;
import com.ixmelix.mahirbahasainggris.util.WSLayout;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class GameFragment extends Fragment implements WSLayout.OnWordHighlightedListener {

    private MainActivity baseActivity;
    /**
     * Copy of the direction values; addWord shuffles it in place before each word, so the order in
     * which directions are tried changes per word.
     */
    private final Direction[] directions = Direction.values();
    private WordAdapter wordAdapter;
    private DataViewModel dataViewModel;
    private WSLayout grid;
    private TextViewMedium btn_play;
    private ProgressDialog dialog;
    /**
     * Letters of the puzzle indexed [row][column]; cells no word covers keep the filler character
     * set in clearBoard.
     */
    private char[][] board;
    /**
     * Marks cells already written by embedWord; isEmbeddable lets a later word cross such a cell
     * only when the letters agree.
     */
    private boolean[][] lock;
    /**
     * 10 is only a starting value; onCreateView replaces rows and cols with the grid's size before
     * any array is made.
     */
    private int rows = 10;
    private int cols = 10;
    /**
     * Random order of flat cell indices (row * cols + column), rebuilt each game; addWord scans
     * cells in this order, so ties between equally good spots go to a random cell.
     */
    private int[] randIndices;
    /**
     * Words from the view model, shuffled in place by each randomizeWords call; null until the
     * observer in selectWords fills it.
     */
    private String[] wordList;
    /**
     * Only the words actually placed on the current board; words that did not fit are absent, so
     * winning counts only these.
     */
    private final Set<Word> solution = new HashSet<>();
    /**
     * The subset of solution matched so far; the round is won when its size equals the size of
     * solution.
     */
    private final Set<Word> foundWords = new HashSet<>();
    private RecyclerView recycler_view;
    private View congratView;
    private TextViewRegular timeText;
    private CountDownTimer countDownTimer;
    /**
     * Seconds shown on screen; onTick only counts it down, so every restart of countDownTimer must
     * set it back to 22 by hand.
     */
    private int timeValue = 22;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        baseActivity = (MainActivity) context;
    }

    /**
     * Sizes board and lock from the grid, shows the wait dialog, requests the words and starts the
     * first 22-second countdown; the board itself is built later, when the word list arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        dataViewModel = new ViewModelProvider(baseActivity).get(DataViewModel.class);
        recycler_view = view.findViewById(R.id.recycler_view);
        CustomGridLayoutManager mLayoutManager = new CustomGridLayoutManager(baseActivity);
        mLayoutManager.setScrollEnabled(false);
        recycler_view.setLayoutManager(mLayoutManager);
        congratView = view.findViewById(R.id.checkmark);
        btn_play = view.findViewById(R.id.btn_play);
        grid = view.findViewById(R.id.game_board);
        timeText = view.findViewById(R.id.timeText);
        // board and lock must match the grid exactly, since every index from wordHighlighted is
        // split using cols.
        cols = grid.getNumColumns();
        rows = grid.getNumRows();
        board = new char[rows][cols];
        lock = new boolean[rows][cols];

        showDialog();
        selectWords();

        btn_play.setOnClickListener(view1 -> {
            // The finished puzzle stopped the countdown; the new game starts it from 22 again.
            timeValue = 22;
            countDownTimer.start();
            startNewGame();
        });

        // Ticks once per second for 22 seconds; each tick shows timeValue and then lowers it by
        // one, and expiry leads to timeUp.
        countDownTimer =  new CountDownTimer(22000,1000) {
            @Override
            public void onTick(long l) {
                timeText.setText(timeValue + "\"");
                timeValue--;
            }

            @Override
            public void onFinish() {
                timeUp();
            }
        }.start();
        return view;
    }

    /**
     * Plays the time-up sound and shows a dialog that back or an outside touch cannot dismiss, so
     * the player moves on only through its replay button, which restarts the timer from 22 and
     * builds a new board.
     */
    private void timeUp() {
        MediaPlayer timesUp = MediaPlayer.create(baseActivity, R.raw.timesup);
        // Each player releases itself when playback completes, so the new player made on every
        // call does not stay allocated.
        timesUp.setOnCompletionListener(MediaPlayer::release);
        timesUp.start();

        final AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity, R.style.AlertDialogTheme);
        View view = getLayoutInflater().inflate(
                R.layout.dialog_timesup,
                null
        );
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();

        View playAgain = view.findViewById(R.id.playAgainButton);
        playAgain.setOnClickListener(v -> {
            timeValue = 22;
            // Cancelling before start makes the countdown begin again from a full 22 seconds.
            countDownTimer.cancel();
            countDownTimer.start();
            startNewGame();
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    @Override
    public void wordHighlighted(List<Integer> positions) {
        int firstIndex = positions.get(0);
        int lastIndex = positions.get(positions.size()-1);

        StringBuilder selected = new StringBuilder();
        StringBuilder selectedInv = new StringBuilder();
        for (Integer i : positions) {
            // Flat index to [row][column]: with 10 columns, index 23 is row 2, column 3.
            int x = i / cols;
            int y = i % cols;
            char c = board[x][y];
            selected.append(c);
            // selectedInv collects the same letters in reverse, so a word swiped from its last
            // letter to its first still matches.
            selectedInv.insert(0, c);
        }

        // Only words whose first cell is one end of the swipe are compared; for example, a word
        // starting at index 23 and swiped backwards ends the swipe on 23, so lastIndex matches and
        // its text equals selectedInv.
        for (Word w : solution) {
            int start = w.getY() * cols + w.getX();
            if (start == firstIndex || start == lastIndex) {
                Word found = null;
                if (w.getText().equals(selected.toString())) {
                    found = w;
                } else if (w.getText().equals(selectedInv.toString())) {
                    found = w;
                }

                if (found != null) {
                    // add returns false for a word found before, so the sound plays once per word,
                    // while the grid and adapter are told again.
                    boolean newWord = foundWords.add(found);
                    grid.goal(found);
                    wordAdapter.setWordFound(found);
                    if (newWord) {
                        MediaPlayer tone = MediaPlayer.create(getContext(), R.raw.timesup);
                        tone.setOnCompletionListener(MediaPlayer::release);
                        tone.start();
                    }

                    // A swipe matches at most one word, so the search stops here.
                    break;
                }
            }
        }
        if (foundWords.size() == solution.size()) {
            puzzleFinished();
        }

        // Any swipe, hit or miss, gives the player a fresh 22 seconds while words remain; a
        // finished puzzle is not timed.
        timeValue = 22;
        countDownTimer.cancel();
        if (foundWords.size() < solution.size()) {
            countDownTimer.start();
        }
        // Scrolls the list to the index equal to the number of words found.
        recycler_view.scrollToPosition(foundWords.size());
    }

    /**
     * Starts another round on the same word list: hides the finish views, rebuilds the board and
     * fades the grid and list back in.
     */
    private void startNewGame() {
        btn_play.setVisibility(View.GONE);
        congratView.setVisibility(View.GONE);
        // clearBoard must run first because it empties solution, foundWords and lock; otherwise
        // the old words would block placement and count toward the new board.
        clearBoard();
        randomizeWords();
        prepareBoard();

        // Starting this fade-in replaces the fill-after fade-out that gameFinishAnimation left on
        // both views.
        final AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f );
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the new board has faded in, the activity is held in portrait.
                baseActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        grid.startAnimation(animation);
        recycler_view.startAnimation(animation);

        // Undoes the disabling done by puzzleFinished.
        grid.setEnabled(true);
        recycler_view.setEnabled(true);
    }

    /**
     * Fades the grid and list out over half a second and keeps them hidden with fill-after; when
     * that ends it shows the checkmark view, plays the finished sound, drops the view out and only
     * then reveals the play button.
     */
    private void gameFinishAnimation() {
        final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f );
        animation.setFillAfter(true);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                congratView.setVisibility(View.VISIBLE);
                MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.finished);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                YoYo.with(Techniques.DropOut).withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The play button, hidden by startNewGame, is shown only once DropOut has
                        // ended.
                        btn_play.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).playOn(congratView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        grid.startAnimation(animation);
        recycler_view.startAnimation(animation);

        final AlphaAnimation animationRec = new AlphaAnimation(1.0f, 0.0f );
        animationRec.setFillAfter(true);
        animationRec.setDuration(500);
        animationRec.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                recycler_view.startLayoutAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Disables the grid and list for the finished round before its closing animation; startNewGame
     * enables them again.
     */
    private void puzzleFinished() {
        grid.setEnabled(false);
        recycler_view.setEnabled(false);
        gameFinishAnimation();
    }

    /**
     * Loads the word list once and builds the first board from it.
     */
    private void selectWords() {
        dataViewModel.getWord(1000);
        // Observing only when no observer is active keeps a second observer from building a second
        // board.
        if (!dataViewModel.getWord().hasActiveObservers()) {
            dataViewModel.getWord().observe(baseActivity, wordEntities -> {
                // The LiveData holds Strings; toArray makes a new array, so later shuffles leave
                // the view model's list untouched.
                wordList = wordEntities.toArray(new String[]{});

                // Removing the observer after the first delivery means later data changes do not
                // rebuild the board mid-game; replays reuse wordList.
                dataViewModel.getWord().removeObservers(baseActivity);

                clearBoard();
                randomizeWords();
                // The swipe listener is set only here, after the word list exists and before the
                // board is shown.
                grid.setOnWordHighlightedListener(this);
                prepareBoard();

                // Closes the wait dialog opened in onCreateView.
                if (dialog != null) {
                    dialog.dismiss();
                }
                grid.setVisibility(View.VISIBLE);
                final AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f );
                animation.setDuration(500);
                grid.startAnimation(animation);
            });
        }
    }

    /**
     * Non-cancellable wait dialog that stays up until the word list arrives or the fragment stops.
     */
    private void showDialog() {
        dialog = new ProgressDialog(getContext());
        dialog.setMessage(getResources().getString(R.string.please_wait));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        countDownTimer.cancel();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Hands the finished board to the grid and a fresh WordAdapter to the list; it reads solution,
     * so it must follow randomizeWords.
     */
    private void prepareBoard() {
        grid.populateBoard(board);
        ArrayList<Word> words = new ArrayList<>(solution);
        // Sorting uses Word's own ordering, so the list order does not depend on the order the set
        // returns.
        Collections.sort(words);
        wordAdapter = new WordAdapter(words);
        // The adapter receives foundWords so it can mark words already found.
        wordAdapter.setWordsFound(foundWords);
        recycler_view.setAdapter(wordAdapter);
    }

    /**
     * Shuffles the cell indices and the words, then places each word in turn; earlier words
     * constrain later ones, because addWord crosses locked cells only where the letters match.
     */
    private void randomizeWords() {
        randIndices = new int[rows * cols];

        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < randIndices.length; i++) {
            randIndices[i] = i;
        }

        // Swaps each position, from the end down, with one chosen from the positions before it,
        // since nextInt(i) returns 0 to i-1.
        for (int i = randIndices.length - 1; i >= 1; --i) {
            int j = random.nextInt(i);
            int temp = randIndices[i];
            randIndices[i] = randIndices[j];
            randIndices[j] = temp;
        }

        // Shuffling the words changes which ones are placed first, and also the filler letter that
        // the next clearBoard takes from wordList[0].
        for (int i = wordList.length - 1; i >= 1; --i) {
            int j = random.nextInt(i);
            String temp = wordList[i];
            wordList[i] = wordList[j];
            wordList[j] = temp;
        }

        // Words that fit nowhere are skipped by addWord and never enter solution.
        for (String word : wordList) {
            addWord(word);
        }
    }

    /**
     * Places one word where it crosses the most letters already on the board; ties go to the first
     * candidate in randIndices and shuffled direction order, because only a strictly larger count
     * replaces the best.
     */
    private void addWord(String word) {
        // Rejects a word only when it is longer than both dimensions; a word longer than just one
        // side is left to getEmptySpace, which rules out the directions that are too short.
        if (word.length() > cols && word.length() > rows) {
            return;
        }

        Random random = new Random();
        Direction tmpDirection;
        for(int i = directions.length - 1; i >= 1 ; i--) {
            int j = random.nextInt(i);
            tmpDirection = directions[i];
            directions[i] = directions[j];
            directions[j] = tmpDirection;
        }

        int x = -1;
        int y = -1;
        Direction direction = null;
        // -1 means no spot yet; isEmbeddable returns -1 for a failing spot, so any valid spot,
        // even with 0 crossings, beats it.
        int numLockOverlaps = -1;

        for (int i : randIndices) {
            int xTmp = i / cols;
            int yTmp = i % cols;

            for (Direction d : directions) {
                int num = isEmbeddable(word, d, xTmp, yTmp);
                if (num > numLockOverlaps) {
                    numLockOverlaps = num;
                    x = xTmp;
                    y = yTmp;
                    direction = d;
                }
            }
        }
        // Still -1 when no cell and direction fits, and the word is then dropped.
        if (numLockOverlaps >= 0) {
            embedWord(new Word(word, x, y, direction, getContext()));
        }
    }

    /**
     * Writes the word's letters one cell at a time along its direction, locks each cell and
     * records the word in solution.
     */
    private void embedWord(Word w) {
        // The stored position is read with getY() as the row and getX() as the column, the same as
        // in wordHighlighted.
        int x = w.getY();
        int y = w.getX();
        String text = w.getText();
        Direction d = w.getDirection();

        char c;
        for (int i = 0; i < text.length(); i++) {
            c = text.charAt(i);
            board[x][y] = c;
            lock[x][y] = true;

            // Up and down move the row and left and right move the column, so a direction that is
            // both vertical and horizontal changes both.
            if (d.isUp()) {
                x--;
            } else if (d.isDown()) {
                x++;
            }

            if (d.isLeft()) {
                y--;
            } else if (d.isRight()) {
                y++;
            }
        }
        solution.add(w);
    }

    /**
     * Returns how many of the word's cells are already locked with the same letter, or -1 if the
     * word has too little room from (x, y) or hits a locked cell holding a different letter; for
     * example, CAT placed east from a cell whose right neighbour is a locked A returns 1.
     */
    private int isEmbeddable(String word, Direction direction, int x, int y) {
        int length = word.length();
        // The space check runs before the walk, which indexes board and lock without bounds checks
        // of its own.
        if (getEmptySpace(direction, x, y) < length) {
            return -1;
        }

        int numOverlaps = 0;
        char c;
        for (int i = 0; i < length; i++) {
            c = word.charAt(i);
            if (lock[x][y] && board[x][y] != c) {
                return -1;
            }

            if (lock[x][y]) numOverlaps++;

            if (direction.isUp()) {
                x--;
            } else if (direction.isDown()) {
                x++;
            }

            if (direction.isLeft()) {
                y--;
            } else if (direction.isRight()) {
                y++;
            }
        }
        return numOverlaps;
    }

    /**
     * Counts the room from (x, y) toward the edge in the given direction and takes the smaller
     * limit for diagonals; with 10 columns, EAST from column 6 gives 4, too short for a 5-letter
     * word, while column 5 gives 5, which fits columns 5 to 9.
     */
    private int getEmptySpace(Direction direction, int x, int y) {
        switch (direction) {
            case NORTH:
                return x;
            case SOUTH:
                return rows - x;
            case WEST:
                return y;
            case EAST:
                return cols - y;
            case NORTH_EAST:
                return Math.min(x, cols - y);
            case NORTH_WEST:
                return Math.min(x, y);
            case SOUTH_EAST:
                return Math.min(rows - x, cols - y);
            case SOUTH_WEST:
                return Math.min(rows - x, y);
            // Any direction not listed gets 0, which rejects every non-empty word.
            default:
                return 0;
        }
    }

    /**
     * Resets found words, placed words, the grid view, all locks and every letter, so the next
     * placement starts from an empty board.
     */
    private void clearBoard() {
        foundWords.clear();
        solution.clear();
        grid.clear();

        for (boolean[] b : lock) {
            Arrays.fill(b, false);
        }
        // The filler is the first letter of wordList[0], or 'A' before any words are loaded; cells
        // no word covers keep it in board.
        char c = 'A';
        if (wordList != null && wordList.length > 0) {
            c =  wordList[0].charAt(0);
        }
        for (char[] cl : board) {
            Arrays.fill(cl, c);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        countDownTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        countDownTimer.cancel();
    }
}
