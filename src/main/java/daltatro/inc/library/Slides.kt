/*
 * Builds an auto-advancing image carousel in a ViewPager from the "slides" array of a home JSON
 * object. start() wraps each slide in a tab object and hands the tabs to a SectionsPagerAdapter.
 * pageSelect then loads the shown page's image and wires its click to the slide's route. A Timer
 * moves the pager one page forward every slideTimeout seconds, posting each change to the main
 * thread through mHandler, and cancels itself once the pager holds another adapter or the Activity
 * is destroyed. Without a home object the pager is hidden.
 */
package daltatro.inc.library

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.squareup.picasso.Picasso

import daltatro.inc.adapter.SectionsPagerAdapter
import daltatro.inc.databinding.Core

import it.evtevan.miocpm.R

import java.util.Timer
import java.util.TimerTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Slides(
        private val context: Context,
        private var delegate: Delegate,
        private val support: FragmentManager,
        val viewPager: ViewPager?,
        private val home: JSONObject?
) {
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null
    private val jsonParser = JSONParser()
    private val core: Core = Core(context)
    /**
     * Each entry uses the slide's index as both title and label, keeps the slide object under
     * "data" and always uses the slider_image layout.
     */
    internal var tabs = JSONArray()
    private var fragmentCurr: View? = null
    /**
     * The Timer runs on its own thread, while ViewPager and the image views may only be changed on
     * the main thread, so those changes are posted here.
     */
    internal val mHandler = Handler(Looper.getMainLooper())
    fun getDelegate(): Delegate {
        return delegate
    }

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }


    /**
     * Calls delegate.initialize() before anything else, including when home is null.
     */
    fun start() {
        delegate.initialize()
        if (home != null) {
            val slides = home.optJSONArray("slides")
            if (slides != null) {
                // Index of the page whose image is loaded first, once the adapter is set.
                val pager = 0
                val size = slides.length()
                var id = 0
                while (id < size) {
                    tabs.put(
                            JSONObject().put("title", id).put("label", id).put("data", slides.getJSONObject(id))
                                    .put("layout", R.layout.slider_image)
                    )
                    id++
                }
                mSectionsPagerAdapter = SectionsPagerAdapter(
                        context, support,
                        tabs
                )
                // The pager must be non-null whenever home is given, or this throws.
                viewPager!!.adapter = mSectionsPagerAdapter
                viewPager.scrollBarFadeDuration = 2
                viewPager.setPageTransformer(true, ZoomOutPageTransformer())
                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        // A newer Slides (a refresh) has replaced this one's pages.
                        if (viewPager.adapter === mSectionsPagerAdapter) pageSelect(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
                // Setting the adapter does not fire onPageSelected for the first page, so that
                // page is loaded by hand.
                pageSelect(pager)
            }
            val timer = Timer()
            val timerTask = object : TimerTask() {
                override fun run() {
                    viewPager?.let { vp ->
                        // A refresh has replaced these pages, or the screen is gone: the timer
                        // and its thread end.
                        if (vp.adapter !== mSectionsPagerAdapter || (context as? Activity)?.isDestroyed == true) {
                            timer.cancel()
                            return
                        }
                        // Wraps round after the last page: with 3 tabs, page 2 gives 3, which
                        // equals the length, so the pager goes back to 0.
                        var currentItem = vp.currentItem + 1
                        if (currentItem == tabs.length()) {
                            currentItem = 0
                        }
                        // The target index is computed on the timer thread and then applied on the
                        // main thread.
                        mHandler.post { vp.currentItem = currentItem }
                    }
                }
            }
            // The period is slideTimeout seconds; 5 gives 5000 ms. Timer rejects a period of zero
            // or less, which is what optInt returns for a missing key: the slides then stay put.
            if (home.optInt("slideTimeout") > 0) {
                timer.scheduleAtFixedRate(timerTask, 0, 1000L * home.optInt("slideTimeout"))
            } else {
                timer.cancel()
            }

        } else {
            // No home data means no carousel at all.
            viewPager!!.visibility = View.GONE
        }
    }

    interface Delegate {
        fun initialize()
        fun onChange(json: JSONObject)
    }

    /**
     * Finds the page's view by the tag "myview" plus position + 1, so page 0 is looked up as
     * "myview1". If that view is not attached yet, the method does nothing.
     */
    fun pageSelect(position: Int) {
        val pos = position + 1
        val vp = viewPager ?: return
        fragmentCurr = vp.findViewWithTag("myview$pos")
        if(fragmentCurr!=null) {
            // getData(position) is expected to return the slide object stored under "data" for
            // that tab.
            val dataPost = mSectionsPagerAdapter!!.getData(position)
            // Throws a ClassCastException if the view with id image is not an ImageView.
            val image = fragmentCurr!!.findViewById<View>(R.id.image) as ImageView
            val objImage = dataPost.optJSONObject("image")
            if (objImage != null) {
                val src = objImage.optString("src")
                objImage.optString("thumb")
                if (src.isNotBlank()) {
                    // Picasso shows R.mipmap.logobk when the download fails. A blank src leaves
                    // the image untouched.
                    mHandler.post {
                        Picasso.with(context).load(src).error(R.mipmap.logobk).into(image)
                    }
                }
            }
            // The listener is replaced each time the page is selected. A slide without a "route"
            // object does nothing on click.
            image.setOnClickListener {
                try {
                    val route = dataPost.optJSONObject("route")
                    if (route != null) {
                        Log.e("error", route.toString())
                        core.function.goToFromNotify(route, false)
                    }
                } catch (e: JSONException) {

                    e.printStackTrace()
                }
            }
        }
    }

}
