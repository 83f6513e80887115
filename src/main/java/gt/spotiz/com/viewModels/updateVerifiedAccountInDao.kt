/*
 * Writes the verification flag to the local user record synchronously, on the calling thread.
 */
package gt.spotiz.com.viewModels

fun UserViewModel.updateVerifiedAccountInDao(isVerified: Boolean) {
    userDetailsDao.updateUserAccountVerification(isVerified)
}
