/*
 * Holds a user's email-or-mobile login and password as one mutable pair.
 */
package gt.spotiz.com.model

data class RememberMe(
    var userEmailMobile: String,
    var userPassword: String
)
