/*
 * Shows one page whose layout resource id and position come from its arguments. The first
 * onCreateView inflates the layout and keeps it, and later calls return that same view. The view
 * is tagged "myview" plus the position, so it can be found with findViewWithTag.
 */
package daltatro.inc.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class PlaceholderFragment  extends Fragment {




    public static final String POSITION = "POSITION";
    public static final String LAYOUT = "LAYOUT";


    /**
     * position is stored as POSITION. SectionsPagerAdapter passes it 1-based.
     */
    public static PlaceholderFragment newInstance(int position, int layout) {
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putInt(LAYOUT, layout);
        PlaceholderFragment fragment = new PlaceholderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The empty public constructor lets the framework recreate the fragment; its values come only
     * from the arguments set in newInstance.
     */
    public PlaceholderFragment() {
    }


    int layout;
    int position;
    private View view=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // getArguments() is non-null only when the fragment was made through newInstance.
         layout = getArguments().getInt(LAYOUT);
        position= getArguments().getInt(POSITION);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuse the view inflated earlier
        if (view != null) {

            return view;
        }
        else
        {
            view =inflater.inflate(layout, container, false);
            // Position 1 gives the tag "myview1".
            view.setTag("myview"+position);
            return view;

        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
