/*
 * Shows the logged-in user's card as a QR image. onCreate binds a Core instance into the
 * data-bound layout and enables up navigation. When Core's user has a card, Picasso loads a
 * 200x200 QR image of the card's "ean" into "qrCode", using the URL from the "chart" string
 * resource and falling back to the logobk mipmap on error. Without a card the activity finishes at
 * once.
 */
package daltatro.inc.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.databinding.ActivityUserCardBinding;

public class Card extends AppCompatActivity {
    public Context context;
    Core core;
    private ActivityUserCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_card);
        binding.executePendingBindings();
        context = this;
        core = new Core(context);
        // The layout's bindings read from this Core, so it must be set before the user and card
        // data are used below.
        binding.setCore(core);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // A null card means there is nothing to show, so the screen closes instead of displaying
        // an empty image.
        if (core.getU().getCard() != null) {
            ImageView qrCode = (ImageView) findViewById(R.id.qrCode);
            // optString returns "" when "ean" is absent, so the request is still made and the chl
            // value is then empty.
            Picasso.with(context).load(getString(R.string.chart) + "?chs=200x200&cht=qr&chl=" + core.getU().getCard().optString("ean")).error(R.mipmap.logobk).into(qrCode);
        } else {
            finish();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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
}
