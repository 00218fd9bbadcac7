// Stand-in for the IM SDK's conversation listener (com.hyphenate), which no registry serves in a version that runs here.
package com.hyphenate;

/** Told when a conversation of the signed-in user changes (a message stored or sent, the store dropped). */
public interface EMConversationListener {
    void onConversationUpdate();
}
