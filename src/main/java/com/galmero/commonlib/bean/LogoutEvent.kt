/*
 * A stateless empty class whose type alone carries meaning.
 */
package com.galmero.commonlib.bean

class LogoutEvent
