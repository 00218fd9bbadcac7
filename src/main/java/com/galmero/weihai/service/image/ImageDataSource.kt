/*
 * Lets a model object supply the value an ImageLoader actually loads.
 */
package com.galmero.weihai.service.image

interface ImageDataSource{
    fun getDataSource(): Any?
}
