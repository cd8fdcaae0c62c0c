package com.bribenex.base.common

/**
 * EventBus event: a type code and its payload.
 */
class EventConfig @JvmOverloads constructor(var eventType: Int, var eventObject: Any? = null)
