/*
 * Immutable serializable record of feedback-channel settings, holding contact fields, a target URL
 * or mini program, and a list of QwUser entries.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * No field has a default and none is nullable, so every value, including qwUserList, must be
 * supplied at construction.
 */
data class FeedBackBean(  val email:String,
                          val enabled:Int,
                          val id:Int,
                          val module:Int,
                          val targetAppType:String,

                          val targetUrl:String,
                          val miniProgramAppId:String,
                          val miniProgramType:String,
                          val phone:String,
                          val phoneEnabled:Int,
                          val qwEnabled:Int,
                          val qwUserList:List<QwUser>):Serializable
