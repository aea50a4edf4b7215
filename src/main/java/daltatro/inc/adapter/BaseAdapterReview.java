/*
 * Fills a list of reviews from a JSONArray. Every row uses the single "list_review" layout, and a
 * ViewHolder stored as the view's tag saves repeated findViewById calls on recycled rows. Each row
 * shows the comment id, nickname and text, and Picasso loads the avatar URL, falling back to the
 * "logobk" mipmap.
 */
package daltatro.inc.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import daltatro.inc.library.Function;
import daltatro.inc.library.Res;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseAdapterReview extends BaseAdapter {

    public BaseAdapterReview(Context context, JSONArray data) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activityCurr = (Activity) context;
        this.function = new Function(activityCurr);
        this.res = new Res(activityCurr);
        this.UserId = function.idUserLogin;
        dataItem = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    JSONObject data;
    private JSONArray dataItem;

    private Activity activityCurr;
    private static LayoutInflater inflater;
    Function function;
    Res res;
    String UserId;

    static class ViewHolder {
        ImageView avatar;
        TextView id;
        TextView nickname;
        TextView testo;
    }

    @Override
    public int getCount() {
        return dataItem.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the JSON item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        data = new JSONObject();

        try {
            data = dataItem.getJSONObject(position);
            if (convertView == null) {

                // All rows share one layout, so any recycled view already carries a ViewHolder
                // tag.
                convertView = inflater.inflate(res.getLayoutId("list_review"), parent, false);
                holder = new ViewHolder();
                holder.id = (TextView) convertView.findViewById(res.getViewId("id"));
                holder.avatar = (ImageView) convertView.findViewById(res.getViewId("avatar"));
                holder.nickname = (TextView) convertView.findViewById(res.getViewId("name"));
                holder.testo = (TextView) convertView.findViewById(res.getViewId("desc"));


                    convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {

                // The fields are set in order, so a missing key stops binding at that field.
                // Fields after it keep the values of the item that last used this recycled row,
                // and a toast is shown.
                holder.id.setText(data.getString("idCommento"));
                holder.nickname.setText(data.getString("commentsNickname"));
                holder.testo.setText(data.getString("commentsTesto"));
                Picasso.with(activityCurr).load(data.getString("commentsAvatar"))
                        .error(res.getMipMap("logobk")).noFade().into(holder.avatar);


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activityCurr, "errore adapter", Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return convertView;
    }

}
