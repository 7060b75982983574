/*
 * Runs one timed, multiple-choice English grammar quiz screen. onCreate reads a category id from
 * the launching intent and fills triviaQuestions through one of fifteen categoryData methods. It
 * then shuffles the list and shows the first entry; qid, currentQuestion, coinValue and timeValue
 * carry the round's state from there. A tap on an option card locks all four cards and goes
 * through correctDialog, which marks the right card and scores the pick. Two seconds later it
 * loads the next question and restarts the shared countdown, or opens the result dialog after the
 * last question. If the 22-second countdown finishes first, timeUp ends the round and offers only
 * a restart through recreate. Pausing cancels the countdown, onResume restarts it for an open
 * question, and back navigation shows an interstitial ad once one has loaded.
 */
package com.ixmelix.mahirbahasainggris.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.ads.BannerAds;
import com.ixmelix.mahirbahasainggris.ads.GdprAds;
import com.ixmelix.mahirbahasainggris.database.model.TriviaQuestion;
import com.ixmelix.mahirbahasainggris.util.Constants;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;
import com.ixmelix.mahirbahasainggris.util.TextViewRegular;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds all quiz state in instance fields, so recreate() rebuilds the round from the field
 * initializers and a fresh shuffle.
 */
public class QuizActivity extends AppCompatActivity {

