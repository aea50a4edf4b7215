/*
 * Opens a screen that loads one remote image into its ImageView with Picasso, and closes when the
 * up arrow is tapped.
 */
package it.evtevan.miocpm.scheda.play;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import it.evtevan.miocpm.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the photo at the "src" of the "data" extra, the "foto" object of a gallery row.
 */
public class Photo extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_photo);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		try {
			JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
			ImageView image = (ImageView) findViewById(R.id.image);
			// The load runs asynchronously and fills the view when done. A failed load shows the
			// logobk mipmap in its place.
			Picasso.with(this).load(data.getString("src")).error(R.mipmap.logobk).into(image);
		} catch (JSONException e) {
			// If the extra is not valid JSON or has no "src", the trace is printed, no image is
			// loaded and the screen stays open.
			e.printStackTrace();
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
