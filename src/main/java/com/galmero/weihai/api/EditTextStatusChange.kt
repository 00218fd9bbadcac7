/*
 * Bundles an Int index, a string and a live TextView reference so the three can travel together.
 */
package com.galmero.weihai.api

import android.widget.TextView

data class EditTextStatusChange(val position: Int,val url: String,val autoCompleteTextView: TextView)
