/*
 * Calls the DAO's updateProfilePicture with false, on the caller's dispatcher.
 */
package gt.spotiz.com.viewModels

internal class UpdateReviewDb(
    private val viewModel: UserViewModel
){
  suspend operator fun invoke() {
      viewModel.userDetailsDao.updateProfilePicture(false)
  }
}
