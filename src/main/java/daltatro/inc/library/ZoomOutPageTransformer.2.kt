package daltatro.inc.library

/**
 * Top-level and private, so visible only inside this file.
 */
private val MIN_SCALE = 0.95f
private val MIN_ALPHA = 0.5f
