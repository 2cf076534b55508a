package com.dnwalter.formlayoutmanager.helper;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FormScrollHelper of FormLayoutManager (com.dnwalter.formlayoutmanager): keeps the
 * connected RecyclerViews scrolled together (a table body and its header row and column), each
 * one following the others in the directions its layout manager can scroll.
 */
public class FormScrollHelper {

    private final List<RecyclerView> mRecyclerViews = new ArrayList<>();
    private boolean mSyncing;

    public void connectRecyclerView(RecyclerView recyclerView) {
        mRecyclerViews.add(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView scrolled, int dx, int dy) {
                if (mSyncing || (dx == 0 && dy == 0)) {
                    return;
                }
                mSyncing = true;
                for (RecyclerView other : mRecyclerViews) {
                    if (other != scrolled) {
                        other.scrollBy(dx, dy);
                    }
                }
                mSyncing = false;
            }
        });
    }
}
