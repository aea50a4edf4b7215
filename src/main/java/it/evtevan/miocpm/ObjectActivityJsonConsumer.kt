package it.evtevan.miocpm

import org.json.JSONObject

// callback that ignores the received object
internal object ObjectActivityJsonConsumer : (JSONObject) -> Unit {
    /**
     * Does nothing with the object, so calling it has no side effects.
     */
    override fun invoke(it: JSONObject) {
    }

}
