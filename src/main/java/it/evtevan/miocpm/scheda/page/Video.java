/*
 * Lists videos for the item passed as JSON in the "data" extra, one per row. The item's type and
 * id go into a "where" map inside a request for the "video" search, limited to 12 items and
 * ordered "a-z". The request is POSTed to Discovery.php under the ROOT and URLJSON string
 * resources. On Finish, each object in the result's "data" array is appended to itemVideo, a
 * RecyclerAdapter over it is set on the list, and a row tap calls adapter.goTo with that row's
 * position. On Error, the error text is logged and msg is shown in the noResult panel.
 */
package it.evtevan.miocpm.scheda.page;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import daltatro.inc.library.Function;
import daltatro.inc.library.POST;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.adapter.ItemClickSupport;
import it.evtevan.miocpm.adapter.RecyclerAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Video extends AppCompatActivity {
	private CollapsingToolbarLayout collapsingToolbarLayout;
	TextView desc = null;
	RecyclerAdapter adapter;
	HashMap<String, Object> paramsVideo = new HashMap<>();
	RecyclerView listVideo;
	public Context context;
	JSONArray itemVideo = new JSONArray();
	public Function function;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares the photo layout, so the list below uses the gridPhoto id and the same noResult
		// views.
		setContentView(R.layout.activity_photo);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		context = this;
		function = new Function(context);
		try {
			JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
			paramsVideo.put("typeSearch","video");
			paramsVideo.put("limitItemList","12");
			paramsVideo.put("orderBy","a-z");
			HashMap<String, String> where = new HashMap<>();
			where.put("type",data.getString("type"));
			where.put("id",data.getString("id"));
			paramsVideo.put("where",where);
			listVideo = (RecyclerView) findViewById(R.id.gridPhoto);
			// A LinearLayoutManager shows one video per row, where Photo uses a three-column grid.
			listVideo.setLayoutManager(new LinearLayoutManager(context));

			// Built and started directly in onCreate, which already runs on the UI thread.
			new POST(context, new POST.AsyncResponse() {
				@Override
				public void Loading() {
				}
				@Override
				public void Finish(JSONObject result) {
					if(result != null) {
						try {
							// A result without a data array throws JSONException, which is only
							// printed, and the list stays empty.
							JSONArray resultData = result.getJSONArray("data");
							for (int i = 0; i < resultData.length(); i++) {
								itemVideo.put(resultData.getJSONObject(i));
							}
							// Kept in a field because the click listener reads it each time a row
							// is tapped.
							adapter = new RecyclerAdapter(context, itemVideo);
							listVideo.setAdapter(adapter);
							// A tap on a row is passed to adapter.goTo with the row position, so
							// positions must match itemVideo's order.
							ItemClickSupport.addTo(listVideo).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
								@Override
								public void onItemClicked(RecyclerView recyclerView, int position, View v) {
									adapter.goTo(position);
								}
							});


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
					// Only error is logged. The user sees msg in the noResult panel.
					Log.d("error", error);
					((RelativeLayout)findViewById(R.id.noResult)).setVisibility(View.VISIBLE);
					((TextView)findViewById(R.id.textNoResult)).setText(msg);
				}
			}, context.getString(R.string.ROOT) + context.getString(R.string.URLJSON) + "Discovery.php", paramsVideo).execute();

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
