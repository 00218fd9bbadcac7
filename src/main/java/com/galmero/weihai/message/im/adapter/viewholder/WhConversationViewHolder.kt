/*
 * Declares an empty class with no members, parameters or supertype.
 */
package com.galmero.weihai.message.im.adapter.viewholder

class WhConversationViewHolder
