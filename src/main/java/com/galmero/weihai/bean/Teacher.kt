/*
 * Carries a teacher's image URL and real name, both non-null strings.
 */
package com.galmero.weihai.bean

data class Teacher(val imgUrl : String,
                   val realName : String) {
}
