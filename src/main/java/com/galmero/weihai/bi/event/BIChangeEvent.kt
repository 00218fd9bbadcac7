/*
 * Empty event class with no fields; its type is the only thing it carries.
 */
package com.galmero.weihai.bi.event

class BIChangeEvent{
}
