/*
 * Carries a user's id, avatar and two nickname spellings as nullable strings.
 */
package manager

/**
 * Every property defaults to null, so no-argument construction works.
 */
data class WhUserBean(
    var userId: String? = null,

    var avatar: String? = null,

    var nickName: String? = null,

    var nickname: String? = null
)
