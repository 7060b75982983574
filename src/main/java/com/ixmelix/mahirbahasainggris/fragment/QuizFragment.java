/*
 * Lists fifteen quizzes and opens QuizActivity for the one the user taps. It reuses HomeAdapter
 * for the rows, so a quiz is stored as a Category object. categoryData fills the list before the
 * adapter is created, and the click listener sends the quiz name and number to the next screen.
 */
package com.ixmelix.mahirbahasainggris.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmelix.mahirbahasainggris.R;
import com.ixmelix.mahirbahasainggris.activity.MainActivity;
import com.ixmelix.mahirbahasainggris.activity.QuizActivity;
import com.ixmelix.mahirbahasainggris.adapter.HomeAdapter;
import com.ixmelix.mahirbahasainggris.database.model.Category;

import java.util.ArrayList;
import java.util.List;

public class QuizFragment extends Fragment {

    private MainActivity baseActivity;
    private final List<Category> categories = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; this reference is used as the layout manager's context
        // and as the source of the quiz intent.
        baseActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);

        // Filling the list before building the adapter matters because the adapter is given this
        // same list object.
        categoryData();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity,  LinearLayout.VERTICAL, false));

        HomeAdapter mAdapter = new HomeAdapter(getContext(), categories);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((obj, position) -> {
            Intent intent = new Intent(baseActivity, QuizActivity.class);
            // Only the name and the category number are sent under TITLE and IDS; the detail
            // string is not passed on, unlike on the home screen.
            intent.putExtra("TITLE", obj.getCategoryName());
            intent.putExtra("IDS", obj.getCategoryNo());
            startActivity(intent);
        });
        return view;
    }

    private void categoryData() {
        // The first argument is 8 for all fifteen entries, so only the second to fourth arguments
        // tell them apart; the second is the string "1" to "15", matching the quiz number in the
        // name, for example "2" for "Ujian 2".
        Category m = new Category(8, "1", "Ujian 1", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "2", "Ujian 2", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "3", "Ujian 3", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "4", "Ujian 4", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "5", "Ujian 5", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "6", "Ujian 6", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "7", "Ujian 7", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "8", "Ujian 8", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "9", "Ujian 9", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "10", "Ujian 10", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "11", "Ujian 11", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "12", "Ujian 12", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "13", "Ujian 13", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "14", "Ujian 14", "Grammar & Tenses");
        categories.add(m);

        m = new Category(8, "15", "Ujian 15", "Grammar & Tenses");
        categories.add(m);
    }
}
