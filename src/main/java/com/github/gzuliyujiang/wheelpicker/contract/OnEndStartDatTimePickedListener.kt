/*
 * Callback interface that receives the chosen start and end date-times together.
 */
package com.github.gzuliyujiang.wheelpicker.contract

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity

interface OnEndStartDatTimePickedListener {

    fun onDateSelected(start: DatimeEntity, end: DatimeEntity)
}
