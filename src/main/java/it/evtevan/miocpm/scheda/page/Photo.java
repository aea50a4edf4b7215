/*
 * Shows a three-column grid of photos for the item passed as JSON in the "data" extra. The item's
 * type and id go into a "where" map inside a request for the "foto" search, limited to 12 items
 * and ordered "a-z". The request is POSTed to Discovery.php under the ROOT and URLJSON string
 * resources. On Finish, each object in the result's "data" array is appended to itemPhoto, and a
 * RecyclerAdapterPhoto over that array is set on the grid. On Error, the noResult panel is shown
 * with msg.
 */
package it.evtevan.miocpm.scheda.page;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import daltatro.inc.library.Function;
import daltatro.inc.library.POST;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.adapter.RecyclerAdapterPhoto;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Photo extends AppCompatActivity {
	private CollapsingToolbarLayout collapsingToolbarLayout;
	TextView desc = null;
	JSONObject data;
	HashMap<String, Object> paramsPhoto = new HashMap<>();
	RecyclerView gridPhoto;
	JSONArray itemPhoto = new JSONArray();
	public Context context;
	POST asyncTask;
	public Function function;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		context = this;
		function = new Function(context);
		try {
			data = new JSONObject(getIntent().getStringExtra("data"));
			paramsPhoto.put("typeSearch","foto");
			// Sent as the string "12", not a number; the where map below is nested as a single
			// value of the request.
			paramsPhoto.put("limitItemList","12");
			paramsPhoto.put("orderBy","a-z");
			HashMap<String, String> where = new HashMap<>();
			where.put("type",data.getString("type"));
			where.put("id",data.getString("id"));
			paramsPhoto.put("where",where);
			gridPhoto = (RecyclerView) findViewById(R.id.gridPhoto);
			gridPhoto.setLayoutManager(new GridLayoutManager(context,3));
			// onCreate already runs on the UI thread, so runOnUiThread runs this at once rather
			// than later.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
			new POST(context, new POST.AsyncResponse() {
				@Override
				public void Loading() {
				}
				@Override
				public void Finish(JSONObject result) {
					// A null result leaves the grid with no adapter; a result without a data array
					// throws JSONException, which is only printed.
					if(result != null) {
						try {
							JSONArray resultData = result.getJSONArray("data");
							for (int i = 0; i < resultData.length(); i++) {
								// Items are appended to the itemPhoto field, which starts empty,
								// so the adapter sees them in the order the server sent them.
								itemPhoto.put(resultData.getJSONObject(i));
							}
							// The adapter also gets the item's type, read again from data.
							RecyclerAdapterPhoto adapter = new RecyclerAdapterPhoto(context, itemPhoto, data.getString("type"));
							gridPhoto.setAdapter(adapter);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				@Override
				public void Success(JSONObject result) {
				}
				@Override
				public void Error(JSONObject result, String error, String msg, int code) {
					((RelativeLayout)findViewById(R.id.noResult)).setVisibility(View.VISIBLE);
					((TextView)findViewById(R.id.textNoResult)).setText(msg);
				}
			}, context.getString(R.string.ROOT) + context.getString(R.string.URLJSON) + "Discovery.php", paramsPhoto).execute();
				}});
	} catch (JSONException e) {
			e.printStackTrace();
		}


	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);

	}
	@Override
	public void onResume() {
		super.onResume();
	}
}
