package com.map.timestampcamera.pojo

/** One choice of the date-format builder: a SimpleDateFormat pattern part and its label. */
data class DateComponent @JvmOverloads constructor(val pattern: String, val label: String = "")
