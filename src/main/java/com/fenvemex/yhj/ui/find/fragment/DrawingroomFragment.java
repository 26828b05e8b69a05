package com.fenvemex.yhj.ui.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvemex.yhj.R;

/**
 * 客厅
 * <p>
 * A simple {@link Fragment} subclass.
 * Use the {@link DrawingroomFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DrawingroomFragment extends Fragment {
    private static final String TAG = "DiningFragment";

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     * @param sectionNumber
     */
    public static Fragment newInstance(int sectionNumber) {
        DrawingroomFragment fragment = new DrawingroomFragment();
        Bundle args = new Bundle();
        // The section number is stored in the arguments so it survives re-creation by the fragment
        // manager. onCreateView never reads it.
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_drawingroom, container, false);
    }

}
