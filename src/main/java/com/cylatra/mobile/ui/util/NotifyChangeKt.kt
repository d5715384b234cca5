/*
 * Wraps initialValue and the binding ids to notify in a NotifyChangeDelegate.
 */
package com.cylatra.mobile.ui.util

fun <T> notifyChange(initialValue: T, vararg ids: Int) = NotifyChangeDelegate(initialValue, ids)
