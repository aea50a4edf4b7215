/*
 * Opens a screen that plays one video from a URI in a VideoView with playback controls, and closes
 * when the up arrow is tapped.
 */
package it.evtevan.miocpm.scheda.play;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import it.evtevan.miocpm.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the video at the "src" of the "data" extra, the "video" object of a video that is not
 * YouTube.
 */
public class Video extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_video);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		try {
			JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
			VideoView video = (VideoView) findViewById(R.id.video);
			// The MediaController gives the user play, pause and seek controls over the VideoView.
			video.setMediaController(new MediaController(this));
			video.setVideoURI(Uri.parse(data.getString("src")));
			video.start();
		} catch (JSONException e) {
			// If the extra is not valid JSON or has no "src", the trace is printed and nothing
			// plays, but the screen stays open.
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
