/*
 * Holds a task model name with its task items; both may be null.
 */
package com.galmero.weihai.bean

data class TaskInfoBean(var taskModelName: String?, var taskVoList: List<TaskItemBean>?)
