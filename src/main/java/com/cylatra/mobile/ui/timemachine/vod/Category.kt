/*
 * Holds a category entry with its position and selection state.
 */
package com.cylatra.mobile.ui.timemachine.vod

class Category(val id: String?, val name: String, val index: Int, var selected: Boolean)
