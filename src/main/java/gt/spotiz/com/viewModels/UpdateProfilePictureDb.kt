/*
 * Hands the profile picture string to the view model's user DAO update, on the caller's
 * dispatcher.
 */
package gt.spotiz.com.viewModels

internal class UpdateProfilePictureDb(
    private val viewModel: UserViewModel,
    private val profilePicture: String
){
  suspend operator fun invoke() { viewModel.userDetailsDao.updateProfilePicture(profilePicture) }
}