    /**
     * Bound once in onCreate: triviaQuizText shows the position label and questionText shows the
     * current prompt.
     */
    private TextViewMedium questionText, triviaQuizText;
    /**
     * timeText shows the seconds left, buttonA to buttonD show the four option texts, and coinText
     * shows the running count of correct answers.
     */
    private TextViewRegular timeText, buttonA, buttonB, buttonC, buttonD, coinText;
    /**
     * The tappable option cards. Their enabled state marks whether the current question is still
     * open, and their background color marks the right and the wrong picks.
     */
    private CardView cbuttonA, cbuttonB, cbuttonC, cbuttonD;
    /**
     * Zero-based index into the shuffled triviaQuestions of the question on screen. It only moves
     * forward, inside the correctDialog callback.
     */
    private int qid = 0;
    /**
     * Seconds left as shown in timeText. It starts at 22 to match the 22000 ms countdown and is
     * set back to 22 at every restart, so the duration and these resets have to change together.
     */
    private int timeValue = 22;
    /**
     * Number of correct answers in this round; gameWon turns it into a score of five points per
     * answer.
     */
    private int coinValue = 0;
    /**
     * One timer object reused for every question; a restart means cancel and then start on this
     * same object.
     */
    private CountDownTimer countDownTimer;
    /**
     * Filled once by the chosen categoryData method and then shuffled. Its size is the question
     * total shown in the position label and in the result dialog.
     */
    private final List<TriviaQuestion> triviaQuestions = new ArrayList<>() ;
    /**
     * Kept equal to triviaQuestions.get(qid); both are set together in onCreate and in the
     * correctDialog callback.
     */
    private TriviaQuestion currentQuestion;
    /**
     * Stays null until the ad load started in setInterstitial succeeds; onBackPressed checks it
     * before showing anything.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Binds the views, loads and shuffles the chosen category, starts the countdown and shows the
     * first question. The order matters: updateQueAndOptions and the click handlers read
     * currentQuestion, which only exists after the shuffle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Starts the interstitial load early so the ad may be ready by the time the user leaves;
        // the call returns before any ad arrives.
        setInterstitial();
        // Hands the banner container view to BannerAds to fill.
        new BannerAds(this).showBannerAd(this, findViewById(R.id.lay_adView));

        AppCompatImageView backspace = findViewById(R.id.backspace);
        // The on-screen back arrow calls onBackPressed rather than finishing directly, so it takes
        // the same interstitial path as the system back action.
        backspace.setOnClickListener(view -> {
            // Runs the shared click animation from Constants on the tapped arrow before leaving.
            Constants.animateHeartButton(view);
            onBackPressed();
        });

        TextViewMedium title = findViewById(R.id.title);
        // The screen title comes straight from the TITLE extra of the launching intent.
        title.setText(getIntent().getStringExtra("TITLE"));

        triviaQuizText = findViewById(R.id.triviaQuizText);
        questionText = findViewById(R.id.triviaQuestion);

        // The cards take the clicks and carry the state colors, while the text views bound below
        // only display option text.
        cbuttonA = findViewById(R.id.cbuttonA);
        cbuttonB = findViewById(R.id.cbuttonB);
        cbuttonC = findViewById(R.id.cbuttonC);
        cbuttonD = findViewById(R.id.cbuttonD);

        buttonA = findViewById(R.id.buttonA);
        buttonB = findViewById(R.id.buttonB);
        buttonC = findViewById(R.id.buttonC);
        buttonD = findViewById(R.id.buttonD);

        // timeText is written by the countdown ticks and coinText by updateQueAndOptions.
        timeText = findViewById(R.id.timeText);
        coinText = findViewById(R.id.coinText);

        // The launching intent must carry IDS as one of the strings "1" to "15". A null value
        // makes the String switch throw NullPointerException. Any other value matches no case,
        // leaves the list empty and makes get(qid) below throw IndexOutOfBoundsException.
        String cat = getIntent().getStringExtra("IDS");

        // Each case appends one category's questions to triviaQuestions; only one case runs, so a
        // round never mixes categories.
        switch (cat) {
            case "1":
                categoryData1();
                break;
            case "2":
                categoryData2();
                break;
            case "3":
                categoryData3();
                break;
            case "4":
                categoryData4();
                break;
            case "5":
                categoryData5();
                break;
            case "6":
                categoryData6();
                break;
            case "7":
                categoryData7();
                break;
            case "8":
                categoryData8();
                break;
            case "9":
                categoryData9();
                break;
            case "10":
                categoryData10();
                break;
            case "11":
                categoryData11();
                break;
            case "12":
                categoryData12();
                break;
            case "13":
                categoryData13();
                break;
            case "14":
                categoryData14();
                break;
            case "15":
                categoryData15();
                break;
        }

        // Random order on every launch, including after recreate(). qid walks this shuffled order,
        // so the position label counts the questions asked, not their place in the source arrays.
        Collections.shuffle(triviaQuestions);
        // qid is still 0 here, so this is the first question of the shuffled list.
        currentQuestion = triviaQuestions.get(qid);

        // Duration 22000 ms with a tick every 1000 ms. On a normal launch onResume runs right
        // after onCreate, finds the cards enabled and restarts this timer with timeValue reset, so
        // the visible countdown begins there.
        countDownTimer = new CountDownTimer(22000, 1000) {
            @Override
            public void onTick(long l) {
                // Shows the counter before decrementing it, so the first tick displays 22" and
                // leaves 21 for the next one.
                timeText.setText(timeValue + "\"");
                // The counter is driven by ticks, not by the milliseconds argument l, so it only
                // stays in step with the timer when it is reset to 22 at each start.
                timeValue--;
                // A tick that takes the counter to -1 locks the four cards ahead of onFinish;
                // locking also makes onResume skip its restart.
                if (timeValue == -1) {
                    disableButton();
                }
            }

            @Override
            public void onFinish() {
                // Time ran out with no answer, and timeUp ends the round. correctDialog cancels
                // this timer first, so an answered question does not arrive here.
                timeUp();
            }
        }.start();
        // Fills the prompt, the options and both labels for currentQuestion; the timer is already
        // running at this point.
        updateQueAndOptions();

        // Each card routes to the handler for its own letter, and that handler compares the letter
        // with the stored answer.
        cbuttonA.setOnClickListener(view -> buttonA());
        cbuttonB.setOnClickListener(view -> buttonB());
        cbuttonC.setOnClickListener(view -> buttonC());
        cbuttonD.setOnClickListener(view -> buttonD());
    }

    /**
     * Loads the possessive and demonstrative items. The six arrays are parallel: index i of que,
     * optA to optD and answer form one question, and answer holds the letter of the right option
     * column. For example, index 0, "She has a book...", has answer "A", which points to optA[0],
     * "Her".
     */
    private void categoryData1() {
        String [] que  = {
                "She has a book. That is ..... book",
                "Father gives Budi a new bicycle. It is ..... bicycle",
                "Shinta buys a computer. the computer is .....",
                "You have a cute cat. The cat is .....",
                "..... have much money. Their money is Rp. 10.000.000,-",
                "...... has breakfast in the diningroom. She drinks a glass of juice.",
                "I have a dictionary. This dictionary is .....",
                "They have three horses. The horses are  ......",
                "Uncle Budi has seven birds. The birds are .....",
                "I have a sister named Nafisa. I really loves .....",
                "Look at ... man over there! He's not wearing any clothes!  ",
                "Her new house cost over half a million pounds. ... a lot of money.  ",
                "Hello. ... Patrick. Can I speak to Murray, please?  ",
                "... boots she is wearing look very expensive.  ",
                "My grandmother never wore trousers when she was young. In ... days it wasn't acceptable.  ",
                "I'm going to London again ... weekend. Do you want to come?  ",
                "Yes, let's go to the restaurant tonight. ... a great idea.  ",
                "What's the name of ... song by Robbie Williams we heard yesterday?  ",
                "Oh, I love ... pair of trousers. I'm going to buy myself a pair!  ",
                "Here we are. ... where I live.  ",};

        String [] optA = {"Her","Its","Her","Mine","We","Mother","Mine","Ours","Hers","Them","This","This is","This is","This","This","This","This is","This","This","This"};
        String [] optB = {"Their","His","Him","Theirs","She","Father","Yours","Theirs","Yours","Him","That","That's","That's","That","That","That","That is","That","That","That"};
        String [] optC = {"Them","Him","Our","His","They","Uncle","Hers","Its" ,"His","Her","These","These are","These are","These","These","These","These are","These","These","These"};
        String [] optD = {"Our ","Hers ","Hers","Yours","He ","Grandfather ","His ","Yours " ,"Its ","Me ","Those ","Those are ","Those are ","Those ","Those ","Those ","Those are ","Those ","Those ","Those "};
        // Letters must be exactly "A", "B", "C" or "D", since the handlers and correctDialog
        // compare them with equals. Any other value would match no card, leave no card green and
        // count every pick as wrong.
        String [] answer = {"A","B","D","D","C","A","A","B","C","C","B","B","A","C","D","A","B","B","C","A"};

        // The loop length comes from que, so every other array needs at least que.length entries.
        // A shorter one throws ArrayIndexOutOfBoundsException partway, after some questions have
        // already been added.
        for (int i = 0; i < que.length; i++) {
            // A new TriviaQuestion per index, so each list entry is its own object holding one
            // prompt, four options and one letter.
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            // This stored letter is the only thing the four button handlers and correctDialog read
            // to judge a pick.
            question.setAnswer(answer[i]);
            // Appends to the shared field list; the order built here is undone by the shuffle in
            // onCreate.
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the preposition and conjunction items, built the same way as categoryData1. Index 0
     * has answer "D", so optD[0], "at", is the card marked green for "There are lots of people ...
     * the beach.".
     */
    private void categoryData2() {
        String [] que  = {
                "There are lots of people ... the beach.",
                "There's a helicopter ... the dog.",
                "The new road will be ... the old one.",
                "Paris is ... France.",
                "My cat is sleeping ... the carpet.",
                "Do you play football ... school?",
                "My room is ... the 2nd floor.",
                "You will find job vacancy ... the newspaper.",
                "There is no coin left ... my pocket.",
                "We will gather ... the bus stop.",
                "He's very rich ... he doesn't spend a lot of money.",
                "Do you want tea ... coffee?",
                "Is the Empire State Building in New York ... London?",
                "Is it a new house ... an old house?",
                "I enjoy visiting many different countries ... I wouldn't want to live anywhere else but Lisbon.",
                "We can go by bus ... we can walk.",
                "I can't remember his name ... I know his face from somewhere.",
                "I will study my spelling words ... I can get a good score on the test.",
                "Smith are not feeling well, ... he will come to our house",
                "Smith ...Mrs. Smith went to the library"};

        String [] optA = {"under","below","across","At","At","At","At","At","At","At","And","And","And","And","And","And","And","And","But","Or"};
        // Trailing spaces, as in "On ", are shown as they are. Scoring compares letters and never
        // option text, so spacing does not change results.
        String [] optB = {"above","around","below","On ","On ","On ","On ","On ","On ","On ","But","But  ","But","But","But","But","But","But","However","And"};
        String [] optC = {"in","above","next to","In","In","In","In","In","In","In","Or  ","Or","Or","Or","Or  ","Or","Or","Or  ","Since","But"};
        String [] optD = {"at","up ","above ","behind","under","behind","under","under","behind","under","So","So","So","So","So","So","So","So ","Because","For"};
        String [] answer = {"D","C","C","C","B","A","B","C","C","A","B","C","C","C","B","C","B","D","B","B"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the interjection and possessive-adjective items with the same parallel-array layout.
     * Index 0 has answer "D", which selects optD[0], "Hmm". The blanks in the last two prompts are
     * underscores rather than dots; Html.fromHtml renders both as ordinary text.
     */
    private void categoryData3() {
        String [] que  = {
                "..... I don't think that's a great idea",
                "..... ! You're here!(mengekspresikan kejutan)",
                "..... I don't know the answer to that.(mengekspresikan keraguan)",
                "Shall we go? ..... (mengekspresikan kesepakatan)",
                "85 divided by 5 is.....17.(mengekspresikan keraguan)",
                "..... , what did he say?",
                "What do you think of that, ..... ?",
                "..... ! I've got a toothache.(mengekspresikan rasa sakit)",
                "..... , I don't think you're the one that I'm trying to look for.",
                "Oh ..... ! Does it hurt?(mengungkapkan rasa kasihan)",
                ".... house is small. We plan to move to a bigger house.",
                "The cat chases .... own tail.",
                "I play on ....computer.",
                "No problem! We can help you with .... homework.",
                "Dave lives in Germany, but .... brothers live in France.",
                "Amy watches .... favourite programme on TV.",
                "My friends and I like .... new classroom.",
                "Lina, Siva and Sammy like to collect stamps. .... stamps are beautiful.",
                "The house is big, but _____ windows are small.",
                "My grandfather and grandmother go to the beach, but _____ dogs don't go."

        };

        String [] optA = {"Le","Ah","Uh","Er","Um","Ah","Eh","Le","Oh","Alas","Your","His","I","Your","We","Me","Our","Our","His","Their"};
        String [] optB = {"Hey","Oh","Oh","Yow","Eh","Yow","Ah","Ah","Uh","Er","Our","Her  ","My","You","Her  ","His  ","They  ","Hers  ","It  ","They  "};
        String [] optC = {"Er  ","Er","Ah  ","Hey  ","Er  ","Hey","Oh  ","Oh","Eh  ","Dear","Their","My","You","We  ","He","Her","Their","Their","Her","It"};
        String [] optD = {"Hmm","Hey  ","Hm","Uh-huh","Ahmm","Well","Yow","Er","Ah","Eh","Its","Its","Peter","I","His","She","I","Your","Its","Its"};
        String [] answer = {"D","B","A","D","A","D","A","C","B","C","B","D","C","A","D","C","A","C","D","A"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the items on forms of to be and the simple present. The first ten rows repeat the same
     * start, "Am", "Is", "Are", across different prompts, so only the answer letter tells which
     * one is right for each.
     */
    private void categoryData4() {
        String [] que  = {
                "My mother .... in the kitchen.",
                "The pupils .... not at school today.",
                "I .... a football fan.",
                ".... your car blue?",
                "It .... Sunday today.",
                "They .... in the car.",
                "His pencil case .... at home.",
                ".... you from Sheffield?",
                "I .... not your friend.",
                "Hey John! We .... here.",
                "The horse ....... very fast",
                "We always ....... the book in the library",
                "I ....... a teacher",
                "Fadly ……. smoke",
                "Does he go to school every day ? ",
                "Do you watch TV every night ?",
                "Andy's brother …... in an office. ",
                "Soni ....... drink coffee but he drinks tea",
                "Fajri always ....... to the mosque",
                "Do ….. speak English? "};

        // Some entries here are full short answers, such as "Yes, he does", rather than single
        // words. They are displayed as plain text the same way.
        String [] optA = {"Am","Am","Am","Am","Am","Am","Am","Am","Am","Am","Run","Buy","Am not","Is not","Yes, he is","Yes, I do","Work","Do not","Go","Ridwan"};
        String [] optB = {"Is","Is","Is","Is","Is","Is","Is","Is","Is","Is","Runs","Writes","Are not","Are not","Yes, he does","Yes, I am","Worked","Is not","Does","She"};
        String [] optC = {"Are","Are","Are","Are","Are","Are","Are","Are","Are","Are","Go","Read","Is not","Do not","No, he is not","No, I am not","Working","Are not","Goes","You"};
        String [] optD = {"Were","Was","Was","Were","Were","Was","Were","Was","Was","Was","Went","Watches","Does not","Does not","No, he does","No, I does not","works","Does not","Do","He"};
        String [] answer = {"B","C","A","B","B","C","B","C","A","C","B","C","A","D","B","A","D","D","C","C"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the present perfect and present perfect continuous items. Options go to setText as
     * plain text even here; only the prompt passes through Html.fromHtml.
     */
    private void categoryData5() {
        String [] que  = {
                "He ……. A bone",
                "I ……. Another language",
                "Have you …… a trophy?",
                "Wulan …… in the cinema",
                "Kata kerja yang digunakan pada present perfect tense adalah……",
                "I …… answered the question",
                "She ……. Opened the window",
                "They …… called us",
                "You ……. Carried a box",
                "It ……. Rained a lot",
                "He …….. in this company since 1985",
                "Bagaimana bentuk verb pada present perfect continuous tense ?",
                "Has Robert been painting the room?",
                "Has his brother been cooking in the kitchen?",
                "Why is he so tired ? He …… tennis for five hours.",
                "Mary …… in England since 2007",
                "I ……. For you since two o’clock",
                "The film ……. For ten minutes yet, but there’s a commercial break already.",
                "Has she been talking on the phone ?",
                "I ……. Without electricity for two weeks."};

        // Curly quotes and ellipsis characters in these strings are passed to the views unchanged.
        String [] optA = {"Has break","Have learn","Win","Have cry","Verb 1","Has","Has","Has","Has","Has","Has been working","Verb 1","No, she has not","Yes, she is","Has been play","Has live","Has been waiting","Have been not running","Yes, she have","Has been live"};
        String [] optB = {"Have break","Has learn","Won","Has cry","Verb 2","Have","Have","Have","Have","Have","Has working","Verb 1 + es/s","Yes, she has","No, she isn’t","Have been play","Has been live","Have been wait","Have not been running","Yes, she haven’t","Have been living"};
        String [] optC = {"Has broken","Have learned","Winner","Have cried","Verb 3","Is","Is","Is","Is","Is","Has been work","Verb 3 + ing","No, he has not","Yes, he has","Has been playing","Has been living","Has been wait","Has been not running","Yes, she has","Has been living"};
        String [] optD = {"Have broken","Has learned","Has win","Has cried","Do","Are","Are","Are","Are","Are","Have been working","Verb 1 + ing","Yes, he is","Yes, he have","Have been playing","Have been living","Have been waiting","Has not been running","Yes, she hasn’t","Have been live"};
        String [] answer = {"C","C","B","D","C","B","A","B","B","A","A","D","C","C","C","C","D","D","C","B"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the simple past and past continuous items. Index 0 has answer "A", so "Went" is the
     * card that turns green for "Last year I ……. to England on holiday".
     */
    private void categoryData6() {
        String [] que  = {
                "Last year I ……. to England on holiday",
                "It …… fantastic",
                "I …….. last of interesting places yesterday",
                "She ……. Book yesterday",
                "Where …….. yours last month?",
                "It was warm. So I ……. off my coat.",
                "The film wasn’t very good. I ……. It very much",
                "I knew Sarah was very busy, so I ….. her",
                "Sanji wasn’t hungry, so he …… anything",
                "Lisa and Ana ……. at home",
                "It started to rain while she …….. the flowers in her garden",
                "The students ……. Cards whe teacher came",
                "He met a lot of friendly people while He ……. in Bali",
                "We ……. At the breakfast table when the doorbell rang",
                "At 7 pm yesterday, we …….. to music",
                "Why ……. on a chair when I came into the room ?",
                "He ….. in Russia when the revolution started",
                "What …… at 10 pm last night ?",
                "We ……. Tennis when John hurt his ankle",
                "Susi …… a film when she heard the noise"};

        String [] optA = {"Went","Was","Visit","Did not read","Did spend you","Taken","I did not enjoyed","Did not disturbed","Did not eat","Was","Were watering","Was play","Was worked","Was sitting","Was listen","Were you stand","Was living","They doing","Was playing","Was watch"};
        String [] optB = {"Gone","Were","Visited","Does not read","Did you spend","Took","I did not enyoy","Did not disturb","Does not eat","Were","Watering","Were play","Worked","Were sitting","Were listened","Was you stand","Were living","Was doing","Was played","Was watched"};
        String [] optC = {"Go","Are","am visiting","Was not read","Does you spend","are ","I did enjoyed","was ","Did eat","am","Was water","Was playing","Was working","Was sit","Was listened","Were you standing","Are living","Were they doing","Were playing","Was watching"};
        String [] optD = {"Am","Am","are visiting","were not read","are you spend ","is ","I did enyoy","were ","Does eat","is ","Was watering","Were playing","Were working","Were sit","Were listening","Was you standing","Is living","Was they doing","Were play","Were watching"};
        String [] answer = {"A","A","B","A","B","B","B","B","A","B","D","D","C","B","D","C","A","C","C","C"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the past perfect and past perfect continuous items. An edit has to add or remove one
     * entry in all six arrays at the same index, or every later question pairs with the wrong
     * options and letter.
     */
    private void categoryData7() {
        String [] que  = {
                "The storm destroyed the house that we ….…",
                "He …….. to Cape town before 1997.",
                "When she went out to party, she ……. Her homework.",
                "My brother ate all of the cake that our mom ……",
                "The waiter bought a drink that I …….",
                "I could not remember the poem we …….. the week before",
                "They ……. Their bikes before they met their friend.",
                "I was very tired because ……. to much",
                "After Eric ……. Breakfast he phoned his friends.",
                "She watched a video after the children …….. to bed.",
                "Kata kerja yang dipakai pada past perfect continuous tense adalah…..",
                "Fany felt fit for the marathon because she …….. a lot of",
                "It ……. For three days",
                "We ….. out for three years when we got married",
                "I was really tired because I ……",
                "He was red in the face because the ……",
                "We ……. All day, so we felt a bit ill",
                "She ……. For ten hours when I woke her",
                "I ……. all day, so I didn’t want to go out.",
                "He ……. Less than an hour when he run out of petrol."};

        String [] optA = {"Had build","Not been","Had already done","Had made","Had ordered not","Had learn","Had ridden","Has studied","Had made","Had go","V1","Had been training","Had been snowing","Had been went","Had been studied","Had been running","Had been eating","Sleeping had been","Had been working","Had driving been"};
        String [] optB = {"Had built","Had not been","Had done already","Had make","Had not ordered","Had learned","Had ride","Had studied","Had make","Had gone","V2","Been had train","Had been snow","Had been going","Had been studying","Had running been","Eating had been","Had sleeping been","Had working been","Driving had been"};
        String [] optC = {"Do","Are","Are","Are","are","Is","Is","Are","Am","Am","V1-ing","Training had been","Had snowing been","Had going been","Had studying been","Running had been","Been had eating","Had been sleeping","Been had working","Had been driving"};
        String [] optD = {"Am","Am","Am","Am","Is","Am","Am","Is","Are","Is","V2-ing","Training","Snowing","Going","Studying","Running","eating","Sleeping","Working","driving"};
        String [] answer = {"B","B","A","A","B","B","A","B","A","B","C","A","A","B","B","A","A","C","A","C"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the simple future and future continuous items. Some prompts, such as the one asking
     * for the verb form of a tense, are not blanks in a sentence, but they are stored and scored
     * in the same way.
     */
    private void categoryData8() {
        String [] que  = {
                "Don’t worry. I ….. help you",
                "I ……. Call back later.",
                "……. I help you to make dinner?",
                "When …… on holiday ?",
                "I promise I ……. Late",
                "You …….. love Ben’s new house",
                "I ……. Study French next year.",
                "In 2020 people ……. Buy more hybrid cars.",
                "Look at the clouds! It …… rain soon",
                "We …….. fly to Medan city in August.",
                "We …….. him tomorrow",
                "I …… English 2 next semester",
                "At seven o’clock tomorrow, You …….. on the beach.",
                "At three o’clock tomorrow. I ……. In my office.",
                "Apakah kata kerja yang digunakan pada future continuous tense ?",
                "……… your concert next Friday?",
                "I …….. at the pub tomorrow morning",
                "Tomorrow morning we ……",
                "He …… to music",
                "I …….. a book tomorrow morning"};

        String [] optA = {"Will","Will","Shall","Will you","Will not be","Will","Will","Will","Will","Will","Will be meeting","Will be taking","Will be lying","Will working","V3","Will be they attending","Will be not drinking","Will be work","Will be listen","Will reading be"};
        String [] optB = {"Am going to","Am going to","Am","Are you going","Am not going to be","Are going to","Am going to","Are going to","Is going to","Are going to","Will be meet","Will taking","Will lying","Will be working","V-ing","Will they be attending","Will not be drinking","Will be working","Will be listening","Will be reading"};
        String [] optC = {"Are","Are","Is","you","Are","Is","Are","Is","Are","Am","Meet","Will","Will","Working","V2-Ing","will","drinking ","Will","are","reading "};
        String [] optD = {"Is","Is","Are","is you","Is","Am","Is","Am","Am","Is","Will","Talking","Lying ","Will","V3-ing ","attending ","will ","Working","am","will"};
        String [] answer = {"A","A","A","A","A","A","B","A","B","B","A","A","A","B","B","B","B","B","B","B"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the present continuous and future perfect items. Some prompts appear twice in que,
     * such as "The bunny ……. The apple". Each index still becomes its own list entry, so a round
     * can show the same prompt twice with its own options.
     */
    private void categoryData9() {
        String [] que  = {
                "Silvia ....... to music at present",
                "Toni and Budi ....... Late today",
                "What ....... tonight ?",
                "Donald ....... now",
                "The bunny ……. The apple",
                "You ....... Badminton tonight",
                "John ....... a book now",
                "The bunny ……. The apple",
                "We ……. The cinema tonight",
                "You ....... Badminton tonight",
                "I ……. By six",
                "…….. the report by the deadline?",
                "When …… everything?",
                "She …….. her exams by then, so we can go out for dinner",
                "You ……. The book before the next class",
                "She ……. Work by seven",
                "When …….. the work?",
                "They ……… by dinner time",
                "We ……. Before we come, so we’ll be hungry",
                "He …….. the project by July."};

        String [] optA = {"Is not listening","Is working","Is you do","Is laughing","Are hold","Is play","Am read","Are hold","Are not go","Is play","Will have left","will you have finished","will be have done","will have finished","Will have read","Will not finished","You will heve completed","Will have arrived","Will eaten not","Will not have completed"};
        String [] optB = {"Are not listens","Am working","Is you doing","Are laughing","Am holding","Are playing","Is reading","Am holding","Is not going","Are playing","Will have leave","will have you finished","will have done","will finished","Will have reading","Will not have finished","Will you have completed","Will have arriving","Will not have eaten","Will have not completed"};
        String [] optC = {"Are not listening","Are works","Am you doing","Am laughing","Is holding","Am play","Are reading","Is holding","Are not going","Am play","Will","will ","Have","Will","Will","are ","Are","Am","Is","Am"};
        String [] optD = {"Not listens","Are working","Are you doing","Does not laugh","Hold","Not play","Reads","Hold","Does not go","Not play","Have","Have","Done","Finish ","Have","am ","Am","Is","Am","Are"};
        String [] answer = {"A","D","D","A","C","B","B","C","C","B","A","A","B","A","A","B","B","A","B","A"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the future perfect continuous and conditional items with the same layout; index 1 has
     * answer "A", which selects "have been living".
     */
    private void categoryData10() {
        String [] que  = {
                "Kata kerja yang digunakan pada future perfect continuous tense?",
                "By 2005 will ……. In London for 14 years",
                "He will ……. This book for 3 months ",
                "……. Pregnant for 5 months?",
                "How long Will you ….. when you graduate?",
                "Will you ……. In new zealand for over a year?",
                "By the end of the month Will you …… in this town for ten years",
                "They  Will have …… me all night long",
                "In 2012, they Will have ……. Here for 4 years",
                "By dinner, she Will have …… at whole afternoon",
                "If we Lived in Jakarta, I ….. Indonesian",
                "If I spoke Pefect English, I …. a good job",
                "If we Weren’t frinds, I ……. Angry with you.",
                "She promised she …… me a new book",
                "If I had enough money, I …… a big house",
                "If I Were You, I …. a new job",
                "If he ….. younger, He would travel more",
                "If we …. The lottery, we would travel the world",
                "I would to go to market …… but it was rain",
                "She promised she …… me a new pen"};

        String [] optA = {"Verb III","have been living","been writing","Will she have been","Studying","have been living","have been living","Are","be","been cooking","will speak","would have","would ","Would give","buy","would get","Was","are winning","Yesterday","Would give"};
        String [] optB = {"Verb I + ing","living","have been writing","she been have","have been studying","living ","been","Looking","do ","cooking","would speak","have","are","Will give","would buy","get ","Were","Win","Tomorrow","Will give"};
        String [] optC = {"Verb II + Ing","have","writing","Will","Am","have","Living been","been","been living","be","speaking","had","Will","give","am buying","getting","am ","Won","next week","give"};
        String [] optD = {"Verb III + Ing","been","have","She","Is","been","Are","been looking for","did","does ","speak","would be","would be","is giving","is buying","got","are","Will win","next month","is giving"};
        String [] answer = {"B","A","B","A","B","A","A","D","C","A","B","A","D","A","B","A","A","C","A","A"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the past future forms, up to past future perfect. The prompt "She had feeling that the
     * show ….. taking place..." appears at two indexes, so it becomes two separate list entries.
     */
    private void categoryData11() {
        String [] que  = {
                "I would …… out with you to dinner if I was there",
                "You ……. Thinking of me if I did not go",
                "Would ….. lunch if I was not late?",
                "Randa ….. not be making the project yesterday",
                "Yuanita …….. sleeping when her mother came last night",
                "Fany told me that she ….. going to office at 8 o’clock yesterday morning",
                "He would …. Soil samples by 8 am this morning",
                "She had feeling that the show ….. taking place smoothy at 9 pm yesterday.",
                "My brother would ….. TV at 8 o’clock last night",
                "She had feeling that the show ….. taking place smoothy at 9 pm yesterday.",
                "I thought you …. by the time I arrived",
                "Apakah kata kerja yang digunakan pada Past future perfet tense ?",
                "We ….. arrived on time if we walked faster",
                "He would …. Passed the examination if she had learned hard",
                "I would ….. a rich man  if my company had won the tender",
                "Shanty would have …. a delicious chicken if the gas of her stove had not run out",
                "My father …….. very upset if he had saw me out of class",
                "If the car had not crashed, I would …. missed my flight",
                "It was quarter pass ten Rudi would ……. His work",
                "lengkapi rumus Past future perfet tense berikut. S + ..... + not + have + V3"};

        String [] optA = {"Been go","Will not be","We been have","Will be","Would be","Will be","Be preparing","Will","Been watch","Will","Will sleep","V3","Have","Have","Had","Cooking","Would have","Have not","Have finished","Am, is, are"};
        String [] optB = {"Be going","Would not","We be have","Will been","Would been","Would","Prepared","Would","Be watch","Would","Would sleep","V-ing","Had","Has","Have be","Cook","Will have","Had","Have been finished","will/shall"};
        String [] optC = {"Go","Will not","We be having","Would","Will be","Would been","Preparing","Will be","Watching","Will be","Would have slept","V2-Ing","Would have","Was","Have been","Cooked","Would have been","Had not","Had finish","would /should"};
        String [] optD = {"Been going","Would not be","We been having","Would be","Will","Would be","Be prepare","Wouldn’t be","Be watching","Wouldn’t be","Would be slept","V3-ing ","Would","Been","Have","be cooked","Will have been","Not have","Finish","was/were"};
        String [] answer = {"B","D","C","C","A","D","A","D","D","D","C","A","C","A","C","C","C","D","A","C"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the past future perfect continuous and passive items. From index 10 on, each prompt
     * holds an active sentence, a br tag and a font-colored passive sentence. These prompts rely
     * on the Html.fromHtml call in updateQueAndOptions; plain setText would show the tags
     * literally.
     */
    private void categoryData12() {
        String [] que  = {
                "Renol wouldn’t have …. Football since 9 o’clock",
                "They would have ……. His homework for a week on Friday",
                "They would ……. English grammar for two years by the end of last month",
                "Rona and her sisters would have ….. living at their new house by the end of this month last year",
                "She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm",
                "I ….. have been listening to music for 15 minutes",
                "They would ….. been working as a software programmer since 2014",
                "She would have been …..  TV for about two hours by 9 o’clock",
                "Edy and Yona wouldn’t ……. Learning English since 11 o’clock",
                "They wouldn’t ……. Learning since 7 o’clock",
                "We won the match<br><font color='#ff9900'>The match …… by us</font>",
                "She bought four apples<br><font color='#ff9900'>Four apples ……. by her</font>",
                "The man stole the blue car<br><font color='#ff9900'>The blue car …… by the man</font>",
                "Grandmother is telling the good story now.<br><font color='#ff9900'>a good story ……. By grandmother now",
                "Ainun is riding a brown horse<br><font color='#ff9900'>a brown horse is …… by Ainun</font>",
                "Halimah has read the book<br><font color='#ff9900'>The book …… by Halimah</font>",
                "Rudi has bought the shoes<br><font color='#ff9900'>The shoes ……. By Rudi</font>",
                "John collects money<br><font color='#ff9900'>Money …… by John</font>",
                "I will ask a question<br><font color='#ff9900'>a question ……. By me</font>",
                "Mr. Raharjo will close the shop<br><font color='#ff9900'>The shop ……. By Mr. Raharjo</font>"};

        String [] optA = {"Been playing","Doing","Had been learning","Be","Will","Will","Has","To watch","Have","Have","Is won","Bough","Was stolen","Is told","Is being ride","Is read","Have been bought","Is collecting","Is asked","Will be closed"};
        String [] optB = {"Playing","Been doing","Have been learning","Are","Have","Would","Had","Watched","Had be","Had be","Are won","Is bought","Were stolen","Was told","Is being ridden","Was read","Are bought","Is collected","Was asked","Will closed"};
        String [] optC = {"Play","Been done","Been learning","Been","Will have","Am","Are","Be watching","Has","Has","Was won","Was bought","Is stolen","Is being told","Was ridden","Will be read","Will be bought","Are collected","Have been asked","Is closed"};
        String [] optD = {"Been play","Do","Learning","Were","Would have","Would be","Have","Watching","Have been","Have been","Were won","Were bought","Are stolen","Will told","Is ridden","Has been read","Is bought","Was collected","Will be asked","Was closed"};
        String [] answer = {"A","B","B","C","D","B","D","D","D","D","C","D","A","C","B","D","A","B","D","A"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the question-tag and comparative items. Index 0 has answer "C", so "Won’t he" is the
     * card marked green for "Kevin will come tonight, ...?".
     */
    private void categoryData13() {
        String [] que  = {
                "Kevin will come tonight, ...?",
                "They are collecting stickers, ...?",
                "We often watch TV in the afternoons, ...?",
                "The car isn’t in the garage, ...?",
                "You are John, ...?",
                "She went to the library yesterday, ...?",
                "He didn’t recognize me, ...?",
                "The trip is very expensive, ...?",
                "He won’t tell her, ...?",
                "Donald is form England, ...?",
                "My house is ... than yours",
                "Bogi jumping is ... than skateboarding",
                "Messi is as ... as Ronaldo",
                "This blanket is ... Than that blanket",
                "Planes are ... means of travelling of all.",
                "The movie was ... than the book",
                "She is ... Than me",
                "It is as ... as your",
                "Drugs are ... than cigarettes",
                "The shop is ... Than the school "};

        String [] optA = {"Will he","Isn’t she","Don’t we","Does it","Do you","Is she","Does he","Is it","Won’t he ","Doesn’t he","Big","Dangerous","Popular","Warm","Convenient","Interesting","Polite","Comfortable","Dangerous","Far"};
        String [] optB = {"Did he","Don’t we","Do they","Did it","Did you","Does she","Did he","Does it","Will he","Didn’t he","Bigger","More dangerous","More popular","Warmer","More convenient","More interesting","More polite","More comfortable","More dangerous","Further"};
        String [] optC = {"Won’t he","Haven’t you","Did we","Is it","Aren’t you","Didn’t she ","Didn’t he","Didn’t is","Does he","Won’t he","Biggest","Most dangerous","Most popular","Warmest","Most convenient","Most interesting","Most polite","Most comfortable","Most dangerous","Furthest"};
        String [] optD = {"Won’t she","Aren’t they","Didn’t we","Have it","Are you","Doesn’t she","Is he","Isn’t it","Did he","Isn’t he","more biggest","Danger","More than popular","Most warmest","Most than convenient","Most than interesting","Most than polite","Most than comfortable","Most than dangerous","more furthest"};
        String [] answer = {"C","D","A","C","C","C","B","D","B","D","B","B","A","B","C","B","B","A","B","B"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the reported speech and relative pronoun items. The first five prompts carry HTML with
     * a line break and a font color of their own, rendered by the same Html.fromHtml call as the
     * passive items.
     */
    private void categoryData14() {
        String [] que  = {
                "He told me, “I go to work every day”.<br><font color='#000000'>He told me that he ..... to work every day</font>",
                "Aisyah said, “I will go to Bandung next week”.<br><font color='#0077cc'>Aisyah said that she ..... Bandung the following day</font>",
                "He told me, “I went to Bandung yesterday”.<br><font color='#0077cc'>He told me that he had gone to Bandung .....</font>",
                "He told me, “I will go to University next year”.<br><font color='#0077cc'>He told me that ..... to University the following year..</font>",
                "She told me, “I have bought a car”.<br><font color='#0077cc'>She told me that she ..... a car.</font>",
                "The girl said that it ..... her great pleasure to be there that evening.",
                "The man ..... that he must go as soon as possible.",
                "She said that she ..... to see any of them and asked them to go away.",
                "He said that he .....",
                "He proposed that they ..... wait for her return.",
                "I talked to the girl .... car had broken down in front of the shop.",
                "Mr Richards, .... is a taxi driver, lives on the corner.",
                "I live in a house in Norwich .... is in East Anglia.",
                "This is the girl .... comes from Spain.",
                "That's Peter, the boy .... has just arrived at the airport.",
                "Thank you very much for your e-mail .... was very interesting.",
                "The man, .... father is a professor, forgot his umbrella.",
                "The children .... shouted in the street are not from our school.",
                "The car, .... driver is a young man, is from Ireland.",
                "What did you do with the money .... your mother lent you?"};

        String [] optA = {"Go","Would go","Today","I will go","Have been buying","gives","said","did not want","won","shall","Who","Who","Who","Who","Who","Who","Who","Who","Who","Who"};
        String [] optB = {"Went","Will be going","Tomorrow","He will go","Had been buying","gave","asked","does not want","has won","will","Whom","Whom","Whom","Whom","Whom","Whom","whose ","Whom","Whom","Whom"};
        String [] optC = {"Had gone","Would have gone","The day before","He would go","Had bought","would give","told","had not wanted","had won","should","Which","Which","Which","Which","Which","Which","Which","Which","whose","Which"};
        String [] optD = {"Gone","Will gone","Now","Would gone","Had been bought","Would gave","Would said","has not wanted","had win","have","whose","whose","whose","whose","whose","whose","Whom","whose ","Which","whose"};
        String [] answer = {"B","A","C","C","C","B","A","A","C","C","D","A","C","A","A","C","B","A","C","C"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Loads the modal verb items. Options keep their own case and spacing, such as "needn't " and
     * "Can ", and are matched only through the answer letters.
     */
    private void categoryData15() {
        String [] que  = {
                "There are plenty of tomatoes in the fridge. You .....  buy any.",
                "It's a hospital. You ..... smoke.",
                "He had been working for more than 11 hours. He ..... be tired after such haed work. He may prefer to get some rest.",
                "I ..... speak Arabic fluently when I was a child and we lived in Morocco. ",
                "The teacher said we .....  read this book for our own pleasure as it is optional. ",
                "..... you stand on your head for more than a minute? No, I can't.",
                "If you want to learn to speak English fluently, you ..... to work hard. ",
                "Take an umbrella. It ..... rain later.",
                "You ..... leave small objects lying around . Such objects may be swallowed by children.",
                "People ..... walk on grass.",
                "Drivers ..... stop when the traffic lights are red.",
                "..... I ask a question? Yes, of course.",
                "You .....  take your umbrella. It is not raining.",
                "..... you speak Italian? No, I can't",
                "In California, you ..... have a driver's license to drive a car.",
                "While you are driving, you ..... listen to the radio. It's not necessary.",
                "If you plan to take a long trip in the car, you ..... get a full tank of gas or you might run out of gas!",
                "When you are putting gasoline in your gas tank, you ..... smoke! It is forbidden.",
                "It's not a good idea to talk on a cell phone and drive at the same time. Drivers ..... do that.",
                "In some states, it is illegal to talk on a cell phone in your car. Those drivers ..... use phones in their cars."};

        String [] optA = {"needn't ","needn't ","need","Can ","Can ","Can ","Can ","Can ","needn't ","needn't ","Can ","May","needn't ","May","Has to","Doesn't have to","Should","Must not","Should","Don't have to"};
        String [] optB = {"mustn't","mustn't","must","Need","Need","Need","Need","Need","mustn't","mustn't","Need","Can ","mustn't","Can ","Must","Must","Don't have to has to","Must","Shouldn't","Should"};
        String [] optC = {"shouldn't","shouldn't","should","Might","Might","Might","Might","Might","shouldn't","shouldn't","Might","Might","shouldn't","Might","Don't have to","Don't have to","Must not  ","Have to  ","Have to","Must not"};
        String [] optD = {"may not","may not","may","could","could","could","could","could","may not","may not","must","must","may not","must","Must not","Must not","Don't have to","Don't have to","Must","Must "};
        String [] answer = {"A","B","B","D","A","A","B","C","C","B","D","A","A","B","B","C","A","A","B","C"};

        for (int i = 0; i < que.length; i++) {
            TriviaQuestion question = new TriviaQuestion();
            question.setQuestion(que[i]);
            question.setOptA(optA[i]);
            question.setOptB(optB[i]);
            question.setOptC(optC[i]);
            question.setOptD(optD[i]);
            question.setAnswer(answer[i]);
            triviaQuestions.add(question);
        }
    }

    /**
     * Redraws the text from currentQuestion, qid and coinValue, so it must run after those change.
     * It does not touch card colors or enabled state, which resetColor and enableButton handle.
     * The warning is suppressed because the single-argument Html.fromHtml is deprecated on newer
     * Android versions.
     */
    @SuppressWarnings("deprecation")
    public void updateQueAndOptions() {
        // Some questions are written in HTML: a line break, then the sentence to complete in orange.
        questionText.setText(Html.fromHtml(currentQuestion.getQuestion()));
        // Options are set as plain text, so markup in an option would show literally.
        buttonA.setText(currentQuestion.getOptA());
        buttonB.setText(currentQuestion.getOptB());
        buttonC.setText(currentQuestion.getOptC());
        buttonD.setText(currentQuestion.getOptD());
        // The coin label lags one step: a correct answer raises coinValue in correctDialog, but
        // the label only shows it once the next question is drawn.
        coinText.setText(String.valueOf(coinValue));
        // qid is zero-based, so qid 0 in a list of 20 shows "Soal 1/20".
        triviaQuizText.setText("Soal " + (qid+1) + "/" + triviaQuestions.size());
    }

    /**
     * Handles a tap on the first card. All cards are locked before correctDialog runs, so a second
     * tap cannot score the same question again.
     */
    public void buttonA() {
        if ("A".equals(currentQuestion.getAnswer())) {
            disableButton();
            correctDialog(true);
        } else {
            disableButton();
            correctDialog(false);
            // Painted after correctDialog has colored the right card green. This branch only runs
            // when A is not the answer, so the two colors land on different cards.
            cbuttonA.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        }
    }

    /**
     * Same flow as buttonA for the second card and the letter "B".
     */
    public void buttonB() {
        if ("B".equals(currentQuestion.getAnswer())) {
            disableButton();
            correctDialog(true);
        } else {
            disableButton();
            correctDialog(false);
            cbuttonB.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        }
    }

    /**
     * Same flow as buttonA for the third card and the letter "C".
     */
    public void buttonC() {
        if ("C".equals(currentQuestion.getAnswer())) {
            disableButton();
            correctDialog(true);
        } else {
            disableButton();
            correctDialog(false);
            cbuttonC.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        }
    }

    /**
     * Same flow as buttonA for the fourth card and the letter "D".
     */
    public void buttonD() {
        if ("D".equals(currentQuestion.getAnswer())) {
            disableButton();
            correctDialog(true);
        } else {
            disableButton();
            correctDialog(false);
            cbuttonD.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        }
    }

    /**
     * Runs after the last question has been answered. It plays the finished sound and opens a
     * result dialog with the total, the correct count and a score of five points per correct
     * answer.
     */
    public void gameWon() {
        MediaPlayer finished = MediaPlayer.create(this, R.raw.finished);
        // Releases the player when playback ends, so each call's player frees itself without a
        // field holding it.
        finished.setOnCompletionListener(MediaPlayer::release);
        finished.start();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_won, null);
        builder.setView(view);
        // With cancel disabled, neither back nor an outside tap closes the dialog; only its button
        // leaves the screen.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        AppCompatTextView txtSoal = view.findViewById(R.id.txtSoal);
        // The total is the list size, the number of questions loaded for this category.
        txtSoal.setText("Total Soal : "+ triviaQuestions.size());

        AppCompatTextView txtScore = view.findViewById(R.id.txtScore);
        txtScore.setText("Jawaban Benar : "+ coinValue);

        AppCompatTextView txtNilai = view.findViewById(R.id.txtNilai);
        // Five points per correct answer: 20 correct gives 100, and 13 correct gives 65.
        txtNilai.setText(String.valueOf(coinValue * 5));

        AppCompatImageView iconWon = view.findViewById(R.id.iconWon);
        // 60 is the cut: 12 correct gives 60 and the smile icon, while 11 correct gives 55 and the
        // sad one.
        if (coinValue * 5 < 60) {
            iconWon.setImageResource(R.drawable.sad);
        }else {
            iconWon.setImageResource(R.drawable.smile);
        }

        // Leaves through onBackPressed, so the interstitial can show, and then dismisses the
        // dialog.
        view.findViewById(R.id.platygaianbutton).setOnClickListener(view1 -> {
            onBackPressed();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Reached from the countdown's onFinish when a question goes unanswered. It plays the time-up
     * sound and opens a non-cancellable dialog whose only action restarts the screen.
     */
    public void timeUp() {
        // The locked options also keep onResume from timing this question out again.
        disableButton();
        // As in gameWon, the player releases itself once its sound has played.
        MediaPlayer timesUp = MediaPlayer.create(this, R.raw.timesup);
        timesUp.setOnCompletionListener(MediaPlayer::release);
        timesUp.start();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_timesup, null);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        view.findViewById(R.id.playAgainButton).setOnClickListener(view12 -> {
            // recreate() builds a fresh activity instance from the same intent. qid, coinValue and
            // timeValue start again from their initial values, and the same category is loaded and
            // shuffled anew.
            recreate();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Back in front, an open question counts again from the full 22000 ms. An answered or timed
     * out question has its options locked and stays untimed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Card A stands for all four, because disableButton and enableButton always switch the
        // four cards together.
        if (cbuttonA.isEnabled()) {
            // The counter is reset before the restart so the first tick shows 22 again.
            timeValue = 22;
            // Cancelling first drops any pending run of the shared timer before it counts again
            // from the start.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    /**
     * Stops the countdown once the screen is no longer visible. onPause has normally cancelled it
     * already, and cancelling a stopped timer has no effect.
     */
    @Override
    protected void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }

    /**
     * Stops the countdown whenever the screen loses the foreground, so time does not run out while
     * the user is away; onResume then decides whether to restart it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        countDownTimer.cancel();
    }

    /**
     * Closes the current question after a pick. It stops the clock, marks the right card green,
     * plays the matching sound and counts a correct pick. After 2000 ms it either moves to the
     * next question or opens the result dialog. Callers lock the cards before calling, so it runs
     * at most once per question.
     */
    public void correctDialog(boolean isCorrectSelection) {
        // Cancelling here keeps onFinish and timeUp from firing during the review pause, so a late
        // timeout cannot end a question already answered.
        countDownTimer.cancel();

        // The green mark always goes on the answer's card, whatever was picked; on a wrong pick
        // the caller then colors the chosen card as well.
        if ("A".equals(currentQuestion.getAnswer())) {
            cbuttonA.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
        } else if ("B".equals(currentQuestion.getAnswer())) {
            cbuttonB.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
        } else if ("C".equals(currentQuestion.getAnswer())) {
            cbuttonC.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
        } else if ("D".equals(currentQuestion.getAnswer())) {
            cbuttonD.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.lightGreen));
        }

        // A new player per answer, chosen by whether the pick was right.
        MediaPlayer mediaPlayer  ;
        if (isCorrectSelection){
            mediaPlayer = MediaPlayer.create(this, R.raw.right);
        }else {
            mediaPlayer = MediaPlayer.create(this, R.raw.wrong);
        }
        // Each player releases itself when its sound ends, so quick successive answers do not
        // share one player.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
        // Only correct picks count. The new value reaches the screen at the next
        // updateQueAndOptions or in gameWon.
        if (isCorrectSelection) {
            coinValue++;
        }

        // Posts to the main looper, so the follow-up runs on the UI thread and may touch the
        // views.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            // A screen closed or rebuilt during the pause takes no further step.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // qid < size - 1 means another question remains. With 20 questions, qid 18 moves on to
            // 19, while qid 19 is the last one and leads to gameWon.
            if (qid < triviaQuestions.size() - 1)  {
                qid++;
                currentQuestion = triviaQuestions.get(qid);
                // The text is refreshed first, then the colors are cleared and the cards unlocked,
                // so the cards only reopen once the new options are on screen.
                updateQueAndOptions();
                resetColor();
                enableButton();
                // timeValue is reset together with the timer restart, because the tick counter
                // only matches the timer when both start together.
                timeValue = 22;
                countDownTimer.cancel();
                countDownTimer.start();
            } else {
                // The last question is done, and the clock stays cancelled while the result dialog
                // is up.
                gameWon();
            }
        }, 2000);
    }

    /**
     * Returns all four cards to white, clearing the green and accent marks left by the previous
     * question.
     */
    public void resetColor() {
        cbuttonA.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        cbuttonB.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        cbuttonC.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        cbuttonD.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
    }

    /**
     * Locks all four cards. Besides blocking further taps, the locked state is what onResume reads
     * to tell an answered or timed-out question from an open one.
     */
    public void disableButton() {
        cbuttonA.setEnabled(false);
        cbuttonB.setEnabled(false);
        cbuttonC.setEnabled(false);
        cbuttonD.setEnabled(false);
    }

    /**
     * Unlocks all four cards; it is called only in the correctDialog callback, after the next
     * question has been drawn.
     */
    public void enableButton() {
        cbuttonA.setEnabled(true);
        cbuttonB.setEnabled(true);
        cbuttonC.setEnabled(true);
        cbuttonD.setEnabled(true);
    }

    /**
     * Starts an asynchronous interstitial load with the ad unit id from resources and the request
     * built by GdprAds. The result arrives later through the callback below.
     */
    private void setInterstitial(){
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), GdprAds.getAdRequest(this), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Stores the loaded ad so onBackPressed can show it.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure the field stays null, so back navigation simply skips the ad.
                super.onAdFailedToLoad(loadAdError);
            }
        });
    }

    /**
     * Shows the interstitial if one has loaded, then continues with the normal back handling. show
     * returns at once, so super.onBackPressed runs without waiting for the ad to close.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null){
            mInterstitialAd.show(this);
        }
        super.onBackPressed();
    }
}
