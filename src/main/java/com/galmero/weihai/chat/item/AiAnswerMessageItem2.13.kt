package com.galmero.weihai.chat.item

class AiAnswerMessageItem2() : BaseMessageItem() {
    // Throws the given throwable unchanged, without wrapping it in an unchecked exception.
    private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
        // The erased cast never fails; this function never returns normally.
        throw (thrown as T)
    }
}
