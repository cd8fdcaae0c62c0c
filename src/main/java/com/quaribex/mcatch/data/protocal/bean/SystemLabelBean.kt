/*
 * A label with an id, a name and a selection flag that starts as false.
 */
package com.quaribex.mcatch.data.protocal.bean

class SystemLabelBean(var id: String = "", var name: String = "", var isSelected: Boolean = false)
