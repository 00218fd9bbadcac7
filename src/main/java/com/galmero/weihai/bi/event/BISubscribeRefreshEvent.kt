/*
 * Event that hands a list of subscription beans to whoever receives it.
 */
package com.galmero.weihai.bi.event

import com.galmero.weihai.bean.AddSubscribeBean

class BISubscribeRefreshEvent(val widgetIdList:List<AddSubscribeBean>){

}
