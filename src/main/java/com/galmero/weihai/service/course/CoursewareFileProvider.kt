/*
 * Subclasses FileProvider without adding any behaviour of its own.
 */
package com.galmero.weihai.service.course

import androidx.core.content.FileProvider

class CoursewareFileProvider : FileProvider() //FileProvider的继承类
