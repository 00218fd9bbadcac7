package com.galmero.weihai.bi.event

//刷新事件
class BIRefreshEvent{

}
