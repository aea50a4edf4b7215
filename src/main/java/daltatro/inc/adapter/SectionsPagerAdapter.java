/*
 * Builds pager pages from a JSONArray of tab objects. Each tab gives a "layout" resource id for
 * its PlaceholderFragment, a "title" for the page title, a "label", and an optional "data" object.
 * Pages are created with a 1-based position.
 */
package daltatro.inc.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    JSONArray tabs;
    Context contextCurr;
    public SectionsPagerAdapter(Context  context,FragmentManager fm,JSONArray JSONtabs) {
        super(fm);
        contextCurr=context;
        tabs=JSONtabs;


    }
    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
      }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.


        try {
            // Page 0 is created with position 1, so its view tag is "myview1".
            return PlaceholderFragment.newInstance(position+1,tabs.getJSONObject(position).getInt("layout"));

        } catch (JSONException e) {
            e.printStackTrace();
            // Returns null when the tab has no integer "layout".
            return null;
        }

    }

    @Override
    public int getCount() {
        return tabs.length();
    }


    public String getLabel(int position) {
        String title;
        try {
            // This reads "label", while getPageTitle reads "title". Both return "" when the key is
            // missing.
            return tabs.getJSONObject(position).getString("label");


        } catch (JSONException e) {
            e.printStackTrace();
            title="";

        }
        return title;
    }

    public JSONObject getData(int position) {
        JSONObject  data;
        try {
           // optJSONObject returns null when "data" is missing or is not an object.
           return tabs.getJSONObject(position).optJSONObject("data");

        } catch (JSONException e) {
            e.printStackTrace();
            data=null;

        }
        return data;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        try {
            title =tabs.getJSONObject(position).getString("title");


        } catch (JSONException e) {
            e.printStackTrace();
            title="";

        }
        return title;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException from the superclass is caught and printed, so paging goes on.
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
