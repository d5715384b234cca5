/*
 * Picks a random Int from a closed range, both ends included.
 */
package com.cylatra.mobile.util

import java.util.Random

fun ClosedRange<Int>.random() = Random().nextInt(endInclusive - start + 1) +  start
