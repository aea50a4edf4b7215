/*
 * Sets up the settings screen: builds Core from the activity, inflates the layout found by name,
 * then commits one platform fragmentManager transaction that puts preferenceFragment() into
 * content_frame.
 */
package daltatro.inc.activity.user

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import daltatro.inc.databinding.Core

class Settings : AppCompatActivity() {

    lateinit var context: Context
    lateinit var core: Core

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this

        core = Core(context)

        setContentView(core.res.getLayoutId("activity_setting"))

        val transaction = fragmentManager.beginTransaction()
        transaction.replace(core.res.getViewId("content_frame"), preferenceFragment())
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()
    }

}
