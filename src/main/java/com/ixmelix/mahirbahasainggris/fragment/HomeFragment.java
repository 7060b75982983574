/*
 * Shows the home screen: a random quote with copy and share buttons, a shuffle button that loads
 * another quote, a card that opens the tips screen, and a fixed list of seven learning categories.
 * onCreateView binds the views first and then calls getQuotes, which reads a quote list from
 * DataViewModel and fills the quote and category text. The chosen quote is kept in txtQuotes and
 * refQuotes so that the copy and share buttons can use it. Tapping a category starts
 * CategoryActivity with the category's name, detail and number.
 */
package com.ixmelix.mahirbahasainggris.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.activity.CategoryActivity;
import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.adapter.HomeAdapter;
import com.ixmelix.mahirbahasainggris.database.DataViewModel;
import com.ixmelix.mahirbahasainggris.database.model.Category;
import com.ixmelix.mahirbahasainggris.util.Constants;
import com.ixmelix.mahirbahasainggris.util.TextViewMedium;
import com.ixmelix.mahirbahasainggris.util.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeFragment extends Fragment {

    private MainActivity baseActivity;
    private final List<Category> categories = new ArrayList<>();
    private TextViewRegular catText;
    private TextViewMedium quoteText;
    private AppCompatImageView txtShare, txtCopy;
    private String txtQuotes, refQuotes;
    private DataViewModel dataViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, otherwise this cast throws ClassCastException; the
        // reference is later used for loadFrag, its fm field and as the context for intents and
        // quote observation.
        baseActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Passing this scopes the view model to the fragment, so it lives as long as the fragment
        // does.
        dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);

        quoteText = view.findViewById(R.id.quoteText);
        catText =view.findViewById(R.id.catText);
        txtShare = view.findViewById(R.id.txtShare);
        txtCopy = view.findViewById(R.id.txtCopy);
        // getQuotes must run after the four views above are found, because its observer writes
        // quoteText and catText and it attaches the copy and share listeners.
        getQuotes();

        AppCompatImageView shuffle = view.findViewById(R.id.shuffle);
        shuffle.setOnClickListener(view1 -> {
            Constants.animateHeartButton(view1);
            getQuotes();
        });

        CardView tips = view.findViewById(R.id.tips);
        tips.setOnClickListener(view1 -> baseActivity.loadFrag(new TipsFragment(), getResources().getString(R.string.tips), baseActivity.fm));

        // The list has to be filled before the adapter is built from it, because the adapter gets
        // the same list instance.
        categoryData();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity,  LinearLayout.VERTICAL, false));

        HomeAdapter mAdapter = new HomeAdapter(getContext(), categories);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((obj, position) -> {
            Intent intent = new Intent(baseActivity, CategoryActivity.class);
            intent.putExtra("TITLE", obj.getCategoryName());
            intent.putExtra("SUBTITLE", obj.getCategoryDetail());
            // CategoryActivity reads these three extras by the keys TITLE, SUBTITLE and IDS, so
            // the keys must stay in step with that screen.
            intent.putExtra("IDS", obj.getCategoryNo());
            startActivity(intent);
        });
        return view;
    }

    private void categoryData() {
        Category m = new Category(1, "1", "Vocabulary", "Hafalkan Kosa Kata Sebanyak Mungkin");
        categories.add(m);

        m = new Category(2, "2", "Phrase", "Kuasai Frasa Agar Lebih Magir Bahasa Inggris");
        categories.add(m);

        m = new Category(3, "3", "Grammar", "Menguasai Grammar Dengan Cepat");
        categories.add(m);

        m = new Category(4, "4", "Tenses", "Menguasai 16 Tenses Dengan Mudah");
        categories.add(m);

        m = new Category(5, "5", "Conversation", "Lancar Berbicara Dengan Percakapan Singkat");
        categories.add(m);

        m = new Category(6, "6", "Stories", "Cerita Pendek Untuk Melatih Berbicara Inggris");
        categories.add(m);

        m = new Category(7, "7", "Speech", "Latihan Berbicara Di Depan Umum");
        categories.add(m);
    }


    private void getQuotes() {
        // The index is picked before observing, so each call shows one quote at a position from 0
        // to 24; the quote list must hold more than that index or get throws.
        int id = new Random().nextInt(25);
        dataViewModel.getquotebyids();
        // The check stops a second observer from being added while one is still waiting, for
        // example after a quick double tap on shuffle.
        if (!dataViewModel.getquotebyid().hasActiveObservers()) {
            dataViewModel.getquotebyid().observe(baseActivity, quotes -> {
                String quote = quotes.get(id).getText();
                txtQuotes = quote;
                quoteText.setText(quote);

                String category = "- " +quotes.get(id).getCategory_name()+" -";
                refQuotes = category;
                catText.setText(category);
                // The observer removes itself after the first delivery, so later changes to the
                // data do not replace the quote; each call to getQuotes shows one new quote.
                dataViewModel.getquotebyid().removeObservers(baseActivity);
            });
        }

        txtCopy.setOnClickListener(view -> {
            Constants.animateHeartButton(view);
            ClipboardManager clipboard = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip holds the quote and its category line, for example "quote text" then "-
            // Grammar -" on the next line; if no quote has arrived yet both fields are null and
            // Java writes the word null.
            ClipData clip = ClipData.newPlainText("text", txtQuotes+"\n"+refQuotes);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(baseActivity, getResources().getString(R.string.copy_msg), Toast.LENGTH_LONG).show();
        });

        txtShare.setOnClickListener(view -> {
            Constants.animateHeartButton(view);
            String shareBody = "-------------------------------------------" + "\n"
                    + "Unduh disini: " + "\n"
                    + "http://play.google.com/store/apps/details?id=" + baseActivity.getPackageName();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            // The shared text is the quote, the category line, a blank line, a dashed separator
            // and a store download line built from this app's package name.
            intent.putExtra(Intent.EXTRA_TEXT, txtQuotes+"\n"+refQuotes+"\n\n"+shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));
        });
    }
}
