/*
 * Exercises the quiz from the quiz tab of MainActivity through QuizActivity: each of the 15 exams,
 * HTML questions, answer colours and locking, scoring, the per-question timer, and the result and
 * time-up dialogs. setUp opens the tab and keeps its RecyclerView in list; openExam clicks a row
 * and returns the intent it started, which tests build into a QuizActivity. Answers are given by
 * clicking the four cards in CARDS, and looper time is advanced through TestHost so the next
 * question, the timer and the dialogs can appear. key, card, color and text read the current
 * question and card state, which lets a test learn right answers and replay them.
 */
package com.ixmelix.mahirbahasainggris;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.activity.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class QuizTest {

    /**
     * Card ids in option order A to D; index i here pairs with the option text read by key in the
     * same order.
     */
    private static final int[] CARDS = {R.id.cbuttonA, R.id.cbuttonB, R.id.cbuttonC, R.id.cbuttonD};

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestHost.knowMedia();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_quiz).performClick();
        // The assignment inside the condition repeats the lookup on every poll, because the list
        // is only found after the tab switch; 15 children means every exam row is bound.
        TestHost.waitUntil(() -> (list = main.findViewById(R.id.recycler_view)) != null
                && list.getChildCount() == 15);
    }

    // The quiz tab lists 15 exams; each opens QuizActivity with its title and id and 20 questions.
    @Test
    public void quizTabOpensEachOfFifteenExams() {
        assertEquals(15, list.getAdapter().getItemCount());
        for (int i = 0; i < 15; i++) {
            Intent next = openExam(i);
            assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Ujian " + (i + 1), next.getStringExtra("TITLE"));
            assertEquals(String.valueOf(i + 1), next.getStringExtra("IDS"));
            QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, next).setup().get();
            assertEquals("Ujian " + (i + 1), text(quiz, R.id.title));
            assertEquals("Soal 1/20", text(quiz, R.id.triviaQuizText));
        }
    }

    // Exam 12 writes ten questions in HTML: they show as two lines, the second in orange, with no tags.
    @Test
    public void markedUpQuestionsShowTwoLinesWithoutTags() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, openExam(11)).setup().get();
        int marked = 0;
        // All 20 questions are walked by answering card 0 and letting 2000 ms pass, after which
        // the next question is on screen.
        for (int q = 0; q < 20; q++) {
            Spanned question = (Spanned) ((TextView) quiz.findViewById(R.id.triviaQuestion)).getText();
            String shown = question.toString();
            // The shown question is the failure message, so a leaked tag names the question it
            // came from.
            assertFalse(shown, shown.contains("<") || shown.contains("font"));
            ForegroundColorSpan[] orange = question.getSpans(0, question.length(), ForegroundColorSpan.class);
            if (shown.contains("\n")) {
                marked++;
                assertEquals(shown, 2, shown.split("\n").length);
                assertEquals(1, orange.length);
                assertEquals(0xFFFF9900, orange[0].getForegroundColor());
                // The orange span starts right after the newline, so it covers only the second
                // line; with a 10-character first line, for example, it starts at 11.
                assertEquals(shown.indexOf('\n') + 1, question.getSpanStart(orange[0]));
            } else {
                assertEquals(0, orange.length);
            }
            card(quiz, 0).performClick();
            TestHost.idle(2000);
        }
        assertEquals(10, marked);
    }

    // Picks colour the cards, lock them, count right answers; the result grades with sad below 60.
    @Test
    public void picksColourCardsCountAndGradeTheExam() {
        Intent exam = openExam(0);
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, exam).setup().get();
        int white = color(R.color.white);
        int green = color(R.color.lightGreen);
        int accent = color(R.color.colorAccent);
        // Maps each question's key to the index of its right card; learned in the first pass and
        // used to answer on purpose in the replays below.
        Map<String, Integer> right = new HashMap<>();
        int count = 0;
        for (int q = 1; q <= 20; q++) {
            assertEquals("Soal " + q + "/20", text(quiz, R.id.triviaQuizText));
            assertEquals(String.valueOf(count), text(quiz, R.id.coinText));
            for (int i = 0; i < 4; i++) {
                assertEquals(white, color(quiz, i));
                assertTrue(card(quiz, i).isEnabled());
            }
            String key = key(quiz);
            // Card 0 is always picked, so it turns accent when wrong, while the right card turns
            // green either way and all four lock.
            card(quiz, 0).performClick();
            int r = -1;
            for (int i = 0; i < 4; i++) {
                assertFalse(card(quiz, i).isEnabled());
                if (color(quiz, i) == green) {
                    // A second green card fails here, so exactly one card may be marked right.
                    assertEquals(-1, r);
                    r = i;
                } else {
                    assertEquals(i == 0 ? accent : white, color(quiz, i));
                }
            }
            assertTrue(r >= 0);
            right.put(key, r);
            // The count only grows when the right card is the picked card 0, matching what
            // coinText must show at the next question.
            if (r == 0) {
                count++;
            }
            TestHost.idle(2000);
        }
        assertResult(count);

        // Replays with 12 and 11 right answers sit on either side of the grade line: 12 × 5 = 60
        // shows smile, 11 × 5 = 55 shows sad.
        for (int n : new int[]{12, 11}) {
            quiz = Robolectric.buildActivity(QuizActivity.class, exam).setup().get();
            for (int q = 0; q < 20; q++) {
                // The lookup needs every replayed question to have been seen in the first pass, in
                // whatever order it now comes.
                int r = right.get(key(quiz));
                // (r + 1) % 4 always picks a wrong card, for example right index 3 gives card 0.
                card(quiz, q < n ? r : (r + 1) % 4).performClick();
                TestHost.idle(2000);
            }
            assertResult(n);
        }
    }

    // When the question timer runs out, the time-up dialog's button starts the exam over.
    @Test
    public void timeUpPlayAgainRestartsTheExam() {
        ActivityController<QuizActivity> controller =
                Robolectric.buildActivity(QuizActivity.class, openExam(0)).setup();
        QuizActivity quiz = controller.get();
        int green = color(R.color.lightGreen);
        // Card 0 is answered until one answer is right, for at most 15 questions, so the later
        // restart has a nonzero count and a later question to undo.
        for (int q = 0; q < 15 && text(quiz, R.id.coinText).equals("0"); q++) {
            card(quiz, 0).performClick();
            boolean hit = color(quiz, 0) == green;
            TestHost.idle(2000);
            assertEquals(hit ? "1" : "0", text(quiz, R.id.coinText));
        }
        assertEquals("1", text(quiz, R.id.coinText));
        assertFalse(text(quiz, R.id.triviaQuizText).equals("Soal 1/20"));

        // 23000 ms is longer than the 22 seconds a question starts with, so the timer runs out and
        // the time-up dialog shows.
        TestHost.idle(23000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.playAgainButton).performClick();
        TestHost.idle(0);

        QuizActivity again = controller.get();
        // The controller now holds a different activity object, so play again recreates the screen
        // instead of resetting the old one.
        assertNotSame(quiz, again);
        assertEquals("Soal 1/20", text(again, R.id.triviaQuizText));
        assertEquals("0", text(again, R.id.coinText));
        assertEquals("22\"", text(again, R.id.timeText));
        assertTrue(card(again, 0).isEnabled());
    }

    // Coming back counts an open question from 22 again; a finished exam, or one left while an answer shows, is not timed out.
    @Test
    public void returningTimesOnlyAnOpenQuestion() {
        ActivityController<QuizActivity> controller =
                Robolectric.buildActivity(QuizActivity.class, openExam(0)).setup();
        QuizActivity quiz = controller.get();
        TestHost.idle(10000);
        // Leaving and returning after 10 seconds must show the full 22 seconds again.
        controller.pause().stop().restart().start().resume();
        TestHost.idle(0);
        assertEquals("22\"", text(quiz, R.id.timeText));
        // 20 seconds is under 22, so the question is still open and its cards stay enabled.
        TestHost.idle(20000);
        assertTrue(card(quiz, 0).isEnabled());
        for (int q = 0; q < 20; q++) {
            card(quiz, 0).performClick();
            TestHost.idle(2000);
        }
        Dialog result = ShadowDialog.getLatestDialog();
        controller.pause().stop().restart().start().resume();
        TestHost.idle(25000);
        // The result dialog is still the latest one, so no time-up dialog followed the finished
        // exam.
        assertSame(result, ShadowDialog.getLatestDialog());

        controller = Robolectric.buildActivity(QuizActivity.class, openExam(0)).setup();
        card(controller.get(), 0).performClick();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        TestHost.idle(25000);
        assertSame(result, ShadowDialog.getLatestDialog());
    }

    private Intent openExam(int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Each right answer is worth 5 points over 20 questions, so 20 right gives 100; the icon is
     * sad when the score is below 60.
     */
    private void assertResult(int right) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Total Soal : 20", text(dialog.findViewById(R.id.txtSoal)));
        assertEquals("Jawaban Benar : " + right, text(dialog.findViewById(R.id.txtScore)));
        assertEquals(String.valueOf(right * 5), text(dialog.findViewById(R.id.txtNilai)));
        ImageView icon = dialog.findViewById(R.id.iconWon);
        assertEquals(right * 5 < 60 ? R.drawable.sad : R.drawable.smile,
                shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * The question and its four options, joined by "|", identify a question wherever it falls in
     * the exam.
     */
    private static String key(QuizActivity quiz) {
        return text(quiz, R.id.triviaQuestion) + "|" + text(quiz, R.id.buttonA) + "|" + text(quiz, R.id.buttonB)
                + "|" + text(quiz, R.id.buttonC) + "|" + text(quiz, R.id.buttonD);
    }

    private static CardView card(QuizActivity quiz, int i) {
        return quiz.findViewById(CARDS[i]);
    }

    private static int color(QuizActivity quiz, int i) {
        // getDefaultColor gives the colour for the card's plain state, which is the one compared
        // against white, green and accent.
        return card(quiz, i).getCardBackgroundColor().getDefaultColor();
    }

    private int color(int res) {
        return ContextCompat.getColor(main, res);
    }

    private static String text(QuizActivity quiz, int id) {
        return text(quiz.findViewById(id));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
