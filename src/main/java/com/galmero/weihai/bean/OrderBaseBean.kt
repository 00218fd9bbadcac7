/*
 * Declares an empty marker interface that adds no members for implementers.
 */
package com.galmero.weihai.bean

interface OrderBaseBean
