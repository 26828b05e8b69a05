package com.fenvemex.yhj.ui.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenvemex.yhj.R;

/**
 * @ClassName DiningFragment
 * @Description 餐厅 的 Fragment
 */
public class DiningFragment extends Fragment {
    private static final String TAG = DiningFragment.class.getSimpleName();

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
        DiningFragment fragment = new DiningFragment();
        Bundle args = new Bundle();
        // The section number goes into the arguments so it survives re-creation by the fragment
        // manager. onCreateView never reads it.
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_dining, container, false);
    }
}
